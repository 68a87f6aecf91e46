/*
 * Connects a JoinGroupApplyDataView to its inflated layout. The constructor finds each required
 * view by id in the source view, casts it to the field's type and stores it on the target. It also
 * wires the agree and delete views to agreeClick and deleteClick through debouncing click
 * listeners. Those two views are kept in private fields so that unbind can later detach their
 * listeners. unbind clears every injected field, and it can run only once.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class JoinGroupApplyDataView_ViewBinding implements Unbinder {
  private JoinGroupApplyDataView target;

  private View view7f080cbb;

  private View view7f080cb4;

  public JoinGroupApplyDataView_ViewBinding(JoinGroupApplyDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the source or the view has another
    // type, so the layout and the field declarations must agree.
    target.avatarV = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    // The agree view is both a field and a click target. It is looked up once as a plain View,
    // cast to Button for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'agreeV' and method 'agreeClick'");
    target.agreeV = Utils.castView(view, R.id.tv_agree, "field 'agreeV'", Button.class);
    // The view is kept here so that unbind can remove its listener after the field on the target
    // has been cleared.
    view7f080cbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'deleteV' and method 'deleteClick'");
    target.deleteV = Utils.castView(view, R.id.tvDelete, "field 'deleteV'", TextView.class);
    view7f080cb4 = view;
    // The delete listener forwards the clicked view to deleteClick, which ignores it and works
    // from the row's bound data and position.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick(p0);
      }
    });
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    JoinGroupApplyDataView target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, so a second call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarV = null;
    target.headTag = null;
    target.nameV = null;
    target.contentV = null;
    target.agreeV = null;
    target.deleteV = null;
    target.swipeMenuLayoutV = null;

    // The listeners are removed so that the views no longer call back into the target after
    // unbinding.
    view7f080cbb.setOnClickListener(null);
    view7f080cbb = null;
    view7f080cb4.setOnClickListener(null);
    view7f080cb4 = null;
  }
}

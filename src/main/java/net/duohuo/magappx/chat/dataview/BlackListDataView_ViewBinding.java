/*
 * Butter Knife binding for BlackListDataView. It resolves the avatar, badge, two action buttons
 * and swipe layout, and wires the unmute and remove buttons to removeBlack and removedClick
 * through debounced listeners. unbind clears every field, detaches both listeners and throws if
 * called twice.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BlackListDataView_ViewBinding implements Unbinder {
  private BlackListDataView target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View panelAddBlackClickView;

  private View removeClickView;

  public BlackListDataView_ViewBinding(BlackListDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    // The same lookup supplies the field and the click target. The message names both and is used
    // if the view is missing or the wrong type.
    view = Utils.findRequiredView(source, R.id.panel_addBlack, "field 'panelAddBlack' and method 'removeBlack'");
    target.panelAddBlack = Utils.castView(view, R.id.panel_addBlack, "field 'panelAddBlack'", TextView.class);
    panelAddBlackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeBlack();
      }
    });
    // The view variable is reused for the second button. removedClick receives the clicked view
    // p0.
    view = Utils.findRequiredView(source, R.id.remove, "field 'removeV' and method 'removedClick'");
    target.removeV = Utils.castView(view, R.id.remove, "field 'removeV'", TextView.class);
    removeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removedClick(p0);
      }
    });
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    BlackListDataView target = this.target;
    // A second unbind throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.panelAddBlack = null;
    target.removeV = null;
    target.swipeMenuLayoutV = null;

    panelAddBlackClickView.setOnClickListener(null);
    panelAddBlackClickView = null;
    removeClickView.setOnClickListener(null);
    removeClickView = null;
  }
}

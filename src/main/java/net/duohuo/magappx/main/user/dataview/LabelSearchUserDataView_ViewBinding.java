/*
 * Attaches a LabelSearchUserDataView to its row layout. Three display views are stored on the
 * target. The follow view serves both as the followV field and as the click source for
 * followClick, while the item view calls itemClick. The two click sources are kept in private
 * fields so that unbind can remove their listeners. unbind clears the target reference first, so a
 * second call throws IllegalStateException.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class LabelSearchUserDataView_ViewBinding implements Unbinder {
  private LabelSearchUserDataView target;

  private View view2131231826;

  private View view2131232256;

  public LabelSearchUserDataView_ViewBinding(LabelSearchUserDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow, "field 'followV' and method 'followClick'");
    // castView checks that the follow view already found is a TextView, so one lookup feeds both
    // the field and the listener below.
    target.followV = Utils.castView(view, R.id.follow, "field 'followV'", TextView.class);
    view2131231826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item, "method 'itemClick'");
    view2131232256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind() {
    LabelSearchUserDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.signV = null;
    target.followV = null;

    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131232256.setOnClickListener(null);
    view2131232256 = null;
  }
}

/*
 * Connects MyFaceActivity's pic_box and navi_action_text views to its fields. Clicks on
 * face_record and moreface go through debounced listeners to toFaceRecord and toMoreFace, which
 * receive the clicked view. Both clickable views are kept in fields so unbind can detach their
 * listeners; unbind also nulls the two activity fields.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.DragLinearLayout;

public class MyFaceActivity_ViewBinding implements Unbinder {
  private MyFaceActivity target;

  private View view2131231744;

  private View view2131232635;

  public MyFaceActivity_ViewBinding(MyFaceActivity target) {
    // The decor view is the search root, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyFaceActivity_ViewBinding(final MyFaceActivity target, View source) {
    this.target = target;

    View view;
    target.dragLinearLayoutV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'dragLinearLayoutV'", DragLinearLayout.class);
    target.naviActionTextV = Utils.findRequiredViewAsType(source, R.id.navi_action_text, "field 'naviActionTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.face_record, "method 'toFaceRecord'");
    view2131231744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the target method takes a View parameter.
        target.toFaceRecord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreface, "method 'toMoreFace'");
    view2131232635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMoreFace(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFaceActivity target = this.target;
    // A second unbind throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragLinearLayoutV = null;
    target.naviActionTextV = null;

    view2131231744.setOnClickListener(null);
    view2131231744 = null;
    view2131232635.setOnClickListener(null);
    view2131232635 = null;
  }
}

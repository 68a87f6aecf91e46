/*
 * Binds DraftDataView's seven view fields to their ids in the source view and attaches two
 * listeners to the R.id.layout view. A DebouncingOnClickListener forwards taps to onLayoutClick,
 * and a long-click listener returns onLayoutLongClick's result so the consume flag reaches the
 * framework. The layout view is kept in its own field so unbind can detach both listeners after
 * nulling the fields, and a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class DraftDataView_ViewBinding implements Unbinder {
  private DraftDataView target;

  private View view2131232362;

  public DraftDataView_ViewBinding(final DraftDataView target, View source) {
    this.target = target;

    View view;
    target.inforV = Utils.findRequiredViewAsType(source, R.id.infor, "field 'inforV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    // A single lookup serves the layoutV field and both handler methods, so all three refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layoutV', method 'onLayoutClick', and method 'onLayoutLongClick'");
    target.layoutV = view;
    view2131232362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLayoutLongClick(p0);
      }
    });
    // Plain View fields use findRequiredView, which checks only that the view is present and does
    // no type cast.
    target.contentLayoutV = Utils.findRequiredView(source, R.id.contentlayout, "field 'contentLayoutV'");
    target.picNumV = Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumV'", TextView.class);
    target.piclayoutV = Utils.findRequiredView(source, R.id.piclayout, "field 'piclayoutV'");
  }

  @Override
  public void unbind() {
    DraftDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inforV = null;
    target.contentV = null;
    target.picV = null;
    target.layoutV = null;
    target.contentLayoutV = null;
    target.picNumV = null;
    target.piclayoutV = null;

    view2131232362.setOnClickListener(null);
    view2131232362.setOnLongClickListener(null);
    view2131232362 = null;
  }
}

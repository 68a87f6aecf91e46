/*
 * Links ShowPicBoxDataView's picture layouts to their views through ButterKnife. It binds single
 * fields for the layouts, tag, counters, large picture and mask, two arrays of picture views, and
 * a click and long-click pair on the single-picture layout; unbind clears all of them.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowPicBoxDataView_ViewBinding implements Unbinder {
  private ShowPicBoxDataView target;

  /**
   * Kept so unbind can remove both listeners from the single-picture layout.
   */
  private View singlePicLayoutView;

  public ShowPicBoxDataView_ViewBinding(final ShowPicBoxDataView target, View source) {
    this.target = target;

    target.picLayoutSinglePic = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_pic, "field 'picLayoutSinglePic'", FrescoImageView.class);
    target.picLayoutPicboxs = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picLayoutPicboxs'", LinearLayout.class);
    target.picLayoutSinglePlayV = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play, "field 'picLayoutSinglePlayV'", ImageView.class);
    View view;
    // The description names the field and both methods, so a missing view is reported against all
    // three.
    view = Utils.findRequiredView(source, R.id.single_pic_layout, "field 'singlePicLayoutV', method 'singlePicClick', and method 'singlePicLayoutLongClick'");
    target.singlePicLayoutV = Utils.castView(view, R.id.single_pic_layout, "field 'singlePicLayoutV'", ViewGroup.class);
    singlePicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singlePicClick();
      }
    });
    // Unlike the click, the long click is not debounced; it returns singlePicLayoutLongClick's
    // boolean, and true marks the long press as consumed so Android does not then deliver a click.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.singlePicLayoutLongClick();
      }
    });
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
    target.numPicV = Utils.findRequiredViewAsType(source, R.id.num_pic, "field 'numPicV'", TextView.class);
    target.picLayoutOne = Utils.findRequiredViewAsType(source, R.id.pic_layout_one, "field 'picLayoutOne'", LinearLayout.class);
    // picLayoutTwo is typed as a ViewGroup, while the other numbered layouts are LinearLayouts.
    target.picLayoutTwo = Utils.findRequiredViewAsType(source, R.id.pic_layout_two, "field 'picLayoutTwo'", ViewGroup.class);
    target.picLayoutThree = Utils.findRequiredViewAsType(source, R.id.pic_layout_three, "field 'picLayoutThree'", LinearLayout.class);
    // pic_layout_four is held in the field named linearLayout.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout_four, "field 'linearLayout'", LinearLayout.class);
    target.bigPic = Utils.findRequiredViewAsType(source, R.id.bigpic, "field 'bigPic'", FrescoImageView.class);
    // maskView is bound as a plain View, with no type check.
    target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
    target.imageNumV = Utils.findRequiredViewAsType(source, R.id.image_num, "field 'imageNumV'", TextView.class);
    target.singlePicV = Utils.findRequiredViewAsType(source, R.id.single_pic, "field 'singlePicV'", FrescoImageView.class);
    // Nine picture views in order pic1 to pic9, so index 0 is pic1; each lookup is required and
    // throws when the view is absent, so the filtered array always holds all nine.
    target.imageViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'imageViews'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'imageViews'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'imageViews'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic4, "field 'imageViews'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic5, "field 'imageViews'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic6, "field 'imageViews'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic7, "field 'imageViews'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic8, "field 'imageViews'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic9, "field 'imageViews'", FrescoImageView.class));
    // Two views: image_2 at index 0 and image_3 at index 1.
    target.imageV = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.image_2, "field 'imageV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.image_3, "field 'imageV'", FrescoImageView.class));
  }

  @Override
  public void unbind() {
    ShowPicBoxDataView target = this.target;
    // Throws on a second call, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picLayoutSinglePic = null;
    target.picLayoutPicboxs = null;
    target.picLayoutSinglePlayV = null;
    target.singlePicLayoutV = null;
    target.tagV = null;
    target.numPicV = null;
    target.picLayoutOne = null;
    target.picLayoutTwo = null;
    target.picLayoutThree = null;
    target.linearLayout = null;
    target.bigPic = null;
    target.maskView = null;
    target.imageNumV = null;
    target.singlePicV = null;
    target.imageViews = null;
    target.imageV = null;

    // Both listeners set in the constructor are removed here.
    singlePicLayoutView.setOnClickListener(null);
    singlePicLayoutView.setOnLongClickListener(null);
    singlePicLayoutView = null;
  }
}

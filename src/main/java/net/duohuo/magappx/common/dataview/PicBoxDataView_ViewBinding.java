/*
 * Connects PicBoxDataView's annotated fields and single-box handlers to views found under a source
 * view, and undoes this in unbind. The constructor looks up each required view by id and casts it.
 * It then gives the single picture box a debounced click listener calling singlePicClick and a
 * long-click listener returning singlePicLayoutLongClick's result. unbind nulls the target's
 * fields and removes both listeners; a second call throws IllegalStateException.
 */
package net.duohuo.magappx.common.dataview;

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

public class PicBoxDataView_ViewBinding implements Unbinder {
  private PicBoxDataView target;

  /**
   * Kept here so unbind can still remove the box's listeners after nulling the target's field.
   */
  private View singlePicLayoutView;

  public PicBoxDataView_ViewBinding(final PicBoxDataView target, View source) {
    this.target = target;

    View view;
    target.picLayoutSinglePic = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_pic, "field 'picLayoutSinglePic'", FrescoImageView.class);
    target.picLayoutPicboxs = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picLayoutPicboxs'", LinearLayout.class);
    target.picLayoutSinglePlayV = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play, "field 'picLayoutSinglePlayV'", ImageView.class);
    // One lookup serves the field and both handlers, so the box must exist under source.
    view = Utils.findRequiredView(source, R.id.single_pic_layout, "field 'singlePicLayoutV', method 'singlePicClick', and method 'singlePicLayoutLongClick'");
    target.singlePicLayoutV = Utils.castView(view, R.id.single_pic_layout, "field 'singlePicLayoutV'", ViewGroup.class);
    singlePicLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap opens a single
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singlePicClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.singlePicLayoutLongClick();
      }
    });
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
  }

  @Override
  public void unbind() {
    PicBoxDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picLayoutSinglePic = null;
    target.picLayoutPicboxs = null;
    target.picLayoutSinglePlayV = null;
    target.singlePicLayoutV = null;
    target.tagV = null;

    singlePicLayoutView.setOnClickListener(null);
    singlePicLayoutView.setOnLongClickListener(null);
    singlePicLayoutView = null;
  }
}

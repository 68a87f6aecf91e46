/*
 * Connects LivePicTextImageDataView's picV, bottomV and topV to views found in the source layout.
 * Taps on the picture go through a debouncing click listener to toDetial. unbind clears the fields
 * and detaches that listener, and it may run only once.
 */
package net.duohuo.magappx.live.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class LivePicTextImageDataView_ViewBinding implements Unbinder {
  private LivePicTextImageDataView target;

  private View picView;

  public LivePicTextImageDataView_ViewBinding(final LivePicTextImageDataView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic, "field 'picV' and method 'toDetial'");
    target.picV = Utils.castView(view, R.id.pic, "field 'picV'", FrescoImageView.class);
    // picView is kept so that unbind can remove the click listener it was given.
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetial(p0);
      }
    });
    target.bottomV = Utils.findRequiredView(source, R.id.bottom_space, "field 'bottomV'");
    target.topV = Utils.findRequiredView(source, R.id.top_space, "field 'topV'");
  }

  @Override
  public void unbind() {
    LivePicTextImageDataView target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.bottomV = null;
    target.topV = null;

    // The listener is detached after the fields are cleared, so the view no longer calls back into
    // the released target.
    picView.setOnClickListener(null);
    picView = null;
  }
}

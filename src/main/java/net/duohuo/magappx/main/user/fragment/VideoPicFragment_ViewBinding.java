/*
 * Binds VideoPicFragment's picV and playV and sends debounced clicks on the picture to play(). The
 * R.id.pic view is both a field and a click target, so it is found once, then cast to
 * FrescoImageView. unbind clears both fields and the listener, and it throws if run twice.
 */
package net.duohuo.magappx.main.user.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VideoPicFragment_ViewBinding implements Unbinder {
  private VideoPicFragment target;
  /**
   * Held so that unbind can remove the click listener from the picture view.
   */
  private View viewpic;

  public VideoPicFragment_ViewBinding(final VideoPicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic, "field 'picV' and method 'play'");
    target.picV = Utils.castView(view, R.id.pic, "field 'picV'", FrescoImageView.class);
    viewpic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    target.playV = Utils.findRequiredView(source, R.id.play, "field 'playV'");
  }

  @Override
  public void unbind() {
    VideoPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.playV = null;
    viewpic.setOnClickListener(null);
    viewpic = null;
  }
}

/*
 * Connects ScreenShotPopupWindow to its layout. It finds the image, share and post views by id and
 * attaches debounced click listeners to them and to the outer box, with the image and share both
 * routed to screenShareClick. unbind clears the fields and listeners and throws
 * IllegalStateException if called again.
 */
package net.duohuo.magappx.common.view.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ScreenShotPopupWindow_ViewBinding implements Unbinder {
  private ScreenShotPopupWindow target;

  private View screenPicView;

  private View screenShareView;

  private View screenPostView;

  private View screenBoxView;

  public ScreenShotPopupWindow_ViewBinding(final ScreenShotPopupWindow target, View source) {
    this.target = target;

    View view;
    // The image is cast to FrescoImageView, while share and post stay plain View fields.
    view = Utils.findRequiredView(source, R.id.screen_pic, "field 'screenPicV' and method 'screenShareClick'");
    target.screenPicV = Utils.castView(view, R.id.screen_pic, "field 'screenPicV'", FrescoImageView.class);
    screenPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_share, "field 'screenShareV' and method 'screenShareClick'");
    target.screenShareV = view;
    screenShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_post, "field 'screenPostV' and method 'screenPostClick'");
    target.screenPostV = view;
    screenPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenPostClick();
      }
    });
    // The box has a listener but no field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.screen_box, "method 'screenBoxClick'");
    screenBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenBoxClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScreenShotPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenPicV = null;
    target.screenShareV = null;
    target.screenPostV = null;

    // Each kept view loses its listener, so no further taps reach the popup.
    screenPicView.setOnClickListener(null);
    screenPicView = null;
    screenShareView.setOnClickListener(null);
    screenShareView = null;
    screenPostView.setOnClickListener(null);
    screenPostView = null;
    screenBoxView.setOnClickListener(null);
    screenBoxView = null;
  }
}

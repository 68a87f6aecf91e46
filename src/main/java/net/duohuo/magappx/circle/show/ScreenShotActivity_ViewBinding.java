/*
 * Connects ScreenShotActivity's annotated fields and its cancel click to views found under a given
 * root, and clears those references again on unbind. The one-argument constructor uses the
 * window's decor view as the root. Every lookup is required, so a missing id fails at bind time
 * with a message that names the field. The app name string is read from resources through the
 * root's context. unbind may run only once, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ScreenShotActivity_ViewBinding implements Unbinder {
  private ScreenShotActivity target;

  /**
   * The cancel view is kept here so that unbind can remove the listener from the same view.
   */
  private View view7f0801c8;

  public ScreenShotActivity_ViewBinding(ScreenShotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenShotActivity_ViewBinding(final ScreenShotActivity target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.fromAppV = Utils.findRequiredViewAsType(source, R.id.fromApp, "field 'fromAppV'", TextView.class);
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    target.shareCardBoxV = Utils.findRequiredViewAsType(source, R.id.share_card_box, "field 'shareCardBoxV'", LinearLayout.class);
    target.shareplatRecyclerView = Utils.findRequiredViewAsType(source, R.id.shareplat_recyclerview, "field 'shareplatRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    view7f0801c8 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed on,
    // so a quick double tap calls cancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });

    Context context = source.getContext();
    target.appName = context.getResources().getString(com.qq.e.R.string.app_name);
  }

  @Override
  public void unbind() {
    ScreenShotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.picV = null;
    target.fromAppV = null;
    target.qrcodeV = null;
    target.shareCardBoxV = null;
    target.shareplatRecyclerView = null;

    // Removing the listener drops the view's reference, through the listener, to the activity.
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
  }
}

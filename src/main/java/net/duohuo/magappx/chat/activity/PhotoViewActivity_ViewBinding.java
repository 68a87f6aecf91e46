/*
 * Binds PhotoViewActivity.activityPhotoView to R.id.activity_photo_view and nulls it on unbind.
 * The one-argument form searches the decor view, so it must run after setContentView. A missing
 * view makes binding fail, and a second unbind throws.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    target.activityPhotoView = Utils.findRequiredViewAsType(source, R.id.activity_photo_view, "field 'activityPhotoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPhotoView = null;
  }
}

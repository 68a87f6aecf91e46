/*
 * Binds PicUploadLine's upload image and its draggable picture box from a root view, which by
 * default is the PicUploadLine itself. unbind clears both fields once and throws if it is called
 * again.
 */
package net.duohuo.magappx.common.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PicUploadLine_ViewBinding implements Unbinder {
  private PicUploadLine target;

  @UiThread
  public PicUploadLine_ViewBinding(PicUploadLine target) {
    // Uses the PicUploadLine as its own root, so both views must be its descendants.
    this(target, target);
  }

  @UiThread
  public PicUploadLine_ViewBinding(PicUploadLine target, View source) {
    this.target = target;

    target.picUpload = Utils.findRequiredViewAsType(source, R.id.pic_upload, "field 'picUpload'", ImageView.class);
    target.picBox = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'picBox'", DragLinearLayout.class);
  }

  @Override
  public void unbind() {
    PicUploadLine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picUpload = null;
    target.picBox = null;
  }
}

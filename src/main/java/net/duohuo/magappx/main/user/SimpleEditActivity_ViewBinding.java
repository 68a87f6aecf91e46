/*
 * Attaches a SimpleEditActivity's content field, picture box, picture upload layout, video layout
 * and video thumbnail views by id, and routes clicks on the video layout to the activity's
 * videoLayoutClick. The constructor looks up each view once and keeps the clickable one here so
 * unbind can detach its listener. unbind may run only once; after it the activity's view fields
 * are null.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.view.VideoUploadView;

public class SimpleEditActivity_ViewBinding implements Unbinder {
  private SimpleEditActivity target;

  /**
   * Kept only so unbind can clear the click listener installed on the video layout.
   */
  private View view2131234243;

  public SimpleEditActivity_ViewBinding(SimpleEditActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SimpleEditActivity_ViewBinding(final SimpleEditActivity target, View source) {
    this.target = target;

    View view;
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
    target.picBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_box, "field 'picBoxV'");
    target.picUploadLayoutV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.picuploadlayout, "field 'picUploadLayoutV'", PicUploadLayout.class);
    // One lookup serves both the videoLayoutV field and the click binding.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.video_layout, "field 'videoLayoutV' and method 'videoLayoutClick'");
    target.videoLayoutV = view;
    view2131234243 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one is handled,
    // so a quick double tap calls videoLayoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoLayoutClick();
      }
    });
    target.videoThumbnailV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_thumbnail, "field 'videoThumbnailV'", VideoUploadView.class);
  }

  @Override
  public void unbind() {
    SimpleEditActivity target = this.target;
    // The target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentV = null;
    target.picBoxV = null;
    target.picUploadLayoutV = null;
    target.videoLayoutV = null;
    target.videoThumbnailV = null;

    view2131234243.setOnClickListener(null);
    view2131234243 = null;
  }
}

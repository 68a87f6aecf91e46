/*
 * Binds the activity's list view, by default from its window's decor view, and clears it on
 * unbind.
 */
package net.duohuo.magappx.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds VideoAlbumActivity's list view.
 */
public class VideoAlbumActivity_ViewBinding implements Unbinder {
  private VideoAlbumActivity target;

  public VideoAlbumActivity_ViewBinding(VideoAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoAlbumActivity_ViewBinding(VideoAlbumActivity target, View source) {
    this.target = target;

    // Throws if the list view is missing or has another type, naming the field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    VideoAlbumActivity target = this.target;
    // Only the first unbind works; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

/*
 * Wires the four views of a video row to VideoAlbumItemDataView's fields and clears them on
 * unbind. Each lookup is required, so a layout that lacks pic, time, title or des, or that holds
 * another view type under one of those ids, fails when the row is built rather than later when it
 * is bound.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds an album video row's cover, length, title and source.
 */
public class VideoAlbumItemDataView_ViewBinding implements Unbinder {
  private VideoAlbumItemDataView target;

  public VideoAlbumItemDataView_ViewBinding(VideoAlbumItemDataView target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAlbumItemDataView target = this.target;
    // A null target marks an unbind that already ran, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.timeV = null;
    target.titleV = null;
    target.desV = null;
  }
}

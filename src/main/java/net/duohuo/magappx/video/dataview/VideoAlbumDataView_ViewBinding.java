/*
 * Connects an album cell's cover and name fields to the views of its inflated layout and clears
 * them again. Each lookup is required, so a layout without both ids fails when the cell is built.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds an album cell's cover and name.
 */
public class VideoAlbumDataView_ViewBinding implements Unbinder {
  private VideoAlbumDataView target;

  public VideoAlbumDataView_ViewBinding(VideoAlbumDataView target, View source) {
    this.target = target;

    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAlbumDataView target = this.target;
    // A null target marks an unbind that already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.nameV = null;
  }
}

/*
 * Connects a VideoRecommendAlbumDataView to its inflated layout. The constructor stores the
 * required recycler view on the target and sends debounced clicks on the all view to
 * toAllVideoAlbum. unbind drops those references and the listener, and may run only once.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoRecommendAlbumDataView_ViewBinding implements Unbinder {
  private VideoRecommendAlbumDataView target;

  private View allClickView;

  public VideoRecommendAlbumDataView_ViewBinding(final VideoRecommendAlbumDataView target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all, "method 'toAllVideoAlbum'");
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllVideoAlbum();
      }
    });
  }

  @Override
  public void unbind() {
    VideoRecommendAlbumDataView target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    allClickView.setOnClickListener(null);
    allClickView = null;
  }
}

/*
 * Connects MovieListAdapter.ViewHolder to its row view through ButterKnife. The constructor fills
 * videoBoxV and routes taps from seven views: two go to praiseClick and five go to detailClick,
 * each through a debounced listener. Each tapped view is kept in a field so unbind can later
 * remove its listener. unbind clears videoBoxV and those listeners and can run only once, because
 * it throws if the target was already cleared.
 */
package net.duohuo.magappx.video.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MovieListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views and click calls; set to null by unbind.
   */
  private MovieListAdapter.ViewHolder target;

  private View view7f080944;

  private View view7f0800dc;

  private View view7f080c37;

  private View view7f0802c7;

  private View view7f0802c1;

  private View view7f08066a;

  private View view7f08032a;

  public MovieListAdapter$ViewHolder_ViewBinding(MovieListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // videoBoxV is the only annotated field; the holder's other views are found by hand in its own
    // constructor.
    target.videoBoxV = Utils.findRequiredViewAsType(source, R.id.video_box, "field 'videoBoxV'", ViewGroup.class);
    // Both the praise count and the praise icon call praiseClick, so the whole praise area is
    // tappable.
    view = Utils.findRequiredView(source, R.id.praise_num, "method 'praiseClick'");
    view7f080944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "method 'praiseClick'");
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseClick();
      }
    });
    // Five views, including the whole video layout and the play button over the cover, all call
    // detailClick, so a tap on any of them opens the video's link instead of playing it inline.
    view = Utils.findRequiredView(source, R.id.toDetail, "method 'detailClick'");
    view7f080c37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_num, "method 'detailClick'");
    view7f0802c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_icon, "method 'detailClick'");
    view7f0802c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "method 'detailClick'");
    view7f08066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_stop_play, "method 'detailClick'");
    view7f08032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick();
      }
    });
  }

  @Override
  public void unbind() {
    MovieListAdapter.ViewHolder target = this.target;
    // Fails on a repeated unbind; the holder is detached before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoBoxV = null;

    // Removing the listeners ends the listeners' references to the holder, which keeps a recycled
    // or destroyed row from being called back.
    view7f080944.setOnClickListener(null);
    view7f080944 = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f080c37.setOnClickListener(null);
    view7f080c37 = null;
    view7f0802c7.setOnClickListener(null);
    view7f0802c7 = null;
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
    view7f08066a.setOnClickListener(null);
    view7f08066a = null;
    view7f08032a.setOnClickListener(null);
    view7f08032a = null;
  }
}

/*
 * Connects the views in a VideoPreviewActivity layout to that activity's fields and routes clicks
 * on eight views to its handler methods, using ButterKnife's Unbinder contract. The constructor
 * looks up each view under the given source view and assigns the fields the activity reads. It
 * also keeps every clicked view in a field of its own, so unbind can detach the listeners later.
 * unbind must run once, after construction, and it nulls both the activity's fields and these
 * listener references.
 */
package net.duohuo.magappx.video;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private VideoPreviewActivity target;

  /**
   * Clicked views are kept only so that unbind can remove their listeners. The black, delete_video
   * and concat views have no matching activity field, so these references are the only way back to
   * them.
   */
  private View view2131232760;

  private View view2131231788;

  private View view2131231784;

  private View view2131232666;

  private View view2131232665;

  private View view2131231089;

  private View view2131231584;

  private View view2131231441;

  /**
   * Searches the window's decor view, so every id bound below must exist somewhere in the
   * activity's whole view tree.
   */
  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is missing, and the exception message
    // names the field using the description string.
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview_video, "field 'preview'", GLSurfaceView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", ImageView.class);
    // Assigns the field and the local view in one expression, so the same view both gets the
    // listener and is remembered for unbind.
    target.nextV = view = Utils.findRequiredView(source, R.id.next, "field 'nextV' and method 'nextClick'");
    view2131232760 = view;
    // A debouncing listener suppresses a second click that arrives before the first has cleared,
    // so rapid taps do not call nextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    target.bottomItemV = Utils.findRequiredView(source, R.id.bottom_item, "field 'bottomItemV'");
    // The raw view is found first so the listener can attach to it, then it is cast to TextView. A
    // wrong view type therefore fails during binding instead of later.
    target.filterTextV = Utils.castView(view = Utils.findRequiredView(source, R.id.filter_text, "field 'filterTextV' and method 'filterClick'"), R.id.filter_text, "field 'filterTextV'", TextView.class);
    view2131231788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick();
      }
    });
    // The filter text and the filter icon both run filterClick, so a tap on either one has the
    // same effect.
    target.fileterIconV = view = Utils.findRequiredView(source, R.id.filter_icon, "field 'fileterIconV' and method 'filterClick'");
    view2131231784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick();
      }
    });
    target.rightItemV = Utils.findRequiredView(source, R.id.right_item, "field 'rightItemV'");
    target.musicTextV = Utils.castView(view = Utils.findRequiredView(source, R.id.music_text, "field 'musicTextV' and method 'musicClick'"), R.id.music_text, "field 'musicTextV'", TextView.class);
    view2131232666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.musicClick();
      }
    });
    // Like the filter pair, the music text and the music icon both forward to musicClick.
    target.musicIconV = view = Utils.findRequiredView(source, R.id.music_icon, "field 'musicIconV' and method 'musicClick'");
    view2131232665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.musicClick();
      }
    });
    // Only a listener is bound for this view. The activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.black, "method 'blackClick'");
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_video, "method 'deleteVideoClick'");
    view2131231584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.concat, "method 'concatClick'");
    view2131231441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.concatClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null the activity's fields.
    VideoPreviewActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.picV = null;
    target.nextV = null;
    target.bottomItemV = null;
    target.filterTextV = null;
    target.fileterIconV = null;
    target.rightItemV = null;
    target.musicTextV = null;
    target.musicIconV = null;

    // Listeners are removed as well, because each anonymous listener captures the activity. A view
    // that outlives this binding would otherwise keep the activity reachable.
    view2131232760.setOnClickListener(null);
    view2131232760 = null;
    view2131231788.setOnClickListener(null);
    view2131231788 = null;
    view2131231784.setOnClickListener(null);
    view2131231784 = null;
    view2131232666.setOnClickListener(null);
    view2131232666 = null;
    view2131232665.setOnClickListener(null);
    view2131232665 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231584.setOnClickListener(null);
    view2131231584 = null;
    view2131231441.setOnClickListener(null);
    view2131231441 = null;
  }
}

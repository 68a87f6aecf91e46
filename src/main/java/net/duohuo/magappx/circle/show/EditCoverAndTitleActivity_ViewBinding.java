/*
 * Connects EditCoverAndTitleActivity's fields and click handlers to a view. It finds the title and
 * summary inputs with their counters, groups the cover-style layouts, cover images and their
 * parents into arrays, and binds several cover views. It then attaches debounced click listeners:
 * select_pic calls toSelectPic, and each style layout calls coverStyleClick with itself. unbind
 * clears every field, detaches the listeners and rejects a second call.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class EditCoverAndTitleActivity_ViewBinding implements Unbinder {
  private EditCoverAndTitleActivity target;

  /**
   * Each of these five fields keeps one view that received a click listener, so that unbind can
   * remove the listener later.
   */
  private View view7f080db7;

  private View view7f080da8;

  private View view7f080da9;

  private View view7f080daa;

  private View view7f080dab;

  /**
   * Uses the window decor view as the search root, so it must be called only after the activity's
   * content view is set.
   */
  public EditCoverAndTitleActivity_ViewBinding(EditCoverAndTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCoverAndTitleActivity_ViewBinding(final EditCoverAndTitleActivity target, View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'titleV'", EditText.class);
    target.summaryV = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summaryV'", EditText.class);
    target.titleCountV = Utils.findRequiredViewAsType(source, R.id.titlecount, "field 'titleCountV'", TextView.class);
    target.summarycountV = Utils.findRequiredViewAsType(source, R.id.summarycount, "field 'summarycountV'", TextView.class);
    // Every lookup is required and throws when missing, so the array always has four entries in
    // this order: nopic, onepic, threepic, videopic. Code that indexes picStyleLayouts depends on
    // this order.
    target.picStyleLayouts = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.nopic, "field 'picStyleLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.onepic, "field 'picStyleLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.threepic, "field 'picStyleLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.videopic, "field 'picStyleLayouts'", LinearLayout.class));
    // covers and coverparents run in parallel: index i in each refers to the same slot, one, two
    // and three in that order.
    target.covers = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.cover_one, "field 'covers'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.cover_two, "field 'covers'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.cover_three, "field 'covers'", FrescoImageView.class));
    target.coverparents = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.cover_one_layout, "field 'coverparents'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.cover_two_layout, "field 'coverparents'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.cover_three_layout, "field 'coverparents'", ViewGroup.class));
    // These four are bound as plain View with no type check, so their declared widget type in the
    // layout can vary.
    target.playV = Utils.findRequiredView(source, R.id.play, "field 'playV'");
    target.coverdesV = Utils.findRequiredView(source, R.id.coverdes, "field 'coverdesV'");
    target.coverlayoutV = Utils.findRequiredView(source, R.id.coverlayout, "field 'coverlayoutV'");
    target.coverpoolV = Utils.findRequiredView(source, R.id.cover_pool, "field 'coverpoolV'");
    target.piclayout = Utils.findRequiredViewAsType(source, R.id.piclayout, "field 'piclayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_pic, "method 'toSelectPic'");
    view7f080db7 = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too closely, so a fast
    // double tap reaches toSelectPic only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.nopic, "method 'coverStyleClick'");
    view7f080da8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked layout itself, so one method serves all four style layouts.
        target.coverStyleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onepic, "method 'coverStyleClick'");
    view7f080da9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coverStyleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threepic, "method 'coverStyleClick'");
    view7f080daa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coverStyleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videopic, "method 'coverStyleClick'");
    view7f080dab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coverStyleClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCoverAndTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing again.
    this.target = null;

    target.titleV = null;
    target.summaryV = null;
    target.titleCountV = null;
    target.summarycountV = null;
    target.picStyleLayouts = null;
    target.covers = null;
    target.coverparents = null;
    target.playV = null;
    target.coverdesV = null;
    target.coverlayoutV = null;
    target.coverpoolV = null;
    target.piclayout = null;

    // Removing each listener drops the reference to target held by its anonymous class, so the
    // view no longer points back at the activity.
    view7f080db7.setOnClickListener(null);
    view7f080db7 = null;
    view7f080da8.setOnClickListener(null);
    view7f080da8 = null;
    view7f080da9.setOnClickListener(null);
    view7f080da9 = null;
    view7f080daa.setOnClickListener(null);
    view7f080daa = null;
    view7f080dab.setOnClickListener(null);
    view7f080dab = null;
  }
}

/*
 * Binds the post screen's views, click handlers and two colors onto a ThreadPostActivity,
 * following the ButterKnife Unbinder contract. The constructor looks up every view under the given
 * root and fails fast when a required one is missing. It also wires four clickable views to
 * activity methods through debouncing listeners, and keeps those views here so unbind can detach
 * their listeners. unbind may run only once; it clears the activity's view fields and the
 * listeners so the views no longer point back at the activity.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.postpanle.PostPanelContainer;
import net.duohuo.magappx.common.view.FaceGroupLayout;
import net.duohuo.magappx.common.view.LayoutChangeLayout;
import net.duohuo.magappx.common.view.RichContentEditBox;

public class ThreadPostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ThreadPostActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own faceV field is cleared
   * separately.
   */
  private View faceClickView;

  private View addContentView;

  private View atView;

  private View navBackView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView has
   * installed the layout.
   */
  public ThreadPostActivity_ViewBinding(ThreadPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreadPostActivity_ViewBinding(final ThreadPostActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException when the id is absent under source, and
    // the quoted text names the field in that message. The typed form also fails when the view has
    // the wrong class.
    target.sortBox = Utils.findRequiredViewAsType(source, R.id.sort_box, "field 'sortBox'", LinearLayout.class);
    target.sortViewV = Utils.findRequiredView(source, R.id.sort_view, "field 'sortViewV'");
    target.sorTextV = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sorTextV'", TextView.class);
    target.classifySortViewV = Utils.findRequiredView(source, R.id.classify_sort_view, "field 'classifySortViewV'");
    target.classifySortTextV = Utils.findRequiredViewAsType(source, R.id.classify_sort_text, "field 'classifySortTextV'", TextView.class);
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.comment_bar, "field 'commentBar'", LayoutChangeLayout.class);
    target.facelayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'facelayout'", FaceGroupLayout.class);
    // This id comes from the ButterKnife library's R class rather than the app's, so the layout
    // must use that same title id.
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.classifyV = Utils.findRequiredViewAsType(source, R.id.classify, "field 'classifyV'", LinearLayout.class);
    target.postLayoutV = Utils.findRequiredViewAsType(source, R.id.post_layout, "field 'postLayoutV'", LinearLayout.class);
    // The face view is both stored on the activity and given a click handler, so its description
    // names both.
    view = Utils.findRequiredView(source, R.id.face, "field 'faceV' and method 'onFace'");
    target.faceV = view;
    faceClickView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click,
    // so a fast double tap normally calls onFace only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFace(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_item, "field 'scrollView'", ScrollView.class);
    target.titleBlankV = Utils.findRequiredView(source, R.id.title_blank, "field 'titleBlankV'");
    target.toolIconAddV = Utils.findRequiredView(source, R.id.tool_icon_add, "field 'toolIconAddV'");
    target.arrowV = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowV'", ImageView.class);
    target.showToastV = Utils.findRequiredViewAsType(source, R.id.show_toast, "field 'showToastV'", TextView.class);
    target.classifySortBoxV = Utils.findRequiredViewAsType(source, R.id.classify_sort_box, "field 'classifySortBoxV'", ViewGroup.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.userNameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameV'", TextView.class);
    target.popupContainerV = Utils.findRequiredViewAsType(source, R.id.popup_container, "field 'popupContainerV'", PostPanelContainer.class);
    target.panel = Utils.findRequiredView(source, R.id.panel, "field 'panel'");
    target.markV = Utils.findRequiredView(source, R.id.mark, "field 'markV'");
    target.richContentBox = Utils.findRequiredViewAsType(source, R.id.rich_content_box, "field 'richContentBox'", RichContentEditBox.class);
    // The addContent, at and navi_back views have no activity field; only their listeners refer to
    // them.
    view = Utils.findRequiredView(source, R.id.addContent, "method 'addRichContent'");
    addContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addRichContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.at, "method 'onAt'");
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAt();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_back, "method 'naviBackClick'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.naviBackClick();
      }
    });
    // The colors are resolved once at bind time from the root view's context and stored as int
    // values.
    Context context = source.getContext();
    target.grey_dark = ContextCompat.getColor(context, R.color.grey_dark);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    ThreadPostActivity target = this.target;
    // A second call fails here instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the activity is touched, so the binding no longer holds the
    // activity even if a later step throws.
    this.target = null;

    target.sortBox = null;
    target.sortViewV = null;
    target.sorTextV = null;
    target.classifySortViewV = null;
    target.classifySortTextV = null;
    target.commentBar = null;
    target.facelayout = null;
    target.titleV = null;
    target.classifyV = null;
    target.postLayoutV = null;
    target.faceV = null;
    target.scrollView = null;
    target.titleBlankV = null;
    target.toolIconAddV = null;
    target.arrowV = null;
    target.showToastV = null;
    target.classifySortBoxV = null;
    target.headV = null;
    target.userNameV = null;
    target.popupContainerV = null;
    target.panel = null;
    target.markV = null;
    target.richContentBox = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    faceClickView.setOnClickListener(null);
    faceClickView = null;
    addContentView.setOnClickListener(null);
    addContentView = null;
    atView.setOnClickListener(null);
    atView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}

/*
 * Butter Knife binding for the show detail screen. It finds the list, the navigation bar parts,
 * the floating and red-packet views, the payment and manage areas, and the comment controls in the
 * given view tree, and assigns each to an activity field. It attaches debouncing click listeners
 * that call the activity's handlers. icons and navi_title both call onClick; the comment box calls
 * commentClick; attention calls attionV with the clicked view; comment_view calls commentLocation.
 * Three colors are resolved once from the source view's context. unbind nulls the twelve view
 * fields and removes all five listeners. The color ints are left as they are, and a second unbind
 * call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowDetailActivity_ViewBinding implements Unbinder {
  private ShowDetailActivity target;

  /**
   * Each view that has a click listener is kept in a field like this one so that unbind can detach
   * the listener.
   */
  private View commentClickView;

  private View iconsClickView;

  private View attentionClickView;

  private View naviTitleClickView;

  private View commentViewClickView;

  public ShowDetailActivity_ViewBinding(ShowDetailActivity target) {
    // This form uses the window's decor view as the root, so it must run after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ShowDetailActivity_ViewBinding(final ShowDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequired* call here fails if its id is missing from the layout, so the layout must
    // contain each of these views.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.comment, "field 'commentV' and method 'commentClick'");
    target.commentV = Utils.castView(view, R.id.comment, "field 'commentV'", TextView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    target.shareRedPackFloatV = Utils.findRequiredView(source, R.id.share_red_pack, "field 'shareRedPackFloatV'");
    target.floatpic = Utils.findRequiredViewAsType(source, R.id.floatpic, "field 'floatpic'", FrescoImageView.class);
    // icons and navi_title both call the same no-argument onClick, so either one triggers the same
    // action.
    view = Utils.findRequiredView(source, R.id.icons, "field 'icons' and method 'onClick'");
    target.icons = Utils.castView(view, R.id.icons, "field 'icons'", FrescoImageView.class);
    iconsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.textBack = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'textBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention, "field 'textAttention' and method 'attionV'");
    target.textAttention = Utils.castView(view, R.id.attention, "field 'textAttention'", TextView.class);
    attentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // attionV is the only handler that receives the clicked view.
        target.attionV(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_title, "field 'naviTitle' and method 'onClick'");
    target.naviTitle = Utils.castView(view, R.id.navi_title, "field 'naviTitle'", TextView.class);
    naviTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
    // payment_info_layout and manageV are bound as plain View, with no cast.
    target.payment_info_layout = Utils.findRequiredView(source, R.id.payment_info_layout, "field 'payment_info_layout'");
    target.manageV = Utils.findRequiredView(source, R.id.manage, "field 'manageV'");
    // comment_view is never stored in a field. It is only used to attach the commentLocation
    // listener.
    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentLocation'");
    commentViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLocation();
      }
    });
    // The colors are read from the source view's context, which is the decor view's context for
    // the one-argument constructor.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.link = ContextCompat.getColor(context, R.color.link);
    target.navigatorBg = ContextCompat.getColor(context, R.color.navigator_bg);
  }

  @Override
  public void unbind() {
    ShowDetailActivity target = this.target;
    // target is set to null below, which marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.commentV = null;
    target.shareRedPackFloatV = null;
    target.floatpic = null;
    target.icons = null;
    target.headTag = null;
    target.textBack = null;
    target.textAttention = null;
    target.naviTitle = null;
    target.iconNaviBack = null;
    target.payment_info_layout = null;
    target.manageV = null;

    // Each listener is removed before its stored view is dropped. Without this, the view would
    // keep a reference to the activity.
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    iconsClickView.setOnClickListener(null);
    iconsClickView = null;
    attentionClickView.setOnClickListener(null);
    attentionClickView = null;
    naviTitleClickView.setOnClickListener(null);
    naviTitleClickView = null;
    commentViewClickView.setOnClickListener(null);
    commentViewClickView = null;
  }
}

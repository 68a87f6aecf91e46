/*
 * ButterKnife binding for the share popup's content view: the constructor looks up each required
 * view in the inflated layout, stores it on the popup, and wires the clickable views to the
 * popup's handler methods. unbind() undoes this. It nulls the popup's view fields and detaches
 * every listener it attached, so the binding must be built once and unbound once. The views that
 * get a listener are also held here, because unbind() needs them to remove those listeners.
 */
package net.duohuo.magappx.common.comp.share;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class InfoShareContentPopwindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). It doubles as the "still bound" flag that
   * unbind() checks before doing any work.
   */
  private InfoShareContentPopwindow target;

  /**
   * Each *ClickView field keeps the view a listener was attached to, so unbind() can detach that
   * exact listener later. The popup's own field for the view may already have been reassigned by
   * then.
   */
  private View circleFriendClickView;

  private View wxFriendClickView;

  private View qqClickView;

  private View qqZoneClickView;

  private View sinaClickView;

  private View downloadClickView;

  private View layoutClickView;

  private View cancelClickView;

  /**
   * Utils.findRequiredView throws IllegalStateException when an id is missing from source, and its
   * message includes the description string. A layout lacking any of these ids therefore fails
   * here, when the binding is built, rather than on a later click.
   */
  public InfoShareContentPopwindow_ViewBinding(final InfoShareContentPopwindow target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
    target.bottomBoxV = Utils.findRequiredView(source, R.id.bottom_box, "field 'bottomBoxV'");
    View view;
    view = Utils.findRequiredView(source, R.id.circle_friend, "field 'circleFriendView' and method 'circleFriendClikc'");
    target.circleFriendView = view;
    circleFriendClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the next main-thread pass. A fast double tap therefore calls circleFriendClikc only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleFriendClikc();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "field 'wxFriendView' and method 'wxFriendClikc'");
    target.wxFriendView = view;
    wxFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxFriendClikc();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qqView' and method 'qqClikc'");
    target.qqView = view;
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqClikc();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "field 'qqZoneView' and method 'qqQzoneClikc'");
    target.qqZoneView = view;
    qqZoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqQzoneClikc();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "field 'sinaView' and method 'sinaClikc'");
    target.sinaView = view;
    sinaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sinaClikc();
      }
    });
    // These icons only get fields, with no listener. Clicks on them can still reach the enclosing
    // clickable views, if they sit inside them in the layout.
    target.wxCircleIcon = Utils.findRequiredViewAsType(source, R.id.wx_circle_icon, "field 'wxCircleIcon'", FrescoImageView.class);
    target.wxFriendIcon = Utils.findRequiredViewAsType(source, R.id.wx_friend_icon, "field 'wxFriendIcon'", FrescoImageView.class);
    target.qqIcon = Utils.findRequiredViewAsType(source, R.id.qq_icon, "field 'qqIcon'", FrescoImageView.class);
    target.qqQzoneIcon = Utils.findRequiredViewAsType(source, R.id.qq_qzone_icon, "field 'qqQzoneIcon'", FrescoImageView.class);
    target.sinaIcon = Utils.findRequiredViewAsType(source, R.id.sina_icon, "field 'sinaIcon'", FrescoImageView.class);
    // The download, layout and cancel views are looked up only to attach listeners and get no
    // field on the popup. Their lookup is still required, so a missing id throws.
    view = Utils.findRequiredView(source, R.id.download, "method 'downloadClick'");
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout, "method 'layoutClick'");
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
    // Cancel has no handler of its own: it calls layoutClick, the same as the layout view, so both
    // take the popup through the same path.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'layoutClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
  }

  /**
   * Nulls this.target before touching any views, so a second call throws "Bindings already
   * cleared." instead of dereferencing the click-view fields, which were nulled on the first pass.
   */
  @Override
  public void unbind() {
    InfoShareContentPopwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottomBoxV = null;
    target.circleFriendView = null;
    target.wxFriendView = null;
    target.qqView = null;
    target.qqZoneView = null;
    target.sinaView = null;
    target.wxCircleIcon = null;
    target.wxFriendIcon = null;
    target.qqIcon = null;
    target.qqQzoneIcon = null;
    target.sinaIcon = null;

    // Every listener set in the constructor is detached here. After that, no view still refers to
    // the popup through its anonymous click listener.
    circleFriendClickView.setOnClickListener(null);
    circleFriendClickView = null;
    wxFriendClickView.setOnClickListener(null);
    wxFriendClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    qqZoneClickView.setOnClickListener(null);
    qqZoneClickView = null;
    sinaClickView.setOnClickListener(null);
    sinaClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}

/*
 * Binds a NewPostSquareDataView to its layout. The five platform buttons are stored on the target
 * and get debounced listeners that call the matching share method; the title view, the icon view
 * and the five FrescoImageView icons are stored without listeners; the cancel view gets a listener
 * calling cancelClick but no target field. unbind nulls all twelve target fields, detaches the six
 * listeners through this class's own view fields, and throws if bindings were already cleared.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class NewPostSquareDataView_ViewBinding implements Unbinder {
  private NewPostSquareDataView target;

  /**
   * Each of these six fields holds one clicked view so unbind can remove its listener; the cancel
   * view exists only here.
   */
  private View view2131231327;

  private View view2131234391;

  private View view2131233162;

  private View view2131233167;

  private View view2131233539;

  private View view2131231176;

  public NewPostSquareDataView_ViewBinding(final NewPostSquareDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every listed view must be
    // present even when setView later hides it.
    view = Utils.findRequiredView(source, R.id.circle_friend, "field 'circleFriendView' and method 'shareCircleFriend'");
    target.circleFriendView = view;
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "field 'wxFriendView' and method 'shareWx'");
    target.wxFriendView = view;
    view2131234391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qqView' and method 'shareQq'");
    target.qqView = view;
    view2131233162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "field 'qqZoneView' and method 'shareQqZone'");
    target.qqZoneView = view;
    view2131233167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQqZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "field 'sinaView' and method 'shareSina'");
    target.sinaView = view;
    view2131233539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSina();
      }
    });
    // These views have no click handler, so only the target holds them.
    target.shareTitltView = Utils.findRequiredView(source, R.id.share_titlt_view, "field 'shareTitltView'");
    target.shareIconView = Utils.findRequiredView(source, R.id.share_icon_view, "field 'shareIconView'");
    target.wxCircleIcon = Utils.findRequiredViewAsType(source, R.id.wx_circle_icon, "field 'wxCircleIcon'", FrescoImageView.class);
    target.wxFriendIcon = Utils.findRequiredViewAsType(source, R.id.wx_friend_icon, "field 'wxFriendIcon'", FrescoImageView.class);
    target.qqIcon = Utils.findRequiredViewAsType(source, R.id.qq_icon, "field 'qqIcon'", FrescoImageView.class);
    target.qqQzoneIcon = Utils.findRequiredViewAsType(source, R.id.qq_qzone_icon, "field 'qqQzoneIcon'", FrescoImageView.class);
    target.sinaIcon = Utils.findRequiredViewAsType(source, R.id.sina_icon, "field 'sinaIcon'", FrescoImageView.class);
    // Cancel has a handler but no target field, so its only reference is view2131231176.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewPostSquareDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first means a repeated unbind fails at the check above instead of
    // clearing fields twice.
    this.target = null;

    target.circleFriendView = null;
    target.wxFriendView = null;
    target.qqView = null;
    target.qqZoneView = null;
    target.sinaView = null;
    target.shareTitltView = null;
    target.shareIconView = null;
    target.wxCircleIcon = null;
    target.wxFriendIcon = null;
    target.qqIcon = null;
    target.qqQzoneIcon = null;
    target.sinaIcon = null;

    // Listeners are removed through this class's references, since the target's fields were just
    // nulled and the cancel view was never stored on the target.
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131234391.setOnClickListener(null);
    view2131234391 = null;
    view2131233162.setOnClickListener(null);
    view2131233162 = null;
    view2131233167.setOnClickListener(null);
    view2131233167 = null;
    view2131233539.setOnClickListener(null);
    view2131233539 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
  }
}

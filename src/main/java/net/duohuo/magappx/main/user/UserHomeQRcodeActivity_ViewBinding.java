/*
 * Binds the QR code screen's views to fields on the activity and wires five clickable views to its
 * handler methods through debounced listeners. Every lookup goes through Utils.findRequiredView,
 * which throws if the id is absent from the layout, so binding fails at once rather than later
 * with a null field. The constructor stores each clickable view in a private field. unbind uses
 * those fields to detach the listeners after it nulls the activity's fields, and it may run only
 * once per binding.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.haodanku.sdk.R;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.main.user.view.PicView;

public class UserHomeQRcodeActivity_ViewBinding implements Unbinder {
  private UserHomeQRcodeActivity target;

  /**
   * Each of these five fields holds one view that received a click listener. The navigation back,
   * save, scanning and share views have no field on the activity, so these references are the only
   * way unbind can reach them.
   */
  private View view7f0801ed;

  private View view7f0807c4;

  private View view7f080a58;

  private View view7f080a60;

  private View view7f080acc;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs, or every required lookup throws.
   */
  public UserHomeQRcodeActivity_ViewBinding(UserHomeQRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call its methods on
   * click.
   */
  public UserHomeQRcodeActivity_ViewBinding(final UserHomeQRcodeActivity target, View source) {
    this.target = target;

    View view;
    // This lookup takes its id from the imported R class, while every other lookup names
    // net.duohuo.magapp.R in full.
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.blankForStatuesV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.blank_for_statues, "field 'blankForStatuesV'");
    target.bgImgV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.bg_img, "field 'bgImgV'", FrescoImageView.class);
    target.titleBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.title_box, "field 'titleBoxV'");
    target.centerViewV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.center_view, "field 'centerViewV'", LinearLayout.class);
    target.headv = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headv'", PicView.class);
    target.headTagV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head_tag, "field 'headTagV'", PicView.class);
    target.userNameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.user_name, "field 'userNameV'", TextView.class);
    target.levelV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.llMemberGroup = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
    target.signV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.signature, "field 'signV'", TextView.class);
    target.qrcodeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    // change_style is both a bound field and a click target, so the same view is stored on the
    // activity and kept privately for unbind.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.change_style, "field 'changeStyleV' and method 'changeStyleClick'");
    target.changeStyleV = view;
    view7f0801ed = view;
    // The debouncing listener drops further taps until its reset has run on the main thread, so a
    // quick double tap calls changeStyleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStyleClick();
      }
    });
    target.bottomViewV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.bottom_view, "field 'bottomViewV'");
    target.appNameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.app_name, "field 'appNameV'", TextView.class);
    // Bound only for its click. Nothing on the activity points at this view afterwards.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.navi_back, "method 'naviBackClick'");
    view7f0807c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBackClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.save_box, "method 'saveBoxClick'");
    view7f080a58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBoxClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.scanning_box, "method 'scanningBoxClick'");
    view7f080a60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanningBoxClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.share_box, "method 'shareBoxClick'");
    view7f080acc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareBoxClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserHomeQRcodeActivity target = this.target;
    // A second unbind finds target already null and throws. The field is cleared before the views,
    // so a failure part way through still counts as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutV = null;
    target.blankForStatuesV = null;
    target.bgImgV = null;
    target.titleBoxV = null;
    target.centerViewV = null;
    target.headv = null;
    target.headTagV = null;
    target.userNameV = null;
    target.levelV = null;
    target.medalV = null;
    target.llMemberGroup = null;
    target.signV = null;
    target.qrcodeV = null;
    target.changeStyleV = null;
    target.bottomViewV = null;
    target.appNameV = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f0801ed.setOnClickListener(null);
    view7f0801ed = null;
    view7f0807c4.setOnClickListener(null);
    view7f0807c4 = null;
    view7f080a58.setOnClickListener(null);
    view7f080a58 = null;
    view7f080a60.setOnClickListener(null);
    view7f080a60 = null;
    view7f080acc.setOnClickListener(null);
    view7f080acc = null;
  }
}

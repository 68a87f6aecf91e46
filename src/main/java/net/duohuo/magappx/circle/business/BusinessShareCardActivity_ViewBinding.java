/*
 * Binds the share card activity's view fields by finding each id under a root view and casting it
 * to the field's type, and reads the app_name string into appName. unbind later clears the view
 * references.
 */
package net.duohuo.magappx.circle.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;

public class BusinessShareCardActivity_ViewBinding implements Unbinder {
  private BusinessShareCardActivity target;

  /**
   * Uses the window's decor view as the root, so this must run after setContentView or the lookups
   * fail.
   */
  public BusinessShareCardActivity_ViewBinding(BusinessShareCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or the view has the wrong type; the quoted
   * field name goes into that error message.
   */
  public BusinessShareCardActivity_ViewBinding(BusinessShareCardActivity target, View source) {
    this.target = target;

    target.shareCardBoxV = Utils.findRequiredViewAsType(source, R.id.share_card_box, "field 'shareCardBoxV'", LinearLayout.class);
    target.avatarV = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarV'", FrescoImageView.class);
    target.namev = Utils.findRequiredViewAsType(source, R.id.froum_user, "field 'namev'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.heardv = Utils.findRequiredViewAsType(source, R.id.heard, "field 'heardv'", FrescoImageView.class);
    target.storeNameV = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeNameV'", TextView.class);
    target.leaV = Utils.findRequiredViewAsType(source, R.id.leav, "field 'leaV'", FrescoImageView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneV'", TextView.class);
    target.addressV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressV'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagBizWebView.class);
    // web_fade is bound as a plain View, so no cast check is made here.
    target.webFadeV = Utils.findRequiredView(source, R.id.web_fade, "field 'webFadeV'");
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    target.fromAppV = Utils.findRequiredViewAsType(source, R.id.fromApp, "field 'fromAppV'", TextView.class);
    target.newActivity = Utils.findRequiredViewAsType(source, R.id.new_activity, "field 'newActivity'", TextView.class);
    // Resolved from the root view's context resources; unbind leaves this value in place.
    target.appName = source.getContext().getResources().getString(R.string.app_name);
  }

  /**
   * Allowed only once: the target is nulled first, so a second call throws. Only the view fields
   * are cleared.
   */
  @Override
  public void unbind() {
    BusinessShareCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareCardBoxV = null;
    target.avatarV = null;
    target.namev = null;
    target.picV = null;
    target.heardv = null;
    target.storeNameV = null;
    target.leaV = null;
    target.desV = null;
    target.phoneV = null;
    target.addressV = null;
    target.webView = null;
    target.webFadeV = null;
    target.qrcodeV = null;
    target.fromAppV = null;
    target.newActivity = null;
  }
}

/*
 * Binds ShareCardActivity's views and its app-name string. The one-argument constructor searches
 * the window's decor view. Each lookup uses Utils.findRequiredView or findRequiredViewAsType, so a
 * missing id or a view of the wrong type fails at bind time rather than later. unbind nulls the
 * view fields once; the string field is left as is.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;

public class ShareCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings that are already cleared.
   */
  private ShareCardActivity target;

  public ShareCardActivity_ViewBinding(ShareCardActivity target) {
    // The decor view contains only views that are already inflated, so this constructor must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShareCardActivity_ViewBinding(ShareCardActivity target, View source) {
    this.target = target;

    target.avatarV = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.topicHeadBgV = Utils.findRequiredViewAsType(source, R.id.topic_headBg, "field 'topicHeadBgV'", FrescoImageView.class);
    target.topicHeadV = Utils.findRequiredViewAsType(source, R.id.topic_head, "field 'topicHeadV'", FrescoImageView.class);
    target.topicTitleV = Utils.findRequiredViewAsType(source, R.id.topicTitle, "field 'topicTitleV'", TextView.class);
    // This id comes from com.umeng.R rather than the app's R, matching the id used in the field's
    // @BindView.
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", MagBizWebView.class);
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    target.descerntipsV = Utils.findRequiredViewAsType(source, R.id.descerntips, "field 'descerntipsV'", TextView.class);
    target.shareCardBoxV = Utils.findRequiredViewAsType(source, R.id.share_card_box, "field 'shareCardBoxV'", LinearLayout.class);
    target.fromAppV = Utils.findRequiredViewAsType(source, R.id.fromApp, "field 'fromAppV'", TextView.class);
    // webFadeV, inviteBoxV and qrcodeBoxV are bound as plain Views because the activity only
    // changes their visibility.
    target.webFadeV = Utils.findRequiredView(source, R.id.web_fade, "field 'webFadeV'");
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.tipV = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipV'", TextView.class);
    target.inviteBoxV = Utils.findRequiredView(source, R.id.inviteBox, "field 'inviteBoxV'");
    target.qrcodeBoxV = Utils.findRequiredView(source, R.id.qrcodeBox, "field 'qrcodeBoxV'");
    target.headBox = Utils.findRequiredViewAsType(source, R.id.head_box, "field 'headBox'", ViewGroup.class);
    target.userHeadV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved from com.qq.e.R, the same class named in the field's @BindString.
    target.appName = res.getString(com.qq.e.R.string.app_name);
  }

  @Override
  public void unbind() {
    ShareCardActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; appName keeps its string after unbind.
    target.avatarV = null;
    target.nameV = null;
    target.topicHeadBgV = null;
    target.topicHeadV = null;
    target.topicTitleV = null;
    target.webView = null;
    target.qrcodeV = null;
    target.descerntipsV = null;
    target.shareCardBoxV = null;
    target.fromAppV = null;
    target.webFadeV = null;
    target.desV = null;
    target.tipV = null;
    target.inviteBoxV = null;
    target.qrcodeBoxV = null;
    target.headBox = null;
    target.userHeadV = null;
    target.headTag = null;
    target.medalV = null;
  }
}

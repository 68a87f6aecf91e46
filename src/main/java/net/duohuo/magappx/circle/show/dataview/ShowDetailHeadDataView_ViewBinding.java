/*
 * Binds the post-detail header's views, click handlers and two colors onto ShowDetailHeadDataView.
 * The constructor looks up every field by id in source. It wires locationBoxV to locationBoxClick
 * and attentionV to attionV, and resolves the link and white colors from source's context. unbind
 * reverses this: it nulls the view fields, detaches both click listeners and then refuses to run
 * again.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.common.view.LinearListView;

public class ShowDetailHeadDataView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private ShowDetailHeadDataView target;

  /**
   * This field and the next keep the two click-wired views. unbind nulls the target's fields
   * before removing listeners, so it needs its own references.
   */
  private View view7f08100c;

  private View view7f080f1c;

  public ShowDetailHeadDataView_ViewBinding(final ShowDetailHeadDataView target, View source) {
    this.target = target;

    // Every lookup throws when source lacks the id, and typed lookups also throw on a class
    // mismatch. The header layout must therefore contain each of these views.
    target.adholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'adholder'", LinearLayout.class);
    target.topadholder = Utils.findRequiredViewAsType(source, R.id.topplaceholder, "field 'topadholder'", LinearLayout.class);
    target.showDetailBox = Utils.findRequiredView(source, R.id.show_detail_box, "field 'showDetailBox'");
    target.picBox = Utils.findRequiredView(source, R.id.pic_box, "field 'picBox'");
    target.showPicBox = Utils.findRequiredView(source, R.id.pic_box_show, "field 'showPicBox'");
    target.locationNameV = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationNameV'", TextView.class);
    target.cirlceBoxV = Utils.findRequiredView(source, R.id.circle_box, "field 'cirlceBoxV'");
    target.titleLineV = Utils.findRequiredView(source, R.id.titleline, "field 'titleLineV'");
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.smallTopV = Utils.findRequiredView(source, R.id.commentboxtop, "field 'smallTopV'");
    target.applaudsV = Utils.findRequiredViewAsType(source, R.id.applauds, "field 'applaudsV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
    target.linearListV = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearListV'", LinearListView.class);
    target.goodsContentBoxV = Utils.findRequiredViewAsType(source, R.id.goods_content_box, "field 'goodsContentBoxV'", LinearLayout.class);
    target.detailImgHiddenV = Utils.findRequiredView(source, R.id.detail_img_hidden, "field 'detailImgHiddenV'");
    target.needPayV = Utils.findRequiredViewAsType(source, R.id.need_pay, "field 'needPayV'", TextView.class);
    target.needPayBox = Utils.findRequiredView(source, R.id.need_pay_box, "field 'needPayBox'");
    target.voicePaddingV = Utils.findRequiredView(source, R.id.voice_padding, "field 'voicePaddingV'");
    target.audioCoverBoxV = Utils.findRequiredView(source, R.id.audio_cover_box, "field 'audioCoverBoxV'");
    target.releaseLayout = Utils.findRequiredViewAsType(source, R.id.release_layout, "field 'releaseLayout'", LinearLayout.class);
    target.special_column_box = Utils.findRequiredViewAsType(source, R.id.special_column_box, "field 'special_column_box'", FlowLayout.class);
    target.userLabelBoxV = Utils.findRequiredView(source, R.id.user_label_box, "field 'userLabelBoxV'");
    target.baseline = Utils.findRequiredView(source, R.id.baseline, "field 'baseline'");
    View view;
    // One lookup serves both as the locationBoxV field, cast to LinearLayout, and as the click
    // source. The description names both, so a missing view reports the field and the method.
    view = Utils.findRequiredView(source, R.id.location_box, "field 'locationBoxV' and method 'locationBoxClick'");
    target.locationBoxV = Utils.castView(view, R.id.location_box, "field 'locationBoxV'", LinearLayout.class);
    view7f08100c = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so
    // rapid taps call locationBoxClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attionV'");
    target.attentionV = Utils.castView(view, R.id.attention, "field 'attentionV'", TextView.class);
    view7f080f1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // attionV receives the clicked view, unlike locationBoxClick, which takes no argument.
        target.attionV(p0);
      }
    });
    // Colors are resolved once at bind time, so link and white hold color values, not resource
    // ids.
    Context context = source.getContext();
    target.link = ContextCompat.getColor(context, R.color.link);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    ShowDetailHeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adholder = null;
    target.topadholder = null;
    target.showDetailBox = null;
    target.picBox = null;
    target.showPicBox = null;
    target.locationBoxV = null;
    target.locationNameV = null;
    target.cirlceBoxV = null;
    target.titleLineV = null;
    target.titleV = null;
    target.contentV = null;
    target.attentionV = null;
    target.smallTopV = null;
    target.applaudsV = null;
    target.timeV = null;
    target.clickV = null;
    target.linearListV = null;
    target.goodsContentBoxV = null;
    target.detailImgHiddenV = null;
    target.needPayV = null;
    target.needPayBox = null;
    target.voicePaddingV = null;
    target.audioCoverBoxV = null;
    target.releaseLayout = null;
    target.special_column_box = null;
    target.userLabelBoxV = null;
    target.baseline = null;

    // Listeners are cleared through the saved references, because the matching target fields were
    // already nulled above.
    view7f08100c.setOnClickListener(null);
    view7f08100c = null;
    view7f080f1c.setOnClickListener(null);
    view7f080f1c = null;
  }
}

/*
 * Wires UserHomeHeadDataView to its inflated layout. The constructor looks up each view in source
 * by id, casts it, and stores it in the target's fields. Clickable views get a
 * DebouncingOnClickListener that forwards to the matching handler, and those views are kept here
 * so their listeners can be cleared later. unbind nulls every field and listener, and a second
 * call throws IllegalStateException.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.view.PicView;

public class UserHomeHeadDataView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UserHomeHeadDataView target;

  /**
   * Holds the root view itself, because bussinessLayoutClick is bound to it.
   */
  private View viewSource;

  private View headView;

  private View headBgView;

  private View circleLayoutView;

  private View topicLayoutView;

  private View attentionLayoutView;

  private View fansLayoutView;

  public UserHomeHeadDataView_ViewBinding(final UserHomeHeadDataView target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView throws, using the description to name the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'headClick'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", PicView.class);
    headView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap opens only one sheet or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    // headTag is bound as a field only and gets no listener.
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", PicView.class);
    view = Utils.findRequiredView(source, R.id.headBg, "field 'picBgV' and method 'headBgClick'");
    target.picBgV = Utils.castView(view, R.id.headBg, "field 'picBgV'", PicView.class);
    headBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // headBgClick receives the clicked view p0.
        target.headBgClick(p0);
      }
    });
    target.circleNumberV = Utils.findRequiredViewAsType(source, R.id.circle_number, "field 'circleNumberV'", TextView.class);
    target.topicNumberV = Utils.findRequiredViewAsType(source, R.id.topic_number, "field 'topicNumberV'", TextView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureV'", TextView.class);
    target.fansCountV = Utils.findRequiredViewAsType(source, R.id.fansCount, "field 'fansCountV'", TextView.class);
    target.merchantHeadV = Utils.findRequiredViewAsType(source, R.id.merchantHead, "field 'merchantHeadV'", FrescoImageView.class);
    target.attenttionCountV = Utils.findRequiredViewAsType(source, R.id.attentionCount, "field 'attenttionCountV'", TextView.class);
    // box1 and the business layout are kept as plain Views without a cast.
    target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
    target.bussinessLayoutV = Utils.findRequiredView(source, R.id.bussiness_layout, "field 'bussinessLayoutV'");
    target.cardPicV = Utils.findRequiredViewAsType(source, R.id.cardpic, "field 'cardPicV'", FrescoImageView.class);
    target.merchantGroupIconV = Utils.findRequiredViewAsType(source, R.id.merchant_group_icon, "field 'merchantGroupIconV'", FrescoImageView.class);
    target.merchantNameV = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantNameV'", TextView.class);
    target.merchantDesV = Utils.findRequiredViewAsType(source, R.id.merchant_des, "field 'merchantDesV'", TextView.class);
    target.merchantPhoneV = Utils.findRequiredViewAsType(source, R.id.merchant_phone, "field 'merchantPhoneV'", TextView.class);
    target.merchantAddressV = Utils.findRequiredViewAsType(source, R.id.merchant_address, "field 'merchantAddressV'", TextView.class);
    // The circle layout has a handler but no field, so this is the only reference to it, kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.circle_layout, "method 'circleLayoutClick'");
    circleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleLayoutClick(p0);
      }
    });
    viewSource = source;
    // Any tap on the root that no child consumes reaches bussinessLayoutClick.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bussinessLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_layout, "method 'topicLayoutClick'");
    topicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_layout, "method 'attentLayoutClick'");
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_layout, "method 'fansLayoutClick'");
    fansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fansLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target before nulling the field, so every later call hits the null check and
    // throws.
    UserHomeHeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.picBgV = null;
    target.circleNumberV = null;
    target.topicNumberV = null;
    target.levelV = null;
    target.medalV = null;
    target.nameV = null;
    target.signatureV = null;
    target.fansCountV = null;
    target.merchantHeadV = null;
    target.attenttionCountV = null;
    target.box1V = null;
    target.bussinessLayoutV = null;
    target.cardPicV = null;
    target.merchantGroupIconV = null;
    target.merchantNameV = null;
    target.merchantDesV = null;
    target.merchantPhoneV = null;
    target.merchantAddressV = null;

    // Clears the listeners on the saved views so taps no longer call into the released target.
    headView.setOnClickListener(null);
    headView = null;
    headBgView.setOnClickListener(null);
    headBgView = null;
    circleLayoutView.setOnClickListener(null);
    circleLayoutView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    topicLayoutView.setOnClickListener(null);
    topicLayoutView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    fansLayoutView.setOnClickListener(null);
    fansLayoutView = null;
  }
}

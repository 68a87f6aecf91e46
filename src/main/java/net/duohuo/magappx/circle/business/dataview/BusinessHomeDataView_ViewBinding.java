/*
 * Wires a BusinessHomeDataView to the views of an inflated layout, and later undoes that wiring.
 * The constructor looks up each required view by id in source and stores it in the target's
 * fields. It also attaches debounced click listeners that forward to the target's handler methods.
 * Unbind then clears those fields and detaches the listeners. Between the two calls the binding
 * holds the target and eleven clicked views, so unbind should run once before the views are
 * discarded; a second call throws.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.view.FlowLayout;

public class BusinessHomeDataView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private BusinessHomeDataView target;

  /**
   * These fields keep each view that received a listener, because unbind nulls the target's own
   * fields first and still needs these references to remove the listeners. Only pic, shop_circle
   * and business_shop also have a target field; orderView and the views after it are held only
   * here.
   */
  private View picClickView;
  private View shopCircleClickView;
  private View businessShopClickView;
  private View orderView;
  private View likeView;
  private View youhuiTextView;
  private View photoLayoutView;
  private View phoneLayoutView;
  private View addressLayoutView;
  private View guanzhuLayoutView;
  private View consultationView;

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws, so binding
   * stops partway with earlier target fields set and later ones still unset. The string argument
   * only names the field or method for that error message.
   */
  public BusinessHomeDataView_ViewBinding(BusinessHomeDataView target, View source) {
    this.target = target;

    target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", ViewGroup.class);
    target.bottomWebView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'bottomWebView'", MagBizWebView.class);
    // The pic view feeds both a field and a click handler, so it is looked up once as a plain View
    // and then cast, instead of being looked up twice.
    View pic = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic, "field 'picV' and method 'clickPic'");
    target.picV = Utils.castView(pic, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
    picClickView = pic;
    // A debounced listener turns clicks off for all debounced listeners until a re-enable posted
    // to the view runs, so a second tap handled before then is ignored and clickPic runs once.
    pic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPic();
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.store_name, "field 'storeName'", TextView.class);
    target.leavPic = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.leav, "field 'leavPic'", FrescoImageView.class);
    target.likePic = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.like_pic, "field 'likePic'", ImageView.class);
    target.clickCount = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.click_count, "field 'clickCount'", TextView.class);
    target.shopTime = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.shop_time, "field 'shopTime'", TextView.class);
    target.youhuiView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.youhui_layout, "field 'youhuiView'", LinearLayout.class);
    target.youhuiCardView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.youhui_card, "field 'youhuiCardView'", LinearLayout.class);
    target.pivView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_view, "field 'pivView'", LinearLayout.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.phone, "field 'phoneTextView'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleText'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.shopCount = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.shop_count, "field 'shopCount'", TextView.class);
    target.bottomView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.bottom_view, "field 'bottomView'");
    // shop_circle shares target.onClick with five other views below; the clicked view is passed
    // through as p0 so the handler can tell them apart.
    View shop_circle = Utils.findRequiredView(source, net.duohuo.magapp.R.id.shop_circle, "field 'shopCircle' and method 'onClick'");
    target.shopCircle = shop_circle;
    shopCircleClickView = shop_circle;
    shop_circle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.attentionTextV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.attention_text, "field 'attentionTextV'", TextView.class);
    target.attentionImg = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.attention_img, "field 'attentionImg'", ImageView.class);
    target.topicFlowLayoutV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.topic_flow_layout, "field 'topicFlowLayoutV'", FlowLayout.class);
    target.bgView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.bg_view, "field 'bgView'");
    target.scrollView = Utils.findRequiredView(source, net.duohuo.core.R.id.scrollView, "field 'scrollView'");
    target.paddingView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.padding_view, "field 'paddingView'");
    // business_shop and order both call orderClick, so tapping either runs the same handler; only
    // business_shop is also stored in a target field.
    View business_shop = Utils.findRequiredView(source, net.duohuo.magapp.R.id.business_shop, "field 'businessShopV' and method 'orderClick'");
    target.businessShopV = business_shop;
    businessShopClickView = business_shop;
    business_shop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick();
      }
    });
    target.shopImg = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.shop_img, "field 'shopImg'", FrescoImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.shop_name, "field 'shopName'", TextView.class);
    target.scoreV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.score, "field 'scoreV'", TextView.class);
    target.startingPrice = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.starting_price, "field 'startingPrice'", TextView.class);
    target.distributionPrice = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.distribution_price, "field 'distributionPrice'", TextView.class);
    target.discountView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.discount, "field 'discountView'");
    target.shopView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.shop_view, "field 'shopView'", ViewGroup.class);
    target.errorView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_error_view, "field 'errorView'", ViewGroup.class);
    View order = Utils.findRequiredView(source, net.duohuo.magapp.R.id.order, "method 'orderClick'");
    orderView = order;
    order.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick();
      }
    });
    View like_view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.like_view, "method 'lickClick'");
    likeView = like_view;
    like_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lickClick();
      }
    });
    View youhui_text = Utils.findRequiredView(source, net.duohuo.magapp.R.id.youhui_text, "method 'YouhuiClick'");
    youhuiTextView = youhui_text;
    youhui_text.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.YouhuiClick();
      }
    });
    // photo_layout, phone_layout, address_layout, guanzhu_layout and consultation join shop_circle
    // on onClick. Adding another view to that handler takes a holder field, a lookup, a listener
    // here and the matching removal in unbind.
    View photo_layout = Utils.findRequiredView(source, net.duohuo.magapp.R.id.photo_layout, "method 'onClick'");
    photoLayoutView = photo_layout;
    photo_layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View phone_layout = Utils.findRequiredView(source, net.duohuo.magapp.R.id.phone_layout, "method 'onClick'");
    phoneLayoutView = phone_layout;
    phone_layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View address_layout = Utils.findRequiredView(source, net.duohuo.magapp.R.id.address_layout, "method 'onClick'");
    addressLayoutView = address_layout;
    address_layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View guanzhu_layout = Utils.findRequiredView(source, net.duohuo.magapp.R.id.guanzhu_layout, "method 'onClick'");
    guanzhuLayoutView = guanzhu_layout;
    guanzhu_layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View consultation = Utils.findRequiredView(source, net.duohuo.magapp.R.id.consultation, "method 'onClick'");
    consultationView = consultation;
    consultation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // arrayFilteringNull drops null entries, but each lookup here throws instead of returning
    // null, so scoreImgs holds five views in order, index 0 being score_img1 and index 4
    // score_img5.
    target.scoreImgs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.score_img1, "field 'scoreImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.score_img2, "field 'scoreImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.score_img3, "field 'scoreImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.score_img4, "field 'scoreImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.score_img5, "field 'scoreImgs'", ImageView.class));
    // labels holds three TextViews in the order coupon, promotion, pay, so for example index 2 is
    // the pay view.
    target.labels = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.coupon, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.promotion, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pay, "field 'labels'", TextView.class));
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still use it while any repeated call sees null and throws.
    BusinessHomeDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the target outlive its layout without keeping those views
    // reachable through it.
    target.layoutV = null;
    target.bottomWebView = null;
    target.picV = null;
    target.storeName = null;
    target.leavPic = null;
    target.likePic = null;
    target.clickCount = null;
    target.shopTime = null;
    target.youhuiView = null;
    target.youhuiCardView = null;
    target.pivView = null;
    target.phoneTextView = null;
    target.titleText = null;
    target.contentV = null;
    target.shopCount = null;
    target.bottomView = null;
    target.shopCircle = null;
    target.attentionTextV = null;
    target.attentionImg = null;
    target.topicFlowLayoutV = null;
    target.bgView = null;
    target.scrollView = null;
    target.paddingView = null;
    target.businessShopV = null;
    target.shopImg = null;
    target.shopName = null;
    target.scoreV = null;
    target.startingPrice = null;
    target.distributionPrice = null;
    target.discountView = null;
    target.shopView = null;
    target.errorView = null;
    target.scoreImgs = null;
    target.labels = null;

    // Each anonymous listener holds the target, so a view that stays alive would otherwise keep it
    // reachable and could still call its handlers after its fields were cleared above.
    picClickView.setOnClickListener(null);
    picClickView = null;
    shopCircleClickView.setOnClickListener(null);
    shopCircleClickView = null;
    businessShopClickView.setOnClickListener(null);
    businessShopClickView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    youhuiTextView.setOnClickListener(null);
    youhuiTextView = null;
    photoLayoutView.setOnClickListener(null);
    photoLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    guanzhuLayoutView.setOnClickListener(null);
    guanzhuLayoutView = null;
    consultationView.setOnClickListener(null);
    consultationView = null;
  }
}

/*
 * Renders a merchant's home page view. The constructor sizes the images from the screen width,
 * sets all score stars to gray and applies the optional shop info. bindView then fills the view
 * from a BusinessHomeBean: the cover, title, like state, first address, photo strip, tags and up
 * to three coupon cards. The click handlers read the bound bean through getData, so they depend on
 * bindView having run first. The like state passes from bindView to the like handler through the
 * userRecordClickDbBean field, which is looked up in DhDB by merchant id and saved on the first
 * like.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.circle.business.model.BusinessShopInfoBean;
import net.duohuo.magappx.circle.business.model.UserRecordClickDbBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.FlowLayout;

/**
 * One reusable view for a BusinessHomeBean. Every container filled in bindView is cleared before
 * it is refilled, so binding the same instance again replaces its content instead of adding to it.
 */
public class BusinessHomePageListDataView extends DataView<BusinessHomeBean> {

    @BindView(R.id.shop_img)
    FrescoImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.business_shop)
    View businessShopV;
    @BindView(R.id.padding_view)
    View paddingView;
    @BindViews({R.id.coupon, R.id.promotion, R.id.pay})
    TextView[] labels;
    @BindView(R.id.distribution_price)
    TextView distributionPrice;
    @BindView(R.id.starting_price)
    TextView startingPrice;
    @BindView(R.id.score)
    TextView scoreV;
    @BindViews({R.id.score_img1, R.id.score_img2, R.id.score_img3, R.id.score_img4, R.id.score_img5})
    ImageView[] scoreImgs;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.like_pic)
    ImageView likePic;
    @BindView(R.id.click_count)
    TextView clickCount;
    @BindView(R.id.phone)
    TextView phoneTextView;
    @BindView(R.id.shop_time)
    TextView shopTime;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.leav)
    FrescoImageView leavPic;
    @BindView(R.id.pic_view)
    LinearLayout pivView;
    @BindView(R.id.shop_count)
    TextView shopCount;
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;
    @BindView(R.id.youhui_card)
    LinearLayout youhuiCardView;
    @BindView(R.id.youhui_layout)
    LinearLayout youhuiView;
    @BindView(R.id.shop_view)
    ViewGroup shopView;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.discount)
    View discountView;
    boolean loadFinished = false;

    /**
     * Filled in the constructor because resolving colors needs a Context. Each entry lines up by
     * index with the matching border drawable in tagBorders.
     */
    int[] tagTextColors;

    int[] tagBorders = new int[]{R.drawable.btn_round_pink_border, R.drawable.bg_round_green_border, R.drawable.btn_round_cyan_border, R.drawable.btn_round_purple_border};

    int displayIndex = 0;

    @BindView(butterknife.R.id.title)
    TextView titleText;
    BusinessShopInfoBean businessShopInfoBean;

    /**
     * The shop info passed here is stored for orderClick and also drawn at once through
     * setShopInfo. A null value leaves the shop block hidden.
     */
    public BusinessHomePageListDataView(Context context, BusinessShopInfoBean businessShopInfoBean) {
        super(context);

        View view = View.inflate(context, R.layout.business_home_page_list_data_view, null);
        setView(view);
        tagTextColors = new int[]{ContextCompat.getColor(context, R.color.pink), ContextCompat.getColor(context, R.color.green), ContextCompat.getColor(context, R.color.cyan), ContextCompat.getColor(context, R.color.violet_stop_car)};
        this.businessShopInfoBean = businessShopInfoBean;

        // The shop block starts hidden and is shown only when setShopInfo gets a non-null bean.
        paddingView.setVisibility(View.GONE);
        businessShopV.setVisibility(View.GONE);

        // The shop icon is a quarter of the screen width with a 40:27 aspect ratio. For example, a
        // 1080 px screen gives width 270 and height 270*27/40 = 182 after integer division.
        int width = IUtil.getDisplayWidth() / 4;
        ViewGroup.LayoutParams imgParams = shopImg.getLayoutParams();
        imgParams.width = width;
        imgParams.height = width * 27 / 40;
        shopImg.setLayoutParams(imgParams);

        // All five stars default to gray. setShopInfo only repaints them for the exact rating
        // steps it recognises.
        for (int i = 0; i < 5; i++) {
            scoreImgs[i].setImageResource(R.drawable.tag_gstar);
        }

        int pic_width = IUtil.getDisplayWidth();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) picV.getLayoutParams();
        layoutParams2.width = pic_width;
        // The cover is full width at 16:9. For example, 1080 px gives 1080*9/16 = 607 px after
        // integer division.
        int height = pic_width * 9 / 16;
        layoutParams2.height = height;
        picV.setWidthAndHeight(pic_width, height);
        picV.setLayoutParams(layoutParams2);

        // db must be set here before bindView or lickClick use it.
        db = Ioc.get(DhDB.class);

        // The store name wraps its content but is capped at the screen width minus 173 dp, so a
        // long title cannot push past the views beside it.
        int width1 = IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 173);
        ViewGroup.LayoutParams layoutParams3 = storeName.getLayoutParams();
        layoutParams3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        storeName.setLayoutParams(layoutParams3);
        storeName.setMaxWidth(width1);
        setShopInfo(businessShopInfoBean);
    }

    /**
     * The labels are hidden first, so that a shorter activity list, or a null bean, does not leave
     * text from an earlier call visible.
     */
    public void setShopInfo(BusinessShopInfoBean infoBean) {
        for (int i = 0; i < 3; i++) {
            labels[i].setVisibility(View.GONE);
        }
        if (infoBean != null) {
            paddingView.setVisibility(View.VISIBLE);
            businessShopV.setVisibility(View.VISIBLE);

            shopImg.loadView(infoBean.getIcon(), R.color.image_def);
            shopName.setText(infoBean.getName());
            scoreV.setText(infoBean.getLevel());

            // Each span starts at index 2, just after the two-character prefix, and runs to the
            // end of the currency sign plus price. For a price of "20", the string is 5 characters
            // long and the span covers 2..5, so only the sign and amount turn red.
            String string1 = "起送¥" + infoBean.getSendPrice();
            SpannableString spannableString1 = new SpannableString(string1);
            ForegroundColorSpan foregroundColorSpanRed = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_r));
            spannableString1.setSpan(foregroundColorSpanRed, 2, 2 + ("¥" + infoBean.getSendPrice()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            startingPrice.setText(spannableString1);

            String string2 = "配送¥" + infoBean.getDeliveryPrice();
            SpannableString spannableString2 = new SpannableString(string2);
            spannableString2.setSpan(foregroundColorSpanRed, 2, 2 + ("¥" + infoBean.getDeliveryPrice()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            distributionPrice.setText(spannableString2);

            // There are only three label views, so at most the first three activity entries are
            // shown.
            int size1 = infoBean.getXygActivity().size() > 3 ? 3 : infoBean.getXygActivity().size();
            for (int i = 0; i < size1; i++) {
                labels[i].setVisibility(View.VISIBLE);
                labels[i].setText(infoBean.getXygActivity().get(i));
            }

            // The level string must parse as a float, or parseFloat throws NumberFormatException.
            // Only the eleven exact values 0, 0.5, ... 5 repaint the stars; any other value keeps
            // the stars as they were last set. For example, "3.5" gives three red stars, one half
            // star and one gray star.
            float level = Float.parseFloat(infoBean.getLevel());
            if (level == 0) {
                for (int i = 0; i < 5; i++) {
                    scoreImgs[i].setImageResource(R.drawable.tag_gstar);
                }
            }
            if (level == 0.5f) {
                scoreImgs[0].setImageResource(R.drawable.tag_halfstar);
                for (int i = 1; i < 5; i++) {
                    scoreImgs[i].setImageResource(R.drawable.tag_gstar);
                }
            }
            if (level == 1) {
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                for (int i = 1; i < 5; i++) {
                    scoreImgs[i].setImageResource(R.drawable.tag_gstar);
                }
            }
            if (level == 1.5f) {
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_halfstar);

                for (int i = 2; i < 5; i++) {
                    scoreImgs[i].setImageResource(R.drawable.tag_gstar);
                }
            }
            if (level == 2) {
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                for (int i = 2; i < 5; i++) {
                    scoreImgs[i].setImageResource(R.drawable.tag_gstar);
                }
            }
            if (level == 2.5f) {
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                scoreImgs[2].setImageResource(R.drawable.tag_halfstar);
                scoreImgs[3].setImageResource(R.drawable.tag_gstar);
                scoreImgs[4].setImageResource(R.drawable.tag_gstar);
            }
            if (level == 3) {
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                scoreImgs[2].setImageResource(R.drawable.tag_rstar);
                scoreImgs[3].setImageResource(R.drawable.tag_gstar);
                scoreImgs[4].setImageResource(R.drawable.tag_gstar);
            }
            if (level == 3.5f) {
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                scoreImgs[2].setImageResource(R.drawable.tag_rstar);
                scoreImgs[3].setImageResource(R.drawable.tag_halfstar);
                scoreImgs[4].setImageResource(R.drawable.tag_gstar);
            }
            if (level == 4) {
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                scoreImgs[2].setImageResource(R.drawable.tag_rstar);
                scoreImgs[3].setImageResource(R.drawable.tag_rstar);
                scoreImgs[4].setImageResource(R.drawable.tag_gstar);
            }
            if (level == 4.5f) {
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                scoreImgs[2].setImageResource(R.drawable.tag_rstar);
                scoreImgs[3].setImageResource(R.drawable.tag_rstar);
                scoreImgs[4].setImageResource(R.drawable.tag_halfstar);
            }
            if (level == 5) {
                for (int i = 0; i < 5; i++) {
                    scoreImgs[i].setImageResource(R.drawable.tag_rstar);
                }
            }

        }
    }

    @Override
    public void bindView(BusinessHomeBean bean) {
        // The cover, title, description and group icon come straight from the bean. No null checks
        // are done on them here.
        picV.loadView(bean.getCoverPic(), R.color.image_def);
        storeName.setText(bean.getTitle());
        shopTime.setText(bean.getDes());
        FrescoResizeUtil.loadPic(leavPic, bean.getGroupIcon());
        // Looks up a saved like record for this merchant and keeps it in a field. lickClick reads
        // that field, so a merchant that is already liked cannot be liked again. merchantId must
        // be a decimal integer string, because it is passed to Integer.parseInt.
        userRecordClickDbBean = db.queryFrist(UserRecordClickDbBean.class, "userId = ?", bean.getMerchantId());
        if (userRecordClickDbBean != null && userRecordClickDbBean.userId == Integer.parseInt(bean.getMerchantId())) {
            //已经点过喜欢
            likePic.setBackgroundResource(R.drawable.merchant_home_like);
        } else {
            likePic.setBackgroundResource(R.drawable.merchant_home_like_n);
        }
        clickCount.setText(bean.getClick() + "喜欢");
        phoneTextView.setText(bean.getPhone());
        // Only the first shop address is shown, so getShopAddresses must not be empty when this
        // runs.
        titleText.setText(bean.getShopAddresses().get(0).getTitle());
        contentV.setText(bean.getShopAddresses().get(0).getPlaceDes());
        shopCount.setText(bean.getShopAddressCount() + "家门店");
        // The store count is shown only when the merchant has more or fewer than exactly one
        // store.
        shopCount.setVisibility(bean.getShopAddressCount() == 1 ? View.GONE : View.VISIBLE);

        // Counts how many 50 dp slots fit in the screen width minus 80 dp. Each slot is a 45 dp
        // thumbnail plus a 5 dp right margin. For example, at 3x density on a 1080 px screen:
        // (1080 - 240) / 150 = 5.
        int dip = (IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 80)) / IUtil.dip2px(getContext(), 50);
        int size = bean.getPhotoAlba() == null ? 0 : bean.getPhotoAlba().size();
        FrescoImageView frescoImageView;
        LinearLayout.LayoutParams params;
        pivView.removeAllViews();
        // Together the two branches add min(size, dip) thumbnails. A null album counts as zero, so
        // no thumbnails are added.
        if (size < dip) {
            for (int i = 0; i < size; i++) {
                frescoImageView = new FrescoImageView(getContext());
                params = new LinearLayout.LayoutParams(IUtil.dip2px(getContext(), 45), IUtil.dip2px(getContext(), 45));
                params.rightMargin = IUtil.dip2px(getContext(), 5);
                frescoImageView.setLayoutParams(params);
                frescoImageView.loadView(bean.getPhotoAlba().get(i).getPicUrl(), R.color.image_def);
                pivView.addView(frescoImageView);
            }
        } else {
            for (int i = 0; i < dip; i++) {
                frescoImageView = new FrescoImageView(getContext());
                params = new LinearLayout.LayoutParams(IUtil.dip2px(getContext(), 45), IUtil.dip2px(getContext(), 45));
                params.rightMargin = IUtil.dip2px(getContext(), 5);
                frescoImageView.setLayoutParams(params);
                frescoImageView.loadView(bean.getPhotoAlba().get(i).getPicUrl(), R.color.image_def);
                pivView.addView(frescoImageView);
            }
        }
        topicFlowLayoutV.removeAllViews();
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            for (int j = 0; j < bean.getTags().size(); j++) {
                // The inflated tag layout must have a GradientDrawable background, or the cast
                // below fails.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tags_textview, null);
                textView.setText(bean.getTags().get(j).getName());
                topicFlowLayoutV.addView(textView);
                // mutate gives this tag its own drawable state, so changing the stroke does not
                // recolor other tags that share the same background resource.
                GradientDrawable background = (GradientDrawable) textView.getBackground().mutate();
                // A non-empty color string is parsed with Color.parseColor and used for both the
                // border and the text. An empty one falls back to the first preset border and its
                // matching text color.
                if (!TextUtils.isEmpty(bean.getTags().get(j).getColor())) {
                    background.setStroke(2, Color.parseColor(bean.getTags().get(j).getColor()));
                    textView.setTextColor(Color.parseColor(bean.getTags().get(j).getColor()));
                } else {
                    textView.setBackgroundResource(tagBorders[0]);
                    textView.setTextColor(tagTextColors[0]);
                }
            }
        }
        // Visibility follows getBusinessCardCount, but the number of cards drawn comes from the
        // size of the getBusinessCards list, capped at three.
        if (bean.getBusinessCardCount() == 0) {
            youhuiView.setVisibility(View.GONE);
            youhuiCardView.setVisibility(View.GONE);
        } else {
            youhuiView.setVisibility(View.VISIBLE);
            youhuiCardView.setVisibility(View.VISIBLE);
            int size1 = bean.getBusinessCards().size();
            if (bean.getBusinessCards().size() > 3) {
                size1 = 3;
            } else {
                size1 = bean.getBusinessCards().size();
            }
            youhuiCardView.removeAllViews();
            for (int i = 0; i < size1; i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.coupon_layout, null);
                youhuiCardView.addView(view);
                LinearLayout lay_home = (LinearLayout) view.findViewById(R.id.coupon_layout);
                // Copies the loop index into a local, so that each click listener opens the link
                // of its own card.
                int position = i;
                lay_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlScheme.toUrl(getContext(), bean.getBusinessCards().get(position).getLink());
                    }
                });
                ((FrescoImageView) view.findViewById(R.id.youhui_pic)).loadView(bean.getBusinessCards().get(i).getBusinessIcon(), R.color.image_def);
                ((TextView) view.findViewById(R.id.youhui_title)).setText(bean.getBusinessCards().get(i).getName());
                ((TextView) view.findViewById(R.id.youhui_content)).setText(bean.getBusinessCards().get(i).getDes());
                ((TextView) view.findViewById(R.id.surplus_number)).setText("剩余" + bean.getBusinessCards().get(i).getNumber() + "份");
            }
        }
        bean.getBusinessCircleNumber();
        // The background view is shown only when the bean has non-empty content.
        bgView.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the bean given to the constructor, not one passed to setShopInfo later. Clicks do
     * nothing while that bean is null.
     */
    @OnClick({R.id.business_shop, R.id.shop_img})
    public void orderClick() {
        if (businessShopInfoBean != null) {
            UrlScheme.toUrl(getContext(), businessShopInfoBean.getLink());
        }
    }

    @OnClick(R.id.pic)
    public void clickPic() {
        // Opens the cover link of the currently bound bean. bindView must have run before this
        // click.
        UrlScheme.toUrl(getContext(), getData().getCoverPicLink());
    }

    /**
     * Returns true when str consists of one or more ASCII digits only.
     */
    public boolean isNumeric(String str) {
        // The pattern is compiled again on every call. matches() needs the whole string to match,
        // so "12a" and an empty string both return false.
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    DhDB db;

    UserRecordClickDbBean userRecordClickDbBean;

    /**
     * Acts only on the first like for the bound merchant. It saves a record keyed by merchant id,
     * switches the icon, and shows the count plus one when the click text is all digits (for
     * example "12" becomes "13"). Otherwise the text is shown unchanged. Once the field is set,
     * later taps do nothing.
     */
    @OnClick(R.id.like)
    public void lickClick() {
        boolean numeric = isNumeric(getData().getClick());
        if (userRecordClickDbBean == null) {
            userRecordClickDbBean = new UserRecordClickDbBean();
            userRecordClickDbBean.userId = Integer.parseInt(getData().getMerchantId());
            db.save(userRecordClickDbBean);
            likePic.setBackgroundResource(R.drawable.merchant_home_like);
            clickCount.setText((numeric ? (Integer.parseInt(getData().getClick()) + 1 + "") : (getData().getClick())) + "喜欢");
        }
    }

    /**
     * Opens the full coupon list for the bound merchant, identified by its merchant id.
     */
    @OnClick(R.id.youhui_layout)
    public void YouhuiClick() {
        UrlSchemeProxy.allCoupon(getContext()).userId(getData().getMerchantId()).go();
    }

    /**
     * Opens the merchant's photo page, passing the bound title and the merchant id.
     */
    @OnClick(R.id.pic_view)
    public void photoClick() {
        UrlSchemeProxy.photoActivity(getContext()).title(getData().getTitle()).userId(getData().getMerchantId()).go();
    }

    @OnClick(R.id.phone)
    public void callClick() {
        // Asks for confirmation first. Only the positive button starts ACTION_DIAL, which opens
        // the dialer with the number filled in but does not place the call.
        IocContainer.getShare().get(IDialog.class).showDialog(getContext(), "", "是否要拨打电话" + getData().getPhone(), "取消", "确定", new DialogCallBack() {
            @Override
            public void onClick(int i) {
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + getData().getPhone()));
                    getContext().startActivity(intent);
                }
            }
        });
    }

    MagBaseActivity activity;

    @OnClick(R.id.shop_view)
    public void addressClick() {

        // With exactly one store, this opens the map screen at the first address's coordinates,
        // title and description, with isWatching set to true. Any other count opens the store list
        // for the merchant instead.
        if (getData().getShopAddressCount() == 1) {
            Intent intent = new Intent(context, ChatMapActivity.class);
            intent.putExtra("latitude", getData().getShopAddresses().get(0).getLat());
            intent.putExtra("longitude", getData().getShopAddresses().get(0).getLng());
            intent.putExtra("title", getData().getShopAddresses().get(0).getTitle());
            intent.putExtra("des", getData().getShopAddresses().get(0).getPlaceDes());
            intent.putExtra("isWatching", true);
            context.startActivity(intent);
        } else {
            UrlSchemeProxy.storeActivity(context).userId(getData().getMerchantId()).go();
        }
    }

    private boolean isNoAttention;
}

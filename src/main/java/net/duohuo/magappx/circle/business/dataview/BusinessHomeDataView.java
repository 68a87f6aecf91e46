/*
 * Renders a merchant home page and handles its taps. The constructor inflates the layout and sizes
 * images from the screen width. It shows either the content or the error panel, depending on the
 * shop tag, and fills the optional shop card through setShopInfo. bindView(BusinessHomeBean) fills
 * the title, the like state from the local database, photos, tags, coupon cards, follow state and
 * HTML content. The click handlers read the bound bean through getData(), so they need bindView to
 * have run first; lickClick also relies on the like record that bindView loads. Following goes
 * through login, then attentionToNet, whose success callback updates both the bean and the button.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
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
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.business.ShopPopuView;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.circle.business.model.BusinessShopInfoBean;
import net.duohuo.magappx.circle.business.model.UserRecordClickDbBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.main.login.UserApi;

@Deprecated
public class BusinessHomeDataView extends DataView<BusinessHomeBean>  {

    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.pic_view)
    LinearLayout pivView;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.shop_time)
    TextView shopTime;
    @BindView(R.id.leav)
    FrescoImageView leavPic;
    @BindView(R.id.like_pic)
    ImageView likePic;
    @BindView(R.id.click_count)
    TextView clickCount;
    @BindView(R.id.phone)
    TextView phoneTextView;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.shop_count)
    TextView shopCount;
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;
    @BindView(R.id.youhui_layout)
    LinearLayout youhuiView;
    @BindView(R.id.youhui_card)
    LinearLayout youhuiCardView;
    @BindView(R.id.layout)
    ViewGroup layoutV;
    @BindView(R.id.padding_view)
    View paddingView;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.score)
    TextView scoreV;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_view)
    ViewGroup shopView;
    @BindView(R.id.starting_price)
    TextView startingPrice;
    @BindView(R.id.distribution_price)
    TextView distributionPrice;
    @BindView(R.id.business_shop)
    View businessShopV;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.pic_error_view)
    ViewGroup errorView;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.scrollView)
    View scrollView;
    @BindView(R.id.discount)
    View discountView;

    /**
     * Holds up to three activity strings from the shop info. setShopInfo hides all three before
     * showing any, so a shorter list never leaves old labels visible.
     */
    @BindViews({R.id.coupon, R.id.promotion, R.id.pay})
    TextView[] labels;

    /**
     * Five rating stars, filled from index 0 upward. The constructor starts them all grey.
     */
    @BindViews({R.id.score_img1, R.id.score_img2, R.id.score_img3, R.id.score_img4, R.id.score_img5})
    ImageView[] scoreImgs;

    @BindView(R.id.shop_circle)
    View shopCircle;

    @BindView(R.id.shop_img)
    FrescoImageView shopImg;

    /**
     * Fetched from Ioc in the constructor. bindView reads like records from it and lickClick
     * writes them.
     */
    DhDB db;

    @BindView(R.id.webView)
    MagBizWebView bottomWebView;

    /**
     * Set when the relation status is -1, meaning not followed. guanzhu and bindView(int) both
     * recompute it from the status.
     */
    private boolean isNoAttention;
    /**
     * Optional shop card data. When it is null, orderClick does nothing.
     */
    BusinessShopInfoBean businessShopInfoBean;
    /**
     * Local like record for the bound merchant, or null when none is stored. bindView loads it and
     * lickClick creates it.
     */
    UserRecordClickDbBean userRecordClickDbBean;
    /**
     * Paired by index with tagBorders. Only index 0 of each is used, as the fallback style for
     * tags without a colour.
     */
    int[] tagTextColors;
    int[] tagBorders = new int[]{R.drawable.btn_round_pink_border, R.drawable.bg_round_green_border, R.drawable.btn_round_cyan_border, R.drawable.btn_round_purple_border};

    boolean loadFinished = false;
    /**
     * Used as the host for login in guanzhu. The cast in the constructor throws ClassCastException
     * unless the context is a MagBaseActivity.
     */
    MagBaseActivity activity;

    public BusinessHomeDataView(Context context, String shopTag, BusinessShopInfoBean businessShopInfoBean) {
        super(context);

        setView(View.inflate(context, R.layout.layout_business_home_index,null));
        tagTextColors = new int[]{ContextCompat.getColor(context, R.color.pink), ContextCompat.getColor(context, R.color.green), ContextCompat.getColor(context, R.color.cyan), ContextCompat.getColor(context, R.color.violet_stop_car)};

        activity = (MagBaseActivity) context;
        // An empty tag or "1" shows the scroll content and bottom bar. Any other value shows the
        // error panel instead.
        if(TextUtils.isEmpty(shopTag) || "1".equals(shopTag)){
            display();
        }else{
           hide();
        }

        this.businessShopInfoBean = businessShopInfoBean;

        // The shop card starts hidden. setShopInfo shows it again only for non-null info.
        paddingView.setVisibility(View.GONE);
        businessShopV.setVisibility(View.GONE);

        // Shop icon is a quarter of the screen wide at a 40:27 ratio. On a 1080 px screen that
        // gives 270 wide and 270*27/40 = 182 high, after integer truncation.
        int picWidth = IUtil.getDisplayWidth() / 4;
        int picHeight = picWidth * 27 / 40;
        ViewGroup.LayoutParams layoutParams = shopImg.getLayoutParams();
        layoutParams.width = picWidth;
        layoutParams.height = picHeight;
        shopImg.setLayoutParams(layoutParams);

        for(int i=0;i<5;i++){
            scoreImgs[i].setImageResource(R.drawable.tag_gstar);
        }
        // Cover picture spans the full width at 16:9. For 1080 px the height is 1080*9/16 = 607.
        int columnWidth = IUtil.getDisplayWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picV.getLayoutParams();
        params.width = columnWidth;
        params.height = columnWidth * 9 / 16;
        picV.setWidthAndHeight(columnWidth,params.height);
        picV.setLayoutParams(params);

        initWebView();
        db = Ioc.get(DhDB.class);
        // Space left for the store name after 173 dp of fixed content. The name wraps to its
        // content but never grows past this width.
        int textWidth = IUtil.getDisplayWidth() - IUtil.dip2px(getContext(),173);

        ViewGroup.LayoutParams ll = storeName.getLayoutParams();
        ll.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        storeName.setLayoutParams(ll);

        storeName.setMaxWidth(textWidth);

        setShopInfo(businessShopInfoBean);

    }

    /**
     * Shows the page content and hides the error panel; hide() does the reverse. Exactly one of
     * the two states is visible.
     */
    private void display(){
        errorView.setVisibility(View.GONE);
        bottomView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
    }

    private void hide(){
        errorView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }


    /**
     * May be called again after construction. With null info, only the labels are reset and the
     * card keeps its current visibility.
     */
    public void setShopInfo(BusinessShopInfoBean shopInfoBean){

        for (int i=0;i<3;i++){
            labels[i].setVisibility(View.GONE);
        }
        if(shopInfoBean!=null){
            paddingView.setVisibility(View.VISIBLE);
            businessShopV.setVisibility(View.VISIBLE);
            shopImg.loadView(shopInfoBean.getIcon(),R.color.image_def);
            shopName.setText(shopInfoBean.getName());
            scoreV.setText(shopInfoBean.getLevel());
            // The price is coloured from index 2, just past the two-character prefix. For a send
            // price of "15" the text has 5 chars, end = "¥15".length() + 2 = 5, so "¥15" is red.
            // The same span object is set on both strings.
            SpannableString ss = new SpannableString("起送¥" + shopInfoBean.getSendPrice());
            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red_r));
            int end = ("¥" + shopInfoBean.getSendPrice()).length() + 2;
            ss.setSpan(fcs, 2, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            startingPrice.setText(ss);

            SpannableString ss1 = new SpannableString("配送¥" + shopInfoBean.getDeliveryPrice());
            int end1 = ("¥" + shopInfoBean.getDeliveryPrice()).length() + 2;
            ss1.setSpan(fcs, 2, end1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            distributionPrice.setText(ss1);

            // Capped at 3 to match the labels array. The activity list must be non-null.
            int count = shopInfoBean.getXygActivity().size() > 3 ? 3 : shopInfoBean.getXygActivity().size();
            for(int i=0;i<count;i++){
                labels[i].setVisibility(View.VISIBLE);
                labels[i].setText(shopInfoBean.getXygActivity().get(i));
            }
            // Parsed from the same string shown in scoreV; a non-numeric level throws
            // NumberFormatException. Only exact steps of 0.5 from 0 to 5 match a branch below. Any
            // other value, such as 3.2, leaves the stars as they were.
            float level = Float.parseFloat(shopInfoBean.getLevel());

            if (level == 0) {
                for(int i=0;i<5;i++){
                    scoreImgs[i].setImageResource(R.drawable.tag_gstar);
                }
            }
            // Half steps are exact in float, so == is reliable here. The pattern is whole red
            // stars, then one half star, then grey. For example, 3.5 gives three red, one half and
            // one grey.
            if (level == (float) 0.5) {
                scoreImgs[0].setImageResource(R.drawable.tag_halfstar);
                for(int i=1;i<5;i++){
                    scoreImgs[i].setImageResource(R.drawable.tag_gstar);
                }
            }
            if (level == 1) {
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                for(int i=1;i<5;i++){
                    scoreImgs[i].setImageResource(R.drawable.tag_gstar);
                }
            }
            if(level == (float) 1.5){
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_halfstar);
                for(int i=2;i<5;i++){
                    scoreImgs[i].setImageResource(R.drawable.tag_gstar);
                }
            }
            if(level == 2){
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                for(int i=2;i<5;i++){
                    scoreImgs[i].setImageResource(R.drawable.tag_gstar);
                }
            }
            if(level == (float) 2.5){
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                scoreImgs[2].setImageResource(R.drawable.tag_halfstar);
                scoreImgs[3].setImageResource(R.drawable.tag_gstar);
                scoreImgs[4].setImageResource(R.drawable.tag_gstar);
            }
            if(level == 3){
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                scoreImgs[2].setImageResource(R.drawable.tag_rstar);
                scoreImgs[3].setImageResource(R.drawable.tag_gstar);
                scoreImgs[4].setImageResource(R.drawable.tag_gstar);
            }
            if(level == (float) 3.5){
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                scoreImgs[2].setImageResource(R.drawable.tag_rstar);
                scoreImgs[3].setImageResource(R.drawable.tag_halfstar);
                scoreImgs[4].setImageResource(R.drawable.tag_gstar);
            }
            if(level == 4){
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                scoreImgs[2].setImageResource(R.drawable.tag_rstar);
                scoreImgs[3].setImageResource(R.drawable.tag_rstar);
                scoreImgs[4].setImageResource(R.drawable.tag_gstar);
            }
            if(level == (float) 4.5){
                scoreImgs[0].setImageResource(R.drawable.tag_rstar);
                scoreImgs[1].setImageResource(R.drawable.tag_rstar);
                scoreImgs[2].setImageResource(R.drawable.tag_rstar);
                scoreImgs[3].setImageResource(R.drawable.tag_rstar);
                scoreImgs[4].setImageResource(R.drawable.tag_halfstar);
            }
            if (level == 5) {
                for(int i=0;i<5;i++){
                    scoreImgs[i].setImageResource(R.drawable.tag_rstar);
                }
            }
        }

    }


    /**
     * Needs at least one shop address, because index 0 is read unguarded. The photo album list
     * must be non-null.
     */
    @Override
    public void bindView(BusinessHomeBean data) {

        picV.loadView(data.getCoverPic(),R.color.image_def);
        storeName.setText(data.getTitle());
        shopTime.setText(data.getDes());
        FrescoResizeUtil.loadPic(leavPic,data.getGroupIcon());

        // Looks up a stored like by merchant id. The check below parses the id as an int, so a
        // non-numeric merchant id throws.
        userRecordClickDbBean = db.queryFrist(UserRecordClickDbBean.class, "userId = ?", data.getMerchantId());

        if(userRecordClickDbBean!=null && userRecordClickDbBean.userId == Integer.parseInt(data.getMerchantId())){
            likePic.setBackgroundResource(R.drawable.merchant_home_like);
        }else{
            likePic.setBackgroundResource(R.drawable.merchant_home_like_n);
        }
        clickCount.setText(data.getClick()+"喜欢");

        phoneTextView.setText(data.getPhone());
        titleText.setText((data.getShopAddresses().get(0)).getTitle());
        contentV.setText((data.getShopAddresses().get(0)).getPlaceDes());
        shopCount.setText(data.getShopAddressCount()+"家门店");
        // The store count is hidden only when there is exactly one address; zero still shows it.
        shopCount.setVisibility(data.getShopAddressCount() == 1? View.GONE:View.VISIBLE);
        // Counts how many 50 dp thumbnails fit, since each is 45 dp plus a 5 dp margin, after 80
        // dp of other content. At 1080 px and density 3: (1080-240)/150 = 5.
        int i = (IUtil.getDisplayWidth()-IUtil.dip2px(getContext(),80))/IUtil.dip2px(getContext(),50);

        // Shows every photo if fewer than the fit count, otherwise the first i. Both branches
        // clear the strip first, so rebinding never duplicates images.
        if(data.getPhotoAlba().size()<i){
            pivView.removeAllViews();
            for(int k=0;k<data.getPhotoAlba().size();k++){
                FrescoImageView imageView = new FrescoImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(IUtil.dip2px(getContext(),45),IUtil.dip2px(getContext(),45));
                layoutParams.rightMargin = IUtil.dip2px(getContext(),5);
                imageView.setLayoutParams(layoutParams);
                imageView.loadView(data.getPhotoAlba().get(k).getPicUrl(),R.color.image_def);
                pivView.addView(imageView);
            }

        }else{
            pivView.removeAllViews();
            for(int k=0;k<i;k++){
                FrescoImageView imageView = new FrescoImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(IUtil.dip2px(getContext(),45),IUtil.dip2px(getContext(),45));
                layoutParams.rightMargin = IUtil.dip2px(getContext(),5);
                imageView.setLayoutParams(layoutParams);
                imageView.loadView(data.getPhotoAlba().get(k).getPicUrl(),R.color.image_def);
                pivView.addView(imageView);
            }
        }

        // Cleared on every bind so tags do not accumulate.
        topicFlowLayoutV.removeAllViews();

        if(data.getTags()!=null&&data.getTags().size()>0){
            for (int j = 0; j < data.getTags().size(); j++) {
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tags_textview, null);
                textView.setText(data.getTags().get(j).getName());
                topicFlowLayoutV.addView(textView);
                // mutate() gives this tag its own drawable state, so the stroke colour does not
                // leak to other tags. A malformed colour string makes Color.parseColor throw
                // IllegalArgumentException.
                GradientDrawable myGrad = (GradientDrawable) textView.getBackground().mutate();
                if(!TextUtils.isEmpty(data.getTags().get(j).getColor())){
                    myGrad.setStroke(2,Color.parseColor(data.getTags().get(j).getColor()));
                    textView.setTextColor(Color.parseColor(data.getTags().get(j).getColor()));
                }else{
                    // With no colour, the mutated background is replaced by the first preset
                    // border and text colour.
                    textView.setBackgroundResource(tagBorders[0]);
                    textView.setTextColor(tagTextColors[0]);
                }
            }
        }

        // Visibility follows the card count field, while the cards built come from the list
        // itself, capped at 3.
        if(data.getBusinessCardCount() == 0){
            youhuiView.setVisibility(View.GONE);
            youhuiCardView.setVisibility(View.GONE);
        }else{
            youhuiView.setVisibility(View.VISIBLE);
            youhuiCardView.setVisibility(View.VISIBLE);
            youhuiCardView.removeAllViews();
            int length = data.getBusinessCards().size()>3?3:data.getBusinessCards().size();
            for(int k=0;k<length;k++){
                final View converview = LayoutInflater.from(getContext()).inflate(R.layout.coupon_layout,null);
                // Card views are appended to the container, which is cleared before the loop.
                youhuiCardView.addView(converview);
                // Copied into a final variable for the listener. The link is read from the bean at
                // click time.
                final int finalI = k;
                LinearLayout linearLayout = converview.findViewById(R.id.coupon_layout);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlScheme.toUrl(getContext(),data.getBusinessCards().get(finalI).getLink());
                    }
                });

                ((FrescoImageView)converview.findViewById(R.id.youhui_pic)).loadView(data.getBusinessCards().get(k).getBusinessIcon(),R.color.image_def);
                ((TextView)converview.findViewById(R.id.youhui_title)).setText(data.getBusinessCards().get(k).getName());
                ((TextView)converview.findViewById(R.id.youhui_content)).setText(data.getBusinessCards().get(k).getDes());
                ((TextView)converview.findViewById(R.id.surplus_number)).setText("剩余"+data.getBusinessCards().get(k).getNumber()+"份");
            }
        }

        // Routes the relation status to the private overload that styles the follow button.
        bindView(data.getRelationStatus());

        // The shop circle entry is hidden when the merchant has no circles.
        shopCircle.setVisibility(data.getBusinessCircleNumber() == 0||data.getBusinessCircleNumber()==0? View.GONE : View.VISIBLE);

        // The web view and its background appear only for non-empty HTML content. The content is
        // then loaded with a fixed base URL as UTF-8 text/html.
        bottomWebView.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        bgView.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.getContent())) {
            bottomWebView.loadDataWithBaseURL("https://app.example/", data.getContent(), "text/html", "utf-8", null);
        }

    }



    public void initWebView() {
    }

    /**
     * True for one or more digits; an empty string does not match.
     */
    public boolean isNumeric(String string){
        // matches() needs the whole string to be digits, so "12a" and "-3" both return false.
        Pattern p = Pattern.compile("[0-9]+");
        Matcher m = p.matcher(string);
        return m.matches();
    }

    /**
     * The card area and the order-call button lead to the same shop link.
     */
    @OnClick({R.id.layout,R.id.order_call})
    public void orderClick(){
        if(businessShopInfoBean!=null){
            UrlScheme.toUrl(getContext(), businessShopInfoBean.getLink());
        }
    }

    @OnClick(R.id.pic)
    public void clickPic(){
        UrlScheme.toUrl(getContext(),getData().getCoverPicLink());
    }

    /**
     * Only the first like does anything; once a record exists, taps are ignored. A numeric count
     * is bumped, so "41" shows as 42. A non-numeric count is shown unchanged.
     */
    @OnClick({R.id.like_pic})
    public void lickClick(){
        boolean isnubmer = isNumeric(getData().getClick());
        if(userRecordClickDbBean==null){
            userRecordClickDbBean = new UserRecordClickDbBean();
            userRecordClickDbBean.userId = Integer.parseInt(getData().getMerchantId());
            // Saved with the merchant id as userId, so the query in bindView finds it on later
            // binds.
            db.save(userRecordClickDbBean);
            likePic.setBackgroundResource(R.drawable.merchant_home_like);
            clickCount.setText((isnubmer ? Integer.parseInt(getData().getClick())+1 : getData().getClick())+"喜欢");
        }


    }

    /**
     * Opens the coupon list for the bound merchant.
     */
    @OnClick(R.id.discount)
    public void YouhuiClick(){
        UrlSchemeProxy.allCoupon(getContext())
                .userId(getData().getMerchantId())
                .go();
    }

    @OnClick({R.id.photo_layout, R.id.phone_layout, R.id.guanzhu_layout,R.id.shop_circle,R.id.consultation,R.id.address_layout})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.photo_layout:{
                UrlSchemeProxy.photoActivity(getContext())
                        .title(getData().getTitle())
                        .userId(getData().getMerchantId())
                        .go();
                break;
            }
            case R.id.phone_layout:{
                call();
                break;
            }
            case R.id.guanzhu_layout:{
                guanzhu();
                break;
            }
            // With exactly one circle, opens that circle by fid and circleId. Otherwise it opens
            // the merchant's circle list.
            case R.id.shop_circle:{
                if(getData().getBusinessCircleNumber()==1){
                    UrlSchemeProxy.businessCircle(context)
                            .fid(getData().getFid())
                            .circleId(getData().getCircleId())
                            .go();
                }else{
                    UrlSchemeProxy.business_circle(context).userId(getData().getMerchantId()).go();
                }
                break;
            }
            case R.id.address_layout:{
                // With one address, opens the map on that address, passing coordinates, title and
                // description. Otherwise it opens the store list for the merchant.
                if(getData().getShopAddressCount()==1){
                    Intent intent = new Intent(context, ChatMapActivity.class);
                    intent.putExtra("latitude", getData().getShopAddresses().get(0).getLat());
                    intent.putExtra("longitude", getData().getShopAddresses().get(0).getLng());
                    intent.putExtra("title", getData().getShopAddresses().get(0).getTitle());
                    intent.putExtra("des", getData().getShopAddresses().get(0).getPlaceDes());
                    intent.putExtra("isWatching", true);
                    context.startActivity(intent);
                }else{
                    UrlSchemeProxy.storeActivity(context).userId(getData().getMerchantId()).go();
                }
                break;
            }
            case R.id.consultation:{
                // The popup receives the bound bean and is centred over the bottom bar.
                ShopPopuView shopPopuView = new ShopPopuView(getContext(),getData());
                shopPopuView.showAtLocation(bottomView,Gravity.CENTER,0,0);
                break;
            }
        }

    }


    /**
     * Asks for confirmation first, and only which == -1 goes ahead. It then opens the dialer with
     * a tel: URI rather than placing the call.
     */
    public void call(){
        IocContainer.getShare().get(IDialog.class).showDialog(getContext(),"",
                "是否要拨打电话"+getData().getPhone(), "取消", "确定", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            Intent phoneIntent = new Intent("android.intent.action.DIAL");
                            phoneIntent.setData(Uri.parse("tel:" + getData().getPhone()));
                            getContext().startActivity(phoneIntent);
                        }
                    }
        });
    }

    /**
     * Runs only after login. Status -1 follows at once, while any other status asks before
     * unfollowing. The status is read when login completes, so a change made in between is
     * respected.
     */
    public void guanzhu(){
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                isNoAttention = -1 == getData().getRelationStatus();
                if(isNoAttention){
                    attentionToNet("https://app.example/mag/user/v1/UserRelation/fansAdd",false,-1);
                }else{
                    IocContainer.getShare().get(IDialog.class).showDialog(context, "", "是否要取消关注？", "否", "是",
                            new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    if (which == -1) {
                                        attentionToNet("https://app.example/mag/user/v1/UserRelation/removeRelation",true,0);
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * When param is true, i is sent as remove_his. i also picks the outcome: -1 (follow) sets
     * status 0, and anything else sets status -1. The button and bean change only on success; a
     * failed result leaves both as they were.
     */
    public void attentionToNet(String url,boolean param,int i){
        Net net = Net.url(url);
        if(param){
            net.param("remove_his", i);
        }
        net.param("user_id", getData().getMerchantId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result pojo) {
                if (pojo.success()) {
                    if(i==-1){
                        bindView(0);
                        getData().setRelationStatus(0);
                    }else{
                        bindView(-1);
                        getData().setRelationStatus(-1);
                    }
                }
            }
        });
    }

    /**
     * -1 shows the follow label and icon; any other status shows the followed style.
     */
    private void bindView(int status){
        isNoAttention = status == -1;
        attentionTextV.setText(isNoAttention ? "关注" : "已关注");
        attentionImg.setImageResource(isNoAttention ? R.drawable.merchant_ciecle_icon_guanzhu3x
                : R.drawable.merchant_ciecle_icon_yiguanzhu3x);
    }

}

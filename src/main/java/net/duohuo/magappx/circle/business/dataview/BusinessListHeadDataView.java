/*
 * Renders the head of a business list from one BusinessListHeadItem: cover, icon, join button and
 * description, a navigation icon grid, a merchant section and a coupon list. The constructor
 * inflates the layout and gives two of its containers to GridIconDataView and
 * MerchantRecommendDataView. bindView then fills each section and sets its visibility from the
 * data. The merchant section shows a single card for one business and the scrolling recommend view
 * for several. Coupon rows are pooled in typeDataViews and reused across binds. The join button
 * first passes a login gate, then posts a follow or unfollow request, and only on success flips
 * the local joined flag and refreshes the button.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessListHeadItem;
import net.duohuo.magappx.circle.business.model.CouponItem;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;

public class BusinessListHeadDataView extends DataView<BusinessListHeadItem> {
    
    @BindView(R.id.cover_img)
    FrescoImageView coverImgV;
    
    @BindView(R.id.head)
    FrescoImageView headV;
    
    @BindView(R.id.join)
    TextView joinV;
    
    @BindView(R.id.head_tag)
    FrescoImageView headTagV;
    
    @BindView(R.id.des)
    TextView desV;
    
    @BindView(R.id.merchantTitle)
    TextView merchantTitleV;
    
    @BindView(R.id.bussiness_layout)
    View bussinessLayoutV;
    
    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;
    
    @BindView(R.id.merchant_name)
    TextView merchantNameV;
    
    @BindView(R.id.merchant_group_icon)
    FrescoImageView merchantGroupIconV;
    
    @BindView(R.id.merchant_des)
    TextView merchantDesV;
    
    @BindView(R.id.merchant_phone)
    TextView merchantPhoneV;
    
    @BindView(R.id.pic_scroll_item)
    View picScrollItemV;
    
    @BindView(R.id.merchant_address)
    TextView merchantAddressV;
    
    @BindView(R.id.merchant_title_layout)
    View merchantTitleLayoutV;
    
    @BindView(R.id.merchantHead)
    FrescoImageView merchantHeadV;
    
    @BindView(R.id.coupon_title_layout)
    View couponTitleLayoutV;
    
    @BindView(R.id.couponBox)
    LinearLayout couponBoxV;
    
    /**
     * Coupon rows currently attached to couponBoxV, in list order, so row i shows coupon i;
     * bindCoupon keeps its size equal to the last coupon list's size.
     */
    private List<CouponDataView> typeDataViews = new ArrayList<>();
    
    @BindView(R.id.coupon_line)
    View couponLineV;
    
    @BindView(R.id.merchant_line)
    View merchantLineV;
    
    /**
     * grey_light and white are the text colours setJoin picks between for the joined and
     * not-joined states.
     */
    @BindColor(R.color.grey_light)
    int grey_light;
    
    @BindColor(R.color.white)
    int white;
    
   
    GridIconDataView gridIconDataView;
    
    MerchantRecommendDataView merchantRecommendDataView;
    
    public BusinessListHeadDataView(Context context) {
        super(context);
        // The two sub-dataviews below are built on views found in this same inflated layout, so
        // they draw inside this header rather than in a separate view.
        View view = View.inflate(context, R.layout.business_list_head_view, null);
        setView(view);
        gridIconDataView = new GridIconDataView(context, view.findViewById(R.id.icon_box));
        merchantRecommendDataView = new MerchantRecommendDataView(context, view.findViewById(R.id.pic_scroll_item));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(BusinessListHeadItem data) {
        // A null item leaves whatever was bound before unchanged.
        if(data==null) return;
        coverImgV.loadView(data.getCoverPic(), R.color.grey_bg);
        headV.loadView(data.getIcon(),R.color.grey_bg);
        setJoin(data);

        merchantTitleV.setText(data.getName());

        FrescoResizeUtil.loadPic(headTagV ,data.getGroupIcon());

        desV.setText(data.getSimpleDes());
        desV.setVisibility(TextUtils.isEmpty(data.getSimpleDes()) ? View.GONE:View.VISIBLE);

        // The grid is filled only when navigation data exists and its display value is 1;
        // otherwise the grid's root is hidden.
        if(data.getNaviicons()!=null && data.getNaviicons().getDisplay() == 1){
            IconNavigatorScrollItem iconNavigatorScrollItem = new IconNavigatorScrollItem();
            BusinessListHeadItem.NaviiconsBean naviiconsBean = data.getNaviicons();
            iconNavigatorScrollItem.setLineItemCount(naviiconsBean.getLineItemCount());
            iconNavigatorScrollItem.setLine(naviiconsBean.getLine());
            iconNavigatorScrollItem.setItems(naviiconsBean.getItems());
            gridIconDataView.setData(iconNavigatorScrollItem);
        }else{
            gridIconDataView.getRootView().setVisibility(View.GONE);
        }

        // With no businesses, the merchant card, the merchant title, the line and the coupon box
        // are all hidden. picScrollItemV is hidden as well.
        if(data.getBusiness() == null || data.getBusiness().size() == 0){
            bussinessLayoutV.setVisibility(View.GONE);
            picScrollItemV.setVisibility(View.GONE);
            merchantTitleLayoutV.setVisibility(View.GONE);
            couponBoxV.setVisibility(View.GONE);
            merchantLineV.setVisibility(View.GONE);

        }else{
            merchantLineV.setVisibility(View.VISIBLE);
            couponBoxV.setVisibility(View.VISIBLE);
            //单个商户
            if(data.getBusiness().size() == 1){
                bussinessLayoutV.setVisibility(View.VISIBLE);
                picScrollItemV.setVisibility(View.GONE);
                merchantTitleLayoutV.setVisibility(View.GONE);

                // Only the single-business branch reads get(0), which is safe because size is
                // exactly 1 here.
                BusinessListHeadItem.BusinessBean businessBean = data.getBusiness().get(0);
                bussinessLayoutV.setVisibility(View.VISIBLE);
                cardPicV.loadView(businessBean.card_pic,R.color.image_def);
                merchantNameV.setText(businessBean.getName());
                FrescoResizeUtil.loadPic(merchantGroupIconV,businessBean.group_icon);
                merchantDesV.setText(businessBean.des);
                merchantPhoneV.setText(businessBean.phone);
                merchantHeadV.loadView(businessBean.getHead(),R.color.image_def);
                // With no distance only the address shows; with distance "1.2km" and address "Main
                // St" the text becomes "1.2km | Main St".
                merchantAddressV.setText(TextUtils.isEmpty(businessBean.distance)?businessBean.shop_address :businessBean.distance +" | "+businessBean.shop_address);
            }else{
                bussinessLayoutV.setVisibility(View.GONE);
                picScrollItemV.setVisibility(View.VISIBLE);
                merchantTitleLayoutV.setVisibility(View.VISIBLE);
                // With two or more businesses the whole list goes to the recommend view, and the
                // single card stays hidden.
                merchantRecommendDataView.setData(data.getBusiness());
            }
        }

        // The coupon rows are rebuilt when coupons exist. With an empty list, the title and the
        // line are hidden and the existing rows are removed.
        if(data.getCouponItems() == null  || data.getCouponItems().size() == 0 ){
            couponTitleLayoutV.setVisibility(View.GONE);
            couponLineV.setVisibility(View.GONE);
            // Passing an empty list makes bindCoupon remove every pooled row, so no coupons from
            // an earlier bind remain.
            bindCoupon(new ArrayList<CouponItem>());
        }else{
            couponTitleLayoutV.setVisibility(View.VISIBLE);
            couponLineV.setVisibility(View.VISIBLE);
            bindCoupon(data.getCouponItems());
        }
    }

    /**
     * The joined flag drives label, background and text colour together; the method is called on
     * bind and again after a successful join toggle.
     */
    private void setJoin(BusinessListHeadItem data){
        joinV.setText(data.isjoined()?"已加入":"加入");
        joinV.setBackgroundResource(data.isjoined()?R.drawable.btn_round_grey_border:R.drawable.bg_round_link);
        joinV.setTextColor(data.isjoined()? grey_light :white);
    }

    /**
     * The first loop rebinds existing rows or creates and appends new ones, and the second trims
     * the surplus. With five pooled rows and two coupons, rows 0 and 1 are rebound and rows 4, 3
     * and 2 are removed, leaving two.
     */
    private    void bindCoupon(List<CouponItem> couponItems){
        for (int i = 0; i < couponItems.size(); i++) {
            CouponItem item = couponItems.get(i);
            CouponDataView dataView = null;
            if(typeDataViews.size() > i){
                dataView = typeDataViews.get(i);
            }else{
                // New rows are added to both the pool and couponBoxV, keeping their order in step.
                dataView = new CouponDataView(context);
                typeDataViews.add(dataView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                couponBoxV.addView(dataView.getRootView(), params);
            }
            dataView.setData(item);

        }

        // Walking from the end means each removal takes the last row and never shifts a row the
        // loop has yet to visit; with zero coupons it runs down to index 0 and clears everything.
        for (int i = typeDataViews.size() - 1; i > couponItems.size() - 1; i--) {
            CouponDataView dataView = typeDataViews.get(i);
            typeDataViews.remove(dataView);
            // Each row is reset before its view is detached from couponBoxV.
            dataView.reset();
            couponBoxV.removeView(dataView.getRootView());
        }

    }

    @OnClick(R.id.all_coupon)
    public void allCouponClick(){
        // Reads circleId from the bound item, so it relies on bindView having run with non-null
        // data.
        UrlSchemeProxy.allCoupon(context).circleId(getData().circleId).go();
    }

    @OnClick(R.id.all_merchant)
    public void allMerchantClick(){
        UrlSchemeProxy.allBusiness(context).go();
    }


    @OnClick(R.id.bussiness_layout)
    public void bussinessLayoutClick(){
        // bussiness_layout is visible only when exactly one business exists, so get(0) is the
        // merchant shown on the card.
        UrlSchemeProxy.userHome(context).userId(getData().getBusiness().get(0).getUserId()).go();
    }

    @OnClick(R.id.join)
    public void addClick(){

        // The cast needs context to be an Activity, or it throws ClassCastException; the request
        // is sent from onLogin, after the login check passes.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The current joined state picks the endpoint: the cancel request when joined, the
                // attention request when not.
                Net net = Net.url(getData().isjoined() ? "https://app.example/mag/circle/v1/show/circleCancleAttention" : "https://app.example/mag/circle/v1/show/circleAttention");
                net.param("circle_id", getData().getCircleId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result data) {
                        // On failure the flag and button stay as they were. On success the event
                        // fires first, then the flag is flipped and setJoin redraws the button
                        // from the new value.
                        if (data.success()) {
                            Ioc.get(EventBus.class).fireEvent("circle_join_change");
                            getData().setIsjoined(!getData().isjoined());
                            setJoin(getData());
                        }
                    }
                });
            }
        });
    }

}

/*
 * Shows a merchant's home page for the userId extra, using a single homepage request whose parsed
 * result is kept in beans. Until that request succeeds, beans is null and every click handler
 * returns at once. Likes are kept only on the device, in the "datas" shared preferences under keys
 * suffixed with userId. Follow state is changed through network requests and mirrored into both
 * the views and beans. A bottom web view renders the merchant's HTML content and exposes a WebObj
 * to scripts, with permission results routed back to that WebObj.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.webview.CustomViewCallbackWrapper;
import net.duohuo.webview.FileChooserParamsWrapper;
import net.duohuo.webview.ValueCallbackWrapper;

public class BusinessHomepageActivity extends MagBaseActivity implements MagBizWebView.WebViewEventCallback, WebObj.WebObjCapable {
    @BindView(R.id.layout)
    ViewGroup layoutV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.shop_circle)
    View shopCircle;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.shop_time)
    TextView shopTime;
    @BindView(R.id.leav)
    FrescoImageView leavPic;
    @BindView(R.id.click_count)
    TextView clickCount;
    @BindView(R.id.like_pic)
    ImageView likePic;
    @BindView(R.id.phone)
    TextView phoneTextView;
    @BindView(R.id.shop_count)
    TextView shopCount;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.pic_view)
    LinearLayout pivView;
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;
    @BindView(R.id.youhui_card)
    LinearLayout youhuiCardView;
    @BindView(R.id.youhui_layout)
    LinearLayout youhuiView;
    @BindView(com.umeng.R.id.webView)
    MagBizWebView bottomWebView;
    BusinessHomeBean beans = null;
    boolean loadFinished = false;
    boolean isClick = false;
    @Extra(def = "")
    String userId;
    WebObj webObj;
    UserPreference preference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_homepage_layout);
        setTitle("商家主页");
        // The cover keeps a 16:9 ratio at full screen width. For example, a width of 1080 px gives
        // 9*1080/16 = 607 px tall after integer division.
        int width = IUtil.getDisplayWidth();
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) picV.getLayoutParams();
        param.width = width;
        param.height = 9*width/16;
        picV.setWidthAndHeight(width,param.height);
        picV.setLayoutParams(param);
        // Kept in fields so init and lickClick can read and write the like markers.
        sharedPreferences = getSharedPreferences("datas", Context.MODE_MULTI_PROCESS);
        editor = sharedPreferences.edit();
        editor.commit();
        init();
        // Scripts in bottomWebView reach WebObj under the name MagAndroidClient. webObj must be
        // assigned here before onRequestPermissionsResult or getLocation can use it.
        bottomWebView.addJavascriptInterface(webObj = new WebObj(getActivity(),this), "MagAndroidClient");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // WebObj gets the raw permission results so it can finish requests it started from the
        // page.
        webObj.onHandlerRequestPermissionsResult(requestCode,permissions, grantResults);
    }

    /**
     * Makes one GET request with user_id and fills every section from the parsed BusinessHomeBean.
     * There is no failure branch, so on error the views keep their layout defaults and beans stays
     * null.
     */
    public void init(){
        Net net = Net.url(API.Business.businessHomePage);
        net.param("user_id", userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    BusinessHomeBean bean = JSON.parseObject(result.getData().toJSONString(),BusinessHomeBean.class);
                    // Setting beans is what turns on the click handlers below.
                    beans = bean;
                    picV.loadView(bean.getCoverPic(), R.color.image_def);
                    storeName.setText(bean.getTitle());
                    shopTime.setText(bean.getDes());
                    FrescoResizeUtil.loadPic(leavPic,bean.getGroupIcon());
                    // A non-empty "isLick"+userId value means this device has liked the merchant.
                    // In that case the count shown is the click count stored at the time of the
                    // like plus one. For example, liking at 10 stores 10 and shows 11, whatever
                    // the server now reports.
                    if(TextUtils.isEmpty(sharedPreferences.getString("isLick" + userId,""))){
                        clickCount.setText(bean.getClick() + "喜欢");
                        likePic.setBackgroundResource(R.drawable.merchant_home_like_n);
                    }else{
                        editor.commit();
                        clickCount.setText(sharedPreferences.getInt("number" + userId,0) + 1 + "喜欢");
                        likePic.setBackgroundResource(R.drawable.merchant_home_like);
                    }
                    phoneTextView.setText(bean.getPhone());
                    // Only the first address is shown, and only when the list is non-empty.
                    if(bean.getShopAddresses() != null && bean.getShopAddresses().size() > 0){
                        titleText.setText(bean.getShopAddresses().get(0).getTitle());
                        contentV.setText(bean.getShopAddresses().get(0).getPlaceDes());
                    }
                    shopCount.setText(bean.getShopAddressCount() + "家门店");
                    // The store count is hidden when there is exactly one store.
                    shopCount.setVisibility(bean.getShopAddressCount() ==1 ? View.GONE :View.VISIBLE);
                    int width = IUtil.getDisplayWidth();
                    // Works out how many thumbnails fit in a row. Each thumbnail takes 41dp plus a
                    // 5dp right margin (46dp), after 70dp is reserved. For example, at density 3
                    // and 1080 px: (1080-210)/138 = 6.
                    int coutn = (width - IUtil.dip2px(BusinessHomepageActivity.this,70)) / IUtil.dip2px(BusinessHomepageActivity.this,46);
                    int size = bean.getPhotoAlba().size();
                    // Cleared first so that a reload does not stack thumbnails on top of old ones.
                    pivView.removeAllViews();
                    // Both branches draw the smaller of the album size and the row capacity. For
                    // example, 3 photos draw 3, while 10 photos draw 6 at the width above.
                    if(size<coutn){
                        for(int i=0;i<size;i++){
                            FrescoImageView pic = new FrescoImageView(BusinessHomepageActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IUtil.dip2px(BusinessHomepageActivity.this,41), IUtil.dip2px(BusinessHomepageActivity.this,41));
                            params.rightMargin = IUtil.dip2px(BusinessHomepageActivity.this,5);
                            pic.setLayoutParams(params);
                            pic.loadView(bean.getPhotoAlba().get(i).getPicUrl(),R.color.image_def);
                            pivView.addView(pic);
                        }
                    }else{
                        for(int i=0;i<coutn;i++){
                            FrescoImageView pic = new FrescoImageView(BusinessHomepageActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IUtil.dip2px(BusinessHomepageActivity.this,41), IUtil.dip2px(BusinessHomepageActivity.this,41));
                            params.rightMargin = IUtil.dip2px(BusinessHomepageActivity.this,5);
                            pic.setLayoutParams(params);
                            pic.loadView(bean.getPhotoAlba().get(i).getPicUrl(),R.color.image_def);
                            pivView.addView(pic);
                        }
                    }
                    // Tags are rebuilt from scratch, with one inflated TextView per tag.
                    topicFlowLayoutV.removeAllViews();
                    if(bean.getTags() != null && bean.getTags().size() > 0){
                        for(int i=0;i < bean.getTags().size();i++){
                            TextView tags = (TextView) LayoutInflater.from(BusinessHomepageActivity.this).inflate(R.layout.tags_textview,null);
                            tags.setText(bean.getTags().get(i).getName());
                            topicFlowLayoutV.addView(tags);
                        }
                    }
                    // The coupon section is hidden when the card count is zero. Otherwise at most
                    // three cards are drawn; for example, 5 cards draw 3.
                    if(bean.getBusinessCardCount() == 0){
                        youhuiView.setVisibility(View.GONE);
                        youhuiCardView.setVisibility(View.GONE);
                    }else{
                        youhuiView.setVisibility(View.VISIBLE);
                        youhuiCardView.setVisibility(View.VISIBLE);
                        int acount = ((bean.getBusinessCards().size() > 3 ? 3 : bean.getBusinessCards().size()));
                        for(int i=0;i<acount;i++){
                            View layout = LayoutInflater.from(BusinessHomepageActivity.this).inflate(R.layout.coupon_layout,null);
                            youhuiCardView.addView(layout);
                            // Copied to a final local so each card's listener opens the link of
                            // its own card.
                            final int finalI = i;
                            ((LinearLayout)layout.findViewById(R.id.coupon_layout)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UrlScheme.toUrl(BusinessHomepageActivity.this, bean.getBusinessCards().get(finalI).getLink());
                                }
                            });
                            ((FrescoImageView)layout.findViewById(R.id.youhui_pic)).loadView(bean.getBusinessCards().get(i).getBusinessIcon(),R.color.image_def);
                            ((TextView)layout.findViewById(R.id.youhui_title)).setText(bean.getBusinessCards().get(i).getName());
                            ((TextView)layout.findViewById(R.id.youhui_content)).setText(bean.getBusinessCards().get(i).getDes());
                            ((TextView)layout.findViewById(R.id.surplus_number)).setText("剩余" + bean.getBusinessCards().get(i).getNumber() + "份");
                        }
                    }
                    bean.getBusinessCircleNumber();
                    // The business-circle entry is shown only when the merchant belongs to at
                    // least one circle.
                    shopCircle.setVisibility(bean.getBusinessCircleNumber() == 0 || bean.getBusinessCircleNumber() == 0 ? View.GONE: View.VISIBLE);
                    // Sets the follow button from the server's relation status.
                    bindView(beans.getRelationStatus());
                    // The base URL lets relative links and resources in the merchant's HTML
                    // resolve against the app's host.
                    bottomWebView.loadDataWithBaseURL("https://app.bizcircle.example/",bean.getContent(),"text/html","utf-8",null);
                }
            }
        });
    }
    @OnClick(R.id.pic)
    public void clickPic(){
        if(beans == null) return;
        // Opens the cover's link through the app's URL scheme router.
        UrlScheme.toUrl(this,beans.getCoverPicLink());
    }
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    @OnClick(R.id.like_pic)
    public void lickClick(){
        if(beans == null) return;
        if(TextUtils.isEmpty(sharedPreferences.getString("isLick" + userId,""))){
                int click = SafeJsonUtil.getInteger(beans.getClick());
                likePic.setBackgroundResource(R.drawable.merchant_home_like);
                editor.putString("isLick" + userId,"lick");
                editor.putInt("number" + userId,click);
                editor.commit();
                clickCount.setText(click + 1 + "喜欢");
        }
    }
    @OnClick(R.id.youhui_layout)
    public void YouhuiClick(){
        if(beans == null) return;
        UrlSchemeProxy.allCoupon(BusinessHomepageActivity.this)
                .circleId(beans.getCircleId())
                .go();
    }
    @OnClick({R.id.shop_circle,R.id.address_layout,R.id.guanzhu_layout,R.id.phone_layout,R.id.consultation,R.id.photo_layout})
    public void onClick(View view){
        if(beans == null) return;
        switch (view.getId()){
            case R.id.consultation:
                new ShopPopuView(this,beans).showAtLocation(bottomView, Gravity.CENTER,0,0);
                break;
            case R.id.guanzhu_layout:
                guanzhu();
                break;
            case R.id.address_layout:
                // A single store opens the map screen at the first address, with its coordinates,
                // title, description and the isWatching flag. Any other count opens the store list
                // for userId.
                if(beans.getShopAddressCount() == 1){
                    Intent intent1 = new Intent(this, ChatMapActivity.class);
                    intent1.putExtra("latitude",beans.getShopAddresses().get(0).getLat());
                    intent1.putExtra("longitude",beans.getShopAddresses().get(0).getLng());
                    intent1.putExtra("title",beans.getShopAddresses().get(0).getTitle());
                    intent1.putExtra("des",beans.getShopAddresses().get(0).getPlaceDes());
                    intent1.putExtra("isWatching",true);
                    startActivity(intent1);
                }else{
                    UrlSchemeProxy.storeActivity(this).userId(userId).go();
                }
                break;
            case R.id.phone_layout:
                call();
                break;
            case R.id.photo_layout:
                UrlSchemeProxy.photoActivity(this).title(beans.getTitle()).userId(userId).go();
                break;
            case R.id.shop_circle:
                UrlSchemeProxy.business_circle(BusinessHomepageActivity.this)
                        .userId(userId)
                        .go();
                break;
        }
    }
    /**
     * Asks for confirmation first. Confirming opens the dialer with the number prefilled
     * (ACTION_DIAL does not place the call) and then finishes this activity.
     */
    public void call(){
        IocContainer.getShare().get(IDialog.class).showDialog(getActivity(),"","是否要拨打电话" + beans.getPhone(),"取消","确定",new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if(which == DialogInterface.BUTTON_POSITIVE){
                    Intent intent2 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + beans.getPhone());
                    intent2.setData(data);
                    startActivity(intent2);
                    BusinessHomepageActivity.this.finish();
                }
            }
        });
    }
    private boolean isNoAttention;
    public void guanzhu(){
        // Runs only once the user is logged in. A relation status of -1 sends a follow request
        // straight away. Any other status asks for confirmation and then sends a removal request
        // with remove_his=0.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                isNoAttention = -1 == beans.getRelationStatus();
                if(isNoAttention){
                    attentionToNet("https://app.bizcircle.example/mag/user/v1/UserRelation/fansAdd",false,-1);
                }else{
                    IocContainer.getShare().get(IDialog.class).showDialog(getActivity(),"","是否要取消关注？","否","是",new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            if(which == DialogInterface.BUTTON_POSITIVE){
                                attentionToNet("https://app.bizcircle.example/mag/user/v1/UserRelation/removeRelation",true,0);
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * mark does two jobs: it is the remove_his value, and it picks the new state. -1 (a follow)
     * sets the status to 0, and anything else sets -1. Updating beans as well as the views means
     * the next tap on the follow row takes the opposite branch.
     */
    public void attentionToNet(String url, final boolean removeHis, final int mark){
        Net net = Net.url(url);
        if(removeHis){
            // remove_his is sent only for removals.
            net.param("remove_his",mark);
        }
        net.param("user_id",userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    if(mark == -1){
                        bindView(0);
                        beans.setRelationStatus(0);
                    }else{
                        bindView(-1);
                        beans.setRelationStatus(-1);
                    }
                }
            }
        });
    }
    /**
     * -1 shows the follow label and icon; every other status shows the followed state.
     */
    private void bindView(int status) {
        isNoAttention = -1 == status;
        attentionTextV.setText(isNoAttention ? "关注" : "已关注");
        attentionImg.setImageResource(isNoAttention ? R.drawable.merchant_ciecle_icon_guanzhu3x : R.drawable.merchant_ciecle_icon_yiguanzhu3x);
    }

    /**
     * The web view callbacks are left empty, so this screen does not react to page progress,
     * titles, errors, custom views or file choosers.
     */
    @Override
    public void setRefreshAble(boolean refreshAble) {

    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onPageFinished() {

    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onShowErrorPage() {

    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideCustomView() {

    }

    @Override
    public void onShowCustomView(View view, CustomViewCallbackWrapper customViewCallbackWrapper) {

    }

    @Override
    public void onShowFileChooser(ValueCallbackWrapper<Uri[]> uriValueCallbackWrapper, FileChooserParamsWrapper fileChooserParamsWrapper) {

    }

    @Override
    public void openFileChooser(ValueCallbackWrapper<Uri> uriValueCallbackWrapper, String s, String s1) {

    }

    /**
     * Provides the bottom web view and its base URL to meet the WebObjCapable contract.
     */
    @Override
    public MagBizWebView getWebView() {
        return bottomWebView;
    }
    @Override
    public String getBaseUrl() {
        return bottomWebView.getBaseUrl();
    }

    @Override
    public void getLocation() {
        // Uses request code 4000. When the checker reports permission, webObj is told to go ahead
        // with location. Otherwise nothing happens here, and the outcome of any permission prompt
        // reaches webObj through onRequestPermissionsResult.
        if(new PermissionChecker(getActivity()).hasLocationPermission(4000)){
            webObj.setLocation(true);
        }
    }
}

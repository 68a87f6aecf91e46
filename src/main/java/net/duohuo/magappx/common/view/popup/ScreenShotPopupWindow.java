/*
 * Shows a screenshot preview centered over the activity that closes itself after six seconds.
 * setData loads the image from a local path and decides whether the post button is offered; show
 * displays the popup and schedules the automatic close. Tapping the image or share opens
 * ScreenShotActivity with the path. Tapping post opens ShowPostActivity after login, with the
 * image filled in as rich content for the circle named in the site config. dismiss does nothing
 * once the activity is finishing.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.show.ScreenShotActivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.login.UserApi;

public class ScreenShotPopupWindow extends PopupWindow {

    Activity mActivity;

    SiteConfig siteConfig;

    String mImagePath;

    @BindView(R.id.screen_pic)
    FrescoImageView screenPicV;
    @BindView(R.id.screen_post)
    View screenPostV;
    @BindView(R.id.screen_share)
    View screenShareV;
    public ScreenShotPopupWindow(Activity activity) {
        // Full display width, with height matching the parent.
        super(LayoutInflater.from(activity).inflate(R.layout.screen_shot_layout, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mActivity = activity;
        ShapeUtil.shapeRect(screenShareV, IUtil.dip2px(activity, 15), "#222222");
        ShapeUtil.shapeRect(screenPostV, IUtil.dip2px(activity, 15), "#222222");
        siteConfig = Ioc.get(SiteConfig.class);
    }


    /**
     * An empty path closes the popup and leaves mImagePath as it was; the post button shows only
     * when jump_to_circle is set and the user is logged in.
     */
    public void setData(String imagePath){
        if (TextUtils.isEmpty(imagePath)) {
            dismiss();
            return;
        }

        if(TextUtils.isEmpty(siteConfig.jump_to_circle)|| !UserApi.checkLogin()){
            screenPostV.setVisibility(View.GONE);
        }else {
            screenPostV.setVisibility(View.VISIBLE);
        }

        this.mImagePath = imagePath;
        screenPicV.loadLocalImage(imagePath, R.color.transparent);
    }

    /**
     * The 6 s timer is posted on the image view, so after an earlier close it is still pending and
     * calls dismiss again through the guard below.
     */
    public void show(Activity activity){
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        screenPicV.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 6l *1000);
    }

    /**
     * Skipped when the activity is null or finishing, and any exception from PopupWindow.dismiss
     * is swallowed.
     */
    @Override
    public void dismiss() {
        if(mActivity!= null && !mActivity.isFinishing()){
            try {
                super.dismiss();
            }catch (Exception e){

            }
        }
    }

    @OnClick(R.id.screen_box)
    public void screenBoxClick(){
        dismiss();
    }

    /**
     * The image and the share button lead to the same place: ScreenShotActivity gets the path as
     * "imagePath".
     */
    @OnClick({R.id.screen_share, R.id.screen_pic})
    public void screenShareClick(){
        Intent intent = new Intent(mActivity, ScreenShotActivity.class);
        intent.putExtra("imagePath", mImagePath);
        mActivity.startActivity(intent);
        dismiss();
    }

    /**
     * Runs its body only when UserApi.afterLogin calls back.
     */
    @OnClick(R.id.screen_post)
    public void screenPostClick(){
        UserApi.afterLogin(mActivity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                try {
                    // The path becomes one picture entry (isPic true, isUpload false, url) in a
                    // pic array, wrapped in a richContent array, which ShowPostActivity receives
                    // as predata.
                    JSONObject imgItem = new JSONObject();
                    imgItem.put("isPic", true);
                    imgItem.put("isUpload", false);
                    imgItem.put("url", mImagePath);
                    JSONArray array = new JSONArray();
                    array.add(imgItem);
                    JSONObject imgObject = new JSONObject();
                    imgObject.put("pic", array);
                    JSONArray richContents = new JSONArray();
                    richContents.add(imgObject);
                    JSONObject preData = new JSONObject();
                    preData.put("richContent", richContents);

                    // jump_to_circle is parsed as JSON to get the circle id and name for the post
                    // screen.
                    JSONObject jsonObject = SafeJsonUtil.parseJSONObject(siteConfig.jump_to_circle);
                    Intent intent = new Intent();
                    intent.setClass(mActivity, ShowPostActivity.class);
                    intent.putExtra("circle_id", SafeJsonUtil.getString(jsonObject, "id"));
                    intent.putExtra("circleTitle", SafeJsonUtil.getString(jsonObject, "name"));
                    intent.putExtra("predata", preData.toJSONString());
                    mActivity.startActivity(intent);
                }catch (Exception e){
                    e.getMessage();
                }
                // The popup closes whether or not the post screen could be opened.
                ScreenShotPopupWindow.this.dismiss();
            }
        });
    }
}

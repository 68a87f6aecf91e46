/*
 * Binds one card of a staggered grid from a JSON item, in one of two layouts: a picture
 * advertisement when "_type" is "pic_ad", otherwise a content card with image, text, author,
 * picture count and an applaud control. Each clickable view gets the item JSON as its tag, and the
 * shared listeners read it back from the clicked view to decide where to go or what to post. Image
 * heights come from the picture's stored width and height and are cached back into the picture
 * JSON as "picHeight", so later binds of the same item skip the calculation.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.generic.RoundingParams;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

import static net.duohuo.core.util.SafeJsonUtil.getBoolean;
import static net.duohuo.core.util.SafeJsonUtil.getInteger;
import static net.duohuo.core.util.SafeJsonUtil.getJSONArray;
import static net.duohuo.core.util.SafeJsonUtil.getString;

public class ShowVideoViewHolder extends DataPageRecycleAdapter.MagViewHolder<JSONObject> {

    /**
     * Used to start activities and resolve colors; the applaud listener casts it to Activity, so
     * the holder must be built with an Activity context.
     */
    Context mcontext;

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.icon_play )
    View playV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.head_tag)
    FrescoImageView headTagV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.layout)
    View layoutV;

    @BindView(R.id.applaud_layout)
    LinearLayout applaudV;
    @BindView(R.id.applaud_icon)
    ImageView applaudIconV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(R.id.num)
    TextView numV;

    @BindView(R.id.content_layout)
    View contentLayoutV;

    /**
     * Card image width in pixels: half of the screen width after 30dp of margins, giving two
     * columns.
     */
    int picWidth;
    int roundPx;
    /**
     * Upper limit for a card image height, two thirds of the screen height.
     */
    int maxHeight;

    public ShowVideoViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(
                R.layout.item_staggeredgrid_card, null));
        this.mcontext=context;
        // Example: a 1080px wide screen at density 3 gives (1080 - 90) / 2 = 495.
        picWidth = (IUtil.getDisplayWidth()-IUtil.dip2px(Ioc.getApplicationContext(), 30))/2;
        roundPx = IUtil.dip2px(Ioc.getApplicationContext(), 8); //圆角半径
        // Integer division happens before multiplication, so a 1920px tall screen gives 640 * 2 =
        // 1280.
        maxHeight= IUtil.getDisplayHeight()/3*2;
    }
    /**
     * Items without "video_url" open through the URL scheme proxy by string id; items with a video
     * open the video player with the integer id as "contentId".
     */
    View.OnClickListener itemClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject value = (JSONObject) v.getTag();
            if(TextUtils.isEmpty(getString(value, "video_url"))) {
                    UrlSchemeProxy.showView(mcontext).id(getString(value, "id")).go();
            }
            else{
                Intent intent= new Intent(mcontext, VideoPlayActivity.class);
                intent.putExtra("contentId", getInteger(value, "id"));
                mcontext.startActivity(intent);
            }
        }
    };
    /**
     * Advertisement cards open whatever "link" the item carries through the URL scheme handler.
     */
    View.OnClickListener adClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject value = (JSONObject) v.getTag();
            UrlScheme.toUrl(mcontext,getString(value, "link"));
        }
    };

    /**
     * Same routing as the whole-card listener, attached to the image of content cards.
     */
    View.OnClickListener picClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject value = (JSONObject) v.getTag();
            if(TextUtils.isEmpty(getString(value, "video_url"))) {
                UrlSchemeProxy.showView(mcontext).id(getString(value, "id")).go();
            }
            else{
                Intent intent= new Intent(mcontext, VideoPlayActivity.class);
                intent.putExtra("contentId",getInteger(value,"id"));
                mcontext.startActivity(intent);
            }
        }
    };

    /**
     * Any exception while reading or applying the item is caught and ignored, leaving the views as
     * far as binding got.
     */
    @Override
    public void bindValue(final JSONObject value, int position) {
        try {
            // Ads read their image from "pic_arr" while content items read "pics_arr".
            if("pic_ad".equals(getString(value,"_type"))){
                JSONArray picArr = getJSONArray(value, "pic_arr");
                JSONObject pic = SafeJsonUtil.getJSONObject(picArr, "0");
                int pHeight=0;
                // A stored "picHeight" of zero or a missing one means the height has not been
                // computed yet.
                if (SafeJsonUtil.getInteger(pic, "picHeight") == 0) {
                    // Scales the image to picWidth keeping its aspect ratio: with picWidth 495 and
                    // a 1000x800 image, 495 / 1000 * 800 = 396.
                    pHeight =(int)(((float)picWidth/getInteger(pic, "width"))*getInteger(pic, "height"));
                    if(pHeight>maxHeight){
                        pHeight=maxHeight;
                    }
                    // Writes the result into the item JSON so rebinding after a scroll reuses it.
                    pic.put("picHeight", pHeight);
                }
                else{
                    pHeight= getInteger(pic, "picHeight");
                }


                RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) picV.getLayoutParams();
                layoutParams.height=pHeight;
                // Ads round all four corners since nothing is drawn beneath the image.
                picV.setRoundingParmas(new RoundingParams().setCornersRadii(roundPx, roundPx, roundPx, roundPx));
                picV.setLayoutParams(layoutParams);
                picV. setWidthAndHeight(picWidth, pHeight);
                picV.loadView(API.fixUrl(getString(pic, "url")),R.color.image_def);
                // Hides the text, picture count and play icon that a recycled content card may
                // have left visible.
                contentLayoutV.setVisibility(View.GONE);
                contentV.setVisibility(View.GONE);
                numV.setVisibility(View.GONE);
                playV.setVisibility(View.GONE);
                // Both the card and the image route to the ad link.
                layoutV.setOnClickListener(adClick);
                layoutV.setTag(value);

                picV.setOnClickListener(adClick);
                picV.setTag(value);


            }
            else {
                // Restores views an earlier ad bind may have hidden; text, play icon and count
                // visibility are decided again below.
                contentLayoutV.setVisibility(View.VISIBLE);
                numV.setVisibility(View.VISIBLE);
                playV.setVisibility(View.VISIBLE);
                contentV.setVisibility(View.VISIBLE);
                JSONArray picArr = getJSONArray(value, "pics_arr");
                JSONObject pic = SafeJsonUtil.getJSONObject(picArr, "0");
                int pHeight=0;
                if (SafeJsonUtil.getInteger(pic, "picHeight") == 0) {
                    pHeight =(int)(((float)picWidth/getInteger(pic, "width"))*getInteger(pic, "height"));
                    if(pHeight>maxHeight){
                        pHeight=maxHeight;
                    }
                    // Falls back to a square image when the computed height is zero, for example
                    // when the height field is missing.
                    if(pHeight==0){
                        pHeight=picWidth;
                    }

                    pic.put("picHeight", pHeight);
                }
                else{
                    pHeight= SafeJsonUtil.getInteger(pic, "picHeight");
                }


                RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) picV.getLayoutParams();
                layoutParams.height=pHeight;
                picV.setLayoutParams(layoutParams);

                picV. setWidthAndHeight(picWidth, pHeight);
                // Only the top corners are rounded because the text block sits below the image.
                picV.setRoundingParmas(new RoundingParams().setCornersRadii(roundPx, roundPx, 0, 0));
                picV.loadView(API.fixUrl(getString(pic, "url")),R.color.image_def);
                if(TextUtils.isEmpty(getString(value,"content"))){
                    contentV.setVisibility(View.GONE);
                }
                else {
                    contentV.setVisibility(View.VISIBLE);
                    // Strips anchor labels from the content, then turns topics into links before
                    // the further link detection and underline removal below.
                    contentV.setText(TextFaceUtil.parseTopicLink(TextFaceUtil.removeALabel(getString(value, "content"))));
                }
                TextFaceUtil.addLinks(contentV);

                TextFaceUtil.stripUnderlines(contentV);

                picV.setOnClickListener(picClick);
                picV.setTag(value);
                nameV.setText(getString(value,"user.name"));
                // VIP authors get their configured name color and bold type; others get the light
                // grey normal style.
                boolean vip ="1".equals(getString(value,"user.is_vip"));
                String  vipColor  = getString(value,"user.vip_name_color");
                nameV.setTextColor(vip? SafeJsonUtil.parseColor(vipColor):
                        ContextCompat.getColor(mcontext, R.color.grey_light));

                nameV.setTypeface(Typeface.defaultFromStyle("1".equals(getString(value,"user.is_vip"))? Typeface.BOLD: Typeface.NORMAL));
                headV.loadCircleView( getString(value,"user.head"),R.color.image_def,true);
                layoutV.setOnClickListener(itemClick);
                layoutV.setTag(value);
                // The play icon shows only when the item has a video.
                playV.setVisibility(TextUtils.isEmpty(getString(value,
                        "video_url")) ? View.GONE : View.VISIBLE);
                // A picture count such as "3图" appears only for items without video that hold more
                // than one picture.
                if(TextUtils.isEmpty(getString(value,
                        "video_url"))&& getJSONArray(value, "pics_arr").size()>1){
                    numV.setText(getJSONArray(value, "pics_arr").size() + "图");
                    numV.setVisibility(View.VISIBLE);
                } else{
                    numV.setVisibility(View.GONE);
                }

                // Shows "赞" instead of a number when the count is below one: 0 shows "赞", 5 shows
                // "5".
                clickV.setText(getInteger(value,"applaud_count")<1?"赞":"" + getInteger(value, "applaud_count"));
                applaudV.setOnClickListener(onplaudClick);
                applaudV.setTag(value);
                applaudIconV.setImageResource(getBoolean(value, "is_applaud") ? R.drawable.list_waterfall_icon_zan_f : R.drawable.list_waterfall_icon_zan_n);
                if (!TextUtils.isEmpty(getString(value, "user.cert_pic_url"))) {
                    headTagV.loadView(getString(value, "user.cert_pic_url"), R.color.image_def);
                    headTagV.setVisibility(View.VISIBLE);
                } else {
                    headTagV.setVisibility(View.GONE);
                }

            }

        }catch (Exception e){

        }

    }

    /**
     * Toggles the applaud state once the user is logged in: updates the item JSON and the clicked
     * views right away, then posts add or cancel to the server with an empty result handler.
     */
    View.OnClickListener onplaudClick=new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            UserApi.afterLogin((Activity) mcontext, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    JSONObject value= (JSONObject) v.getTag();
                    boolean isApplaud =getBoolean(value,"is_applaud");
                    // Example: count 4 with is_applaud true becomes 3 and false; count 4 with
                    // is_applaud false becomes 5 and true.
                    value.put("applaud_count",getInteger(value,"applaud_count")+(isApplaud? -1:1));
                    value.put("is_applaud",!isApplaud);

                    // Looked up from the clicked layout so the update lands on the views that were
                    // clicked rather than on whatever item the holder fields show now.
                    TextView clickV = v.findViewById(R.id.click);
                    clickV.setText(getInteger(value,"applaud_count")<1?"赞":"" + getInteger(value, "applaud_count"));
                    ImageView applaudIconV= v.findViewById(R.id.applaud_icon);
                    applaudIconV.setImageResource(getBoolean(value, "is_applaud") ? R.drawable.list_waterfall_icon_zan_f : R.drawable.list_waterfall_icon_zan_n);

                    // The endpoint follows the state before the toggle: add when it was not
                    // applauded, cancel when it was.
                    Net net = Net.url(!isApplaud? "https://app.forum.example/mag/circle/v1/show/contentAddApplaud"
                            : "https://app.forum.example/mag/circle/v1/show/contentCancelApplaud");
                    net.param("content_id", getString(value, "id"));
                    net.showProgress(false);
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                        }
                    });

                }
            });
        }
    };


}

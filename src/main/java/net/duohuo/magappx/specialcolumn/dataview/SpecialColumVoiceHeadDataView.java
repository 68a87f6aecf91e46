/*
 * Shows the header of a voice course from a JSON object: cover, title, author name, and then
 * either a buy bar or play controls. The buy bar shows the price when has_buy is -1; otherwise the
 * play controls appear, with previous and next arrows enabled by the audio_around ids. A name
 * click opens the author's home. Buy goes to BuyRefreshCallback, and the arrows hand the neighbour
 * lesson id to OnchangeMusicListener. Play toggles the player reached through the static
 * VoiceCourseDetailActivity.mBinder, and timeRunnable reposts itself on a Handler to refresh the
 * elapsed and total time each second while playing. The page can restart or stop that loop through
 * showPlaying.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.floatingview.FloatViewService;

public class SpecialColumVoiceHeadDataView extends DataView<JSONObject> {


    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.begin_time)
    TextView beginTime;

    @BindView(R.id.all_time)
    TextView allTimeV;
    @BindView(net.duohuo.core.R.id.up)
    ImageView upV;
    @BindView(R.id.play)
    ImageView playV;
    @BindView(R.id.next_icon)
    ImageView nextIconV;
    @BindView(R.id.play_layout)
    View playLayoutV;
    @BindView(R.id.buy_layout)
    View buyLayoutV;
    @BindView(R.id.buy)
    TextView buyV;

    /**
     * Set through setBuySucessCallback; while it is null, both the post-login refresh and the
     * logged-in buy click do nothing.
     */
    SpecialColumnTextHeadDataView.BuyRefreshCallback buySucessCallback;

    public SpecialColumVoiceHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_voicecouser_head, null);
        this.setView(view);
    }

    public void setBuySucessCallback(SpecialColumnTextHeadDataView.BuyRefreshCallback callback) {
        this.buySucessCallback = callback;
    }

    boolean isRead = false;

    @Override
    public void bindView(JSONObject data) {
        // The cover is 144 by 104 dp converted to pixels for the screen, so at a density of 2 it
        // is 288 by 208 px.
        picV.setWidthAndHeight(IUtil.dip2px(getContext(), 144), IUtil.dip2px(getContext(), 104));
        picV.loadView(SafeJsonUtil.getString(data, "pic_cover"), R.color.image_def);
        titleV.setText(SafeJsonUtil.getString(data, "title"));
        nameV.setText(SafeJsonUtil.getString(data, "user.name"));

        //未购买
        if (SafeJsonUtil.getInteger(data, "has_buy") == -1) {
            playLayoutV.setVisibility(View.GONE);
            buyLayoutV.setVisibility(View.VISIBLE);
            buyV.setText(SafeJsonUtil.getString(data, "price_str"));

        } else {
            playLayoutV.setVisibility(View.VISIBLE);
            buyLayoutV.setVisibility(View.GONE);

            // An empty pre_id or suf_id greys out that arrow and turns off its clicks, so an arrow
            // only responds when a neighbour lesson id is present.
            JSONObject jsonObject = SafeJsonUtil.getJSONObject(data, "audio_around");

            if (TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "pre_id"))) {
                upV.setClickable(false);
                upV.setImageResource(R.drawable.paycolumn_audio_front_f);
            } else {
                upV.setClickable(true);
                upV.setImageResource(R.drawable.paycolumn_audio_front_n);
            }
            if (TextUtils.isEmpty(SafeJsonUtil.getString(jsonObject, "suf_id"))) {
                nextIconV.setClickable(false);
                nextIconV.setImageResource(R.drawable.paycolumn_audio_next_f);
            } else {
                nextIconV.setClickable(true);
                nextIconV.setImageResource(R.drawable.paycolumn_audio_next_n);
            }
        }
    }

    @OnClick(R.id.name)
    public void toUserHome() {
        // Reads user.user_id from the data held by this view and opens that user's home page.
        UrlSchemeProxy.userHome(getContext()).userId(SafeJsonUtil.getString(this.getData(), "user.user_id")).go();
    }

    @OnClick(R.id.buy)
    public void onBuy() {
        // When not logged in, the page gets onRefresh after login instead of a buy URL; when
        // logged in, buy_url goes to onBuyUrl. getContext must be an Activity, or the cast throws.
        if (!UserApi.checkLogin()) {
            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    if (SpecialColumVoiceHeadDataView.this.buySucessCallback != null) {
                        SpecialColumVoiceHeadDataView.this.buySucessCallback.onRefresh();
                    }
                }
            });
        } else {
            if (buySucessCallback != null) {
                buySucessCallback.onBuyUrl(SafeJsonUtil.getString(this.getData(), "buy_url"));
            }
        }
    }

    @OnClick({R.id.next_icon,net.duohuo.core.R.id.up})
    public void changeClick(View v) {
        SafeJsonUtil.getJSONArray(this.getData(), "audio_list");
        String music_id = "";
        // Up reads audio_around.pre_id and next reads audio_around.suf_id by dotted path; any
        // other view leaves music_id empty.
        if (v.getId() == net.duohuo.core.R.id.up) {
            music_id = SafeJsonUtil.getString(this.getData(), "audio_around.pre_id");
            LogUtil.i("xsx", "upId: "+music_id );
        } else if (v.getId() == R.id.next_icon) {
            music_id = SafeJsonUtil.getString(this.getData(), "audio_around.suf_id");
            LogUtil.i("xsx", "nextId: "+music_id );
        }
        // An empty id or a missing listener drops the click, so the page never receives an empty
        // lesson id.
        if (onchangeMusicListener != null && !TextUtils.isEmpty(music_id) ) {
            onchangeMusicListener.onchangeMusicListener(music_id);
        }
    }

    private void iniMediaPlayerFile(String url) {


    }


    /**
     * Created with no Looper argument, so it posts to the thread that builds this view, where
     * timeRunnable may touch the text views.
     */
    Handler handler = new Handler();
    /**
     * While the lesson plays, shows its position and length each second; once it stops, shows the
     * play icon again and stops reposting.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // The binder is a static owned by the course page and can be null; in that case the
            // loop ends just as it does for a paused player.
            FloatViewService.MyBinder binder = VoiceCourseDetailActivity.mBinder;
            if (binder != null && binder.isplaying()) {
                // Positions are divided from milliseconds to whole seconds before formatting, so
                // 65500 ms becomes 65. The loop reposts only on this branch.
                beginTime.setText(TimerUtils.getTime(binder.getPlayPosition() / 1000));
                allTimeV.setText(TimerUtils.getTime(binder.getProgress() / 1000));
                handler.postDelayed(this, 1000);
            } else {
                playV.setImageResource(R.drawable.paycolumn_icon_play);
            }
        }
    };

    @OnClick(R.id.play)
    public void playClick() {
        FloatViewService.MyBinder binder = VoiceCourseDetailActivity.mBinder;
        if (binder == null) return;
        if (binder.isplaying()) {
            binder.pauseMusic();
            playV.setImageResource(R.drawable.paycolumn_icon_play);
        } else {
            binder.playMusic();
            playV.setImageResource(R.drawable.paycolumn_icon_stop);
            // Removing before posting keeps only one loop alive, even if play is pressed again
            // before the previous tick has run.
            handler.removeCallbacks(timeRunnable);
            handler.post(timeRunnable);
        }
    }

    /**
     * The page's player plays the lesson it prepared (暂停, then its position and length each
     * second), or it stands (播放 and where it stands; 00:00 / 00:00 once its window was closed).
     */
    public void showPlaying(boolean playing) {
        // Clearing any pending tick first means repeated calls never leave two loops reposting.
        handler.removeCallbacks(timeRunnable);
        if (playing) {
            playV.setImageResource(R.drawable.paycolumn_icon_stop);
            handler.post(timeRunnable);
        } else {
            FloatViewService.MyBinder binder = VoiceCourseDetailActivity.mBinder;
            playV.setImageResource(R.drawable.paycolumn_icon_play);
            // With no binder, both labels fall back to 0 seconds; otherwise they show the stopped
            // position and length, divided to seconds as in the loop.
            beginTime.setText(TimerUtils.getTime(binder == null ? 0 : binder.getPlayPosition() / 1000));
            allTimeV.setText(TimerUtils.getTime(binder == null ? 0 : binder.getProgress() / 1000));
        }
    }

    /**
     * Receives the neighbour lesson id from changeClick; while it is unset, the arrows do nothing.
     */
    OnchangeMusicListener onchangeMusicListener;
    public void setOnchangeMusicListener(OnchangeMusicListener listener){
        this.onchangeMusicListener = listener;
    }

    public interface OnchangeMusicListener {
        public void onchangeMusicListener(String music_id);
    }


}

/*
 * Shows one audio post as a cover image with play and pause controls, and drives playback through
 * AudioService, which is bound and started from the application context. bindView shows a small
 * overlay when pic_url is set and a bordered big box when it is not. It marks a row as playing
 * when its id equals the static id of the item loaded in the service. startService is reached by a
 * click or by the "startaudioservice" event; it copies the data into a shared Intent, binds
 * mServiceConnection and starts the service. The connection puts a listener on the binder whose
 * callbacks repaint the six views in the static views list, so playback state is shared by every
 * instance and only the most recently captured row is repainted.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.show.service.AudioService;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.specialcolumn.floatingview.FloatingView;

/**
 * Binds a JSONObject read through the keys id, pic_url, duration_str, url and link.
 */
public class AudioCoverDataView extends DataView<JSONObject> {

    @BindView(R.id.audio_cover)
    FrescoImageView audioCoverV;

    @BindColor(R.color.link)
    int link;

    /**
     * The audio_small_* views form the overlay shown on the cover when pic_url is non-empty; the
     * audio_big_* views form the bordered box shown when it is empty.
     */
    @BindView(R.id.audio_small_status)
    ImageView audioSmallStatusV;
    @BindView(R.id.audio_big_status)
    ImageView audioBigStatusV;

    @BindView(R.id.audio_small_animation)
    ImageView audioSmallAnimationV;
    @BindView(R.id.audio_big_animation)
    ImageView audioBigAnimationV;

    @BindView(R.id.audio_small_duration)
    TextView audioSmallDurationV;
    @BindView(R.id.audio_big_duration)
    TextView audioBigDurationV;

    /**
     * Container of the big controls; the constructor gives it a stroke in the link color.
     */
    @BindView(R.id.audio_big_box)
    ConstraintLayout constraintLayoutV;

    /**
     * Groups toggle the visibility of each control set as a whole, so bindView switches layouts
     * with two calls.
     */
    @BindView(R.id.audio_small_group)
    Group audioSmallGroup;
    @BindView(R.id.audio_big_group)
    Group audioBigGroup;


    /**
     * Background of the small overlay, given a translucent black shape in the constructor.
     */
    @BindView(R.id.audio_small_box)
    View audioSmallBox;

    public AudioCoverDataView(Context context, View convertView,boolean isDetail) {
        super(context, convertView);
        this.isDetail = isDetail;
        float listRadius =  MajiaApplication.listRadius;
        // The first four entries are 0 and the last four are listRadius; the array is passed with
        // the colour #4d000000 for the small box background.
        float[] listRadius_ = new float[]{0, 0, 0, 0, listRadius, listRadius, listRadius, listRadius};
        ShapeUtil.setShapeColor(audioSmallBox, "#4d000000", listRadius_);

        ShapeUtil.shapeRectStroke(constraintLayoutV, IUtil.dip2px(context,6),IUtil.dip2px(context,1),link);

        bus = Ioc.get(EventBus.class);

        // Cover width is the screen width minus 20dp, and the height keeps a 346:230 ratio with
        // integer division. For example, width 1060 gives 1060*230/346 = 704.
        ViewGroup.LayoutParams params = audioCoverV.getLayoutParams();
        //设置图片的相对于屏幕的宽高比
        params.width = IUtil.getDisplayWidth() - IUtil.dip2px(context,20);
        params.height  = params.width * 230 / 346;
        audioCoverV.setLayoutParams(params);
        audioCoverV.setWidthAndHeight(params.width,params.height);
        //播放图片染色
        ImageUtil.printRGBA(audioBigStatusV,link);
        ImageUtil.printRGBA(audioBigAnimationV,link);
    }
    /**
     * Lets a caller override the constructor's width while keeping the same 346:230 ratio and
     * integer rounding.
     */
    public void setWidth(int width){
        ViewGroup.LayoutParams params = audioCoverV.getLayoutParams();
        params.width = width;
        params.height  = params.width * 230 / 346;
        audioCoverV.setLayoutParams(params);
        audioCoverV.setWidthAndHeight(params.width,params.height);
    }
    @Override
    public void bindView(JSONObject data) {
        // Null data hides both control groups and leaves the cover as it was, without touching
        // shared playback state.
        if(data == null){
            audioSmallGroup.setVisibility(View.GONE);
            audioBigGroup.setVisibility(View.GONE);
            return;
        }
        PicSetUitl.picWithRadius(audioCoverV);
        //设置边框色
        FrescoUtils.setBorder(audioCoverV);
        audioCoverV.loadView(SafeJsonUtil.getString(data, "pic_url"),R.color.image_def);
        // Exactly one group is visible: an empty or missing pic_url shows the big box, anything
        // else shows the small overlay on the cover.
        audioBigGroup.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(data, "pic_url"))  ? View.VISIBLE : View.GONE);
        audioSmallGroup.setVisibility(!TextUtils.isEmpty(SafeJsonUtil.getString(data, "pic_url")) ? View.VISIBLE : View.GONE);
        //tablayout切换时候刷新帖子
        if(getFragment() != null && getFragment() instanceof BaseFragment){
            ((BaseFragment) getFragment()).setOnUserVisibleHint(new BaseFragment.OnUserVisibleHint() {
                @Override
                public void onUserVisibleHint(boolean isVisibleToUser) {
                    // Each bind installs a new callback on the fragment. When the fragment becomes
                    // visible, both adapters are refreshed, so every row rebinds and the playing
                    // row can capture its views again.
                    if(isVisibleToUser && getAdapter() != null){
                        getAdapter().notifyDataSetChanged();
                    }
                    if(isVisibleToUser && getRecycleAdapter() != null){
                        getRecycleAdapter().notifyDataSetChanged();
                    }
                }
            });
        }

        // A match with the static id, while the intent exists and a binder is connected, means
        // this row's item is the one loaded in the service.
        if(id.equals(SafeJsonUtil.getString(data, "id")) && intent != null  && myBinder != null) {
            // A non-empty tag on the small status view is what every listener callback checks in
            // views.get(0) before repainting.
            audioSmallStatusV.setTag(SafeJsonUtil.getString(data, "id"));
            // The duration tag keeps the full length text so onFinish can restore it after the
            // countdown has overwritten it.
            audioSmallDurationV.setTag(SafeJsonUtil.getString(data, "duration_str"));

           // Only the detail page or a visible fragment takes over the shared views.
           // myBinder.onUpdate() then brings the icons into line with the current play state.
           if( isDetail || ( getFragment() !=null && getFragment().getUserVisibleHint())){
               updateView();
               myBinder.onUpdate();
           }
            // The same capture and update also run when get("voice") returns "1", whatever the
            // fragment's visibility.
            if(get("voice") != null && "1".equals(get("voice"))) {
                updateView();
                 myBinder.onUpdate();
            }

        }else {
            // Any other row gets an empty tag and idle icons, so callbacks that find it at
            // views.get(0) leave it alone.
            audioSmallStatusV.setTag("");
            audioSmallDurationV.setTag(SafeJsonUtil.getString(data, "duration_str"));
            audioSmallStatusV.setImageResource(R.drawable.list_audio_btn_play_white);
            audioBigStatusV.setImageResource(R.drawable.list_audio_btn_play_black);
            audioSmallAnimationV.setImageResource(R.drawable.audio_status_1);
            audioBigAnimationV.setImageResource(R.drawable.audio_status_1_black);
            audioSmallDurationV.setText(SafeJsonUtil.getString(data, "duration_str"));
            audioBigDurationV.setText(SafeJsonUtil.getString(data, "duration_str"));
        }
    }

    /**
     * Replaces the shared list with this instance's six views in a fixed order. Indices 0–1 are
     * the small and big status icons, 2–3 the small and big animation icons, and 4–5 the small and
     * big duration texts. The callbacks address them as i*6+k, and because the list is cleared
     * first, views.size()/6 is 1.
     */
    private void updateView() {
        views.clear();
        views.add(audioSmallStatusV);
        views.add(audioBigStatusV);
        views.add(audioSmallAnimationV);
        views.add(audioBigAnimationV);
        views.add(audioSmallDurationV);
        views.add(audioBigDurationV);
    }

    /**
     * Static, so the binder listener installed by any instance repaints whichever row called
     * updateView last.
     */
    static List<View> views = new ArrayList<>();
    /**
     * Created once by the first startService and reused; each start overwrites its extras.
     */
    public static Intent intent;
    /**
     * Id of the item last handed to the service; the empty string means none, and onFinish resets
     * it to that.
     */
    private static String id ="";
    /**
     * Running frame animators for the icons in views. They are kept so cancelMarkers can stop them
     * before the icons change.
     */
    private static ObjectAnimator smallMarker, bigMarker;
    /**
     * The ServiceConnection currently bound to the application context by this class, or null
     * after onFinish.
     */
    private static ServiceConnection boundConnection;

    /**
     * Cancels and clears both animators; every playback callback except onTimeRemaining and
     * onUpdate calls this first.
     */
    private static void cancelMarkers() {
        if (smallMarker != null) smallMarker.cancel();
        if (bigMarker != null) bigMarker.cancel();
        smallMarker = null;
        bigMarker = null;
    }
    EventBus bus;
    /**
     * True on the detail page, which refreshes through notifyChange() and takes over the shared
     * views even without a visible fragment.
     */
    boolean isDetail;
    /**
     * Refreshes the view, then listens for "startaudioservice"; the event toggles play or pause
     * for this view's data through startService(0).
     */
    public void onResume() {
        notifyChange();
        // Pending "startaudioservice" events are cleared before listening, so an event queued
        // earlier is not handled on registration.
        Ioc.get(EventBus.class).clearEvents("startaudioservice");
        // The key is the simple class name, so all instances use one key, and onStop removes it by
        // the same key.
        bus.registerListener("startaudioservice", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                startService( 0);//0 作播放和暂停
                return super.doInUI(event);
            }
        });
    }

    public void onStop() {
        if (bus != null){
            bus.unregisterListener("startaudioservice", getClass().getSimpleName());
        }
    }
    /**
     * Set by whichever instance's connection connects last; read by every instance in bindView and
     * startService.
     */
    public static AudioService.MyBinder myBinder;
    /**
     * Connection used for both bind and unbind. onServiceConnected stores the binder and attaches
     * the listener whose callbacks repaint the shared views.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (AudioService.MyBinder) service;
            myBinder.setOnPreparedListener(new AudioService.OnPreparedListener() {
                // Set by onCompletion so later onTimeRemaining ticks do not overwrite the elapsed
                // time it shows; every other state callback clears it.
                boolean isOnCompletion;
                // When the track is prepared, playback starts at once and the list or detail view
                // is refreshed so the playing row can rebind and capture its views.
                @Override
                public void onPreparedListener() {
                    isOnCompletion = false;
                    if(myBinder != null )myBinder.playMusic();
                    if(getAdapter() != null){
                        getAdapter().notifyDataSetChanged();
                    }
                    if(getRecycleAdapter() != null){
                        getRecycleAdapter().notifyDataSetChanged();
                    }
                    if(isDetail){
                        notifyChange();
                    }
                }



                // At the end of the track, the icons return to idle and both duration texts show
                // the progress in whole seconds.
                @Override
                public void onCompletion() {
                    isOnCompletion = true;
                    cancelMarkers();
                    // Fewer than six views means no row has captured them yet, so there is nothing
                    // to repaint.
                    if(views == null || views.size() < 6){
                        return;
                    }
                    // An empty tag marks the captured row as not playing, so it is left untouched.
                    if(TextUtils.isEmpty(views.get(0).getTag().toString())){
                        return;
                    }
                    for (int i = 0; i < views.size() / 6; i++) {
                        if (((ImageView)views.get(i * 6)) != null)((ImageView) views.get(i * 6)).setImageResource(R.drawable.list_audio_btn_play_white);
                        if (((ImageView)views.get(i * 6 + 1)) != null )((ImageView) views.get(i * 6 + 1)).setImageResource(R.drawable.list_audio_btn_play_black);
                        if (((ImageView)views.get(i * 6 + 2)) != null )((ImageView) views.get(i * 6 + 2)).setImageResource(R.drawable.audio_status_1);
                        if (((ImageView)views.get(i * 6 + 3)) != null )((ImageView) views.get(i * 6 + 3)).setImageResource(R.drawable.audio_status_1_black);
                        int duration = 0;
                        // Integer division by 1000, e.g. a progress of 95400 becomes 95 and is
                        // shown as "95S"; with no binder it stays 0.
                        if(myBinder != null) duration = myBinder.getProgress() / 1000;
                        if(((TextView) views.get(i * 6 + 4)) != null)((TextView) views.get(i * 6 + 4)).setText(duration+ "S" );
                        if(((TextView) views.get(i * 6 + 5)) != null)((TextView) views.get(i * 6 + 5)).setText(duration + "S" );
                    }
                }

                // On start, the play icons switch to pause icons and both animation icons begin
                // cycling frames.
                @Override
                public void onStart() {
                    isOnCompletion = false;
                    cancelMarkers();
                    if(views == null || views.size() < 6){
                        return;
                    }
                    if(TextUtils.isEmpty(views.get(0).getTag().toString())){
                        return;
                    }
                    for (int i = 0; i < views.size() / 6; i++) {
                        if (((ImageView) views.get(i * 6)) != null)((ImageView) views.get(i * 6)).setImageResource(R.drawable.list_audio_btn_suspend_white);
                        if (((ImageView) views.get(i * 6 + 1)) != null )((ImageView) views.get(i * 6 + 1)).setImageResource(R.drawable.list_audio_btn_suspend_black);
                        if (((ImageView) views.get(i * 6 + 2)) != null){
                            ((ImageView) views.get(i *6 + 2)).setImageResource(R.drawable.audio_animation);
                            // Cycling imageLevel from 1 to 3 steps through the animation
                            // drawable's frames. It runs every 600 ms and repeats until the
                            // icon is reset.
                            ObjectAnimator marker = smallMarker = ObjectAnimator.ofInt(((ImageView) views.get(i *6 + 2)), "imageLevel", new int[]{1, 3});
                            marker.setRepeatCount(ObjectAnimator.INFINITE);
                            marker.setInterpolator(new LinearInterpolator());
                            marker.setRepeatMode(ObjectAnimator.RESTART);
                            marker.setDuration(600);
                            marker.start();
                        }
                        if (((ImageView) views.get(i * 6 + 3)) != null)  {
                            ((ImageView) views.get(i * 6 + 3)).setImageResource(R.drawable.audio_animation_black);
                            // Same frame cycle for the big box; the loop runs once over six views,
                            // so each field holds the only animator of its kind.
                            ObjectAnimator marker = bigMarker = ObjectAnimator.ofInt(((ImageView) views.get(i * 6 + 3)), "imageLevel", new int[]{1, 3});
                            marker.setRepeatCount(ObjectAnimator.INFINITE);
                            marker.setInterpolator(new LinearInterpolator());
                            marker.setRepeatMode(ObjectAnimator.RESTART);
                            marker.setDuration(600);
                            marker.start();
                        }
                    }
                }

                // On stop, the icons return to idle; the duration texts keep their last values.
                @Override
                public void onStop() {
                    isOnCompletion = false;
                    cancelMarkers();
                    if(views == null || views.size() < 6){
                        return;
                    }
                    if(TextUtils.isEmpty(views.get(0).getTag().toString())){
                        return;
                    }
                    for (int i = 0; i < views.size() / 6; i++) {
                        if (((ImageView) views.get(i * 6)) != null)((ImageView) views.get(i * 6)).setImageResource(R.drawable.list_audio_btn_play_white);
                        if (((ImageView) views.get(i * 6 + 1)) != null )((ImageView) views.get(i * 6 + 1)).setImageResource(R.drawable.list_audio_btn_play_black);
                        if (((ImageView) views.get(i * 6 + 2)) != null )((ImageView) views.get(i * 6 + 2)).setImageResource(R.drawable.audio_status_1);
                        if (((ImageView) views.get(i * 6 + 3)) != null )((ImageView) views.get(i * 6 + 3)).setImageResource(R.drawable.audio_status_1_black);
                    }
                }

                // On error, the icons are reset the same way as on stop, and the duration text is
                // left unchanged.
                @Override
                public void onError() {
                    isOnCompletion = false;
                    cancelMarkers();
                    if(views == null || views.size() < 6){
                        return;
                    }
                    if(TextUtils.isEmpty(views.get(0).getTag().toString())){
                        return;
                    }
                    for (int i = 0; i < views.size() / 6; i++) {
                        if (((ImageView) views.get(i * 6)) != null)((ImageView) views.get(i * 6)).setImageResource(R.drawable.list_audio_btn_play_white);
                        if (((ImageView) views.get(i * 6 + 1)) != null )((ImageView) views.get(i * 6 + 1)).setImageResource(R.drawable.list_audio_btn_play_black);
                        if (((ImageView) views.get(i * 6 + 2)) != null )((ImageView) views.get(i * 6 + 2)).setImageResource(R.drawable.audio_status_1);
                        if (((ImageView) views.get(i * 6 + 3)) != null )((ImageView) views.get(i * 6 + 3)).setImageResource(R.drawable.audio_status_1_black);
                    }
                }

                // Writes the remaining seconds, e.g. 42 gives "42S", into both duration texts.
                @Override
                public void onTimeRemaining(int timeRemaining) {
                    // Ticks after completion are ignored, so the completion time stays visible.
                    if(isOnCompletion){
                        return;
                    }
                    if(views == null || views.size() < 6){
                        return;
                    }
                    if(TextUtils.isEmpty(views.get(0).getTag().toString())){
                        return;
                    }
                    for (int i = 0; i < views.size() / 6; i++) {
                        if(((TextView) views.get(i * 6 + 4)) != null)  ((TextView) views.get(i * 6 + 4)).setText(timeRemaining + "S" );
                        if(((TextView) views.get(i * 6 + 5)) != null)  ((TextView) views.get(i * 6 + 5)).setText(timeRemaining + "S" );
                    }
                }

                // Triggers the binder's onStart or onStop according to whether it is playing;
                // bindView calls this to repaint a newly captured row.
                @Override
                public void onUpdate() {
                    if(myBinder != null){
                        if(myBinder.isplaying()) myBinder.onStart();
                        else myBinder.onStop();
                    }
                }

                // When the service finishes, the shared state is torn down: the id is cleared, the
                // idle icons and full durations are restored, the views list is emptied, and the
                // service is unbound and stopped.
                @Override
                public void onFinish() {
                    // Clearing id first means no row matches the playing item on its next bind.
                    id = "";
                    cancelMarkers();
                    try {
                        if(views != null && views.size() >= 6
                                && !TextUtils.isEmpty(views.get(0).getTag().toString())){
                            for (int i = 0; i < views.size() / 6; i++) {
                                if (((ImageView) views.get(i * 6)) != null)((ImageView) views.get(i * 6)).setImageResource(R.drawable.list_audio_btn_play_white);
                                if (((ImageView) views.get(i * 6 + 1)) != null )((ImageView) views.get(i * 6 + 1)).setImageResource(R.drawable.list_audio_btn_play_black);
                                if (((ImageView) views.get(i * 6 + 2)) != null )((ImageView) views.get(i * 6 + 2)).setImageResource(R.drawable.audio_status_1);
                                if (((ImageView) views.get(i * 6 + 3)) != null )((ImageView) views.get(i * 6 + 3)).setImageResource(R.drawable.audio_status_1_black);
                                // both durations are reset from the tag of the small duration view
                                if (((TextView) views.get(i * 6 + 4)) != null) ((TextView) views.get(i * 6 + 4)).setText(views.get(i * 6 + 4).getTag() + "" );
                                if (((TextView) views.get(i * 6 + 5)) != null)((TextView) views.get(i * 6 + 5)).setText(views.get(i * 6 + 4).getTag() + "" );
                            }
                            // Emptied so later callbacks return at the size check until a row
                            // captures views again.
                            views.clear();
                        }
                        Activity activity = (Activity) getContext();
                        // Cleared before unbinding, so the next startService does not try to
                        // unbind this connection again.
                        boundConnection = null;
                        activity.getApplicationContext().unbindService(mServiceConnection);
                        activity.getApplicationContext().stopService(intent);
                    }catch (Exception e){
                        // A failure here, such as a context that is not an Activity or a
                        // connection that is not bound, is only logged, and the steps after it are
                        // skipped.
                        LogUtil.i("audio", "ee: " + e.getMessage());
                    }
                }
            });
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    String url = "http://media.example/audio/sample.mp3";//播放链接
    /**
     * Both status icons start or toggle playback of this view's item.
     */
    @OnClick({R.id.audio_small_status, R.id.audio_big_status})
    public void audioCoverNoxClick(View view){
        // Items with id "-100" do not react to the click.
        if(getData() != null && "-100".equals(SafeJsonUtil.getString(getData(), "id"))){
            return;
        }
        // These two events are fired before this view starts its own playback.
        Ioc.get(EventBus.class).fireEvent("closefloatviewservice");
        Ioc.get(EventBus.class).fireEvent("voiceplaybackservice");
        // Status 1 clears the binder's id instead of toggling; status 0 toggles play and pause for
        // an item that is already loaded.
        startService( view.getId() == R.id.audio_refresh ? 1 : 0);//0 作播放和暂停
    }

    /**
     * Fires once after 5 s and collapses the floating menu that startService expanded: menu_shrink
     * is shown and menu_box hidden.
     */
    CountDownTimer timer = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            timer.cancel();
            if (FloatingView.get() != null
                    && FloatingView.get().getView() != null)FloatingView.get().getView().findViewById(R.id.menu_shrink).setVisibility(View.VISIBLE);
            if (FloatingView.get() != null
                    && FloatingView.get().getView() != null)FloatingView.get().getView().findViewById(R.id.menu_box).setVisibility(View.GONE);
        }
    };

    /**
     * Makes this row the playing one and binds and starts the service with its data. It also
     * refreshes the list or detail view so the icons follow. Any exception ends the method without
     * logging, and the remaining steps are skipped.
     */
    private void startService(int status) {
        try {
            // This row's views are captured first, so the callbacks fired by the binder below
            // repaint this row.
            updateView();
            // The toggle only applies when the service already holds this item; a different item
            // gets a new start below.
            if(myBinder != null && id.equals(SafeJsonUtil.getString(getData(), "id"))){
                if(status == 1) {
                    myBinder.setId("");
                }else {
                    if(myBinder.isplaying())  myBinder.pauseMusic();
                    else   myBinder.playMusic();
                }

            }
            // Switching to a different item expands the floating menu and starts the 5 s timer
            // that collapses it.
            if(!id.equals(SafeJsonUtil.getString(getData(), "id")) && FloatingView.get() != null
                    && FloatingView.get().getView() != null){
                FloatingView.get().getView().findViewById(R.id.menu_shrink).setVisibility(View.GONE);
                FloatingView.get().getView().findViewById(R.id.menu_box).setVisibility(View.VISIBLE);
                timer.start();
            }
            // The static id and the tag are updated before binding, so bindView and the callbacks
            // treat this row as the playing one.
            id = SafeJsonUtil.getString(getData(), "id");
            audioSmallStatusV.setTag(SafeJsonUtil.getString(getData(), "id"));
            // The shared intent carries the id, stream url, cover and link of the chosen item to
            // the service.
            if(intent == null) intent = new Intent(getContext(), AudioService.class);
            intent.putExtra("id",id);
            intent.putExtra("url",SafeJsonUtil.getString(getData(), "url"));
            intent.putExtra("pic",SafeJsonUtil.getString(getData(), "pic_url"));
            intent.putExtra("link",SafeJsonUtil.getString(getData(), "link"));
            Activity activity = (Activity) getContext();
            // A connection still bound from another instance is unbound first, so this class holds
            // one binding at a time.
            if (boundConnection != null && boundConnection != mServiceConnection) {
                ServiceConnection previous = boundConnection;
                boundConnection = null;
                activity.getApplicationContext().unbindService(previous);
            }
            // Binding through the application context with BIND_AUTO_CREATE creates the service if
            // needed, and starting it keeps it running until onFinish calls stopService.
            activity.getApplicationContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
            boundConnection = mServiceConnection;
            activity.getApplicationContext().startService(intent);
            if(getAdapter() != null){
                getAdapter().notifyDataSetChanged();
            }
            if(getRecycleAdapter() != null){
                getRecycleAdapter().notifyDataSetChanged();
            }
            if(isDetail){
                notifyChange();
            }
        }catch (Exception e){

        }
    }
    /**
     * Optional RecyclerView adapter set by the owner; it is refreshed alongside getAdapter()
     * whenever playback state changes.
     */
    public DataPageRecycleAdapter recycleAdapter;

    public DataPageRecycleAdapter getRecycleAdapter() {
        return recycleAdapter;
    }

    public void setRecycleAdapter(DataPageRecycleAdapter recycleAdapter) {
        this.recycleAdapter = recycleAdapter;
    }
}

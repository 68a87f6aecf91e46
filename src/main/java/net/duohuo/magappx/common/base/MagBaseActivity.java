/*
 * Base activity for the app's screens, setting up window styling, status-bar handling, screenshot
 * sharing, eye-protection cover, font scaling, analytics and a shared floating player view.
 * onCreate greys the window when the site config asks for it, styles the status bar on every
 * screen except IndexTabActivity, starts a screenshot listener and registers for eye-protection
 * changes. setContentView builds the navigator bar, binds views and shows a blocking dialog when
 * the "authorize" extra that startActivity stamps on outgoing intents is false. onResume records
 * the current activity, schedules the clipboard check and a delayed floating-view update, and
 * onDestroy clears the listeners and handler callbacks set up earlier.
 */
package net.duohuo.magappx.common.base;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.circle.show.dataview.AudioCoverDataView;
import net.duohuo.magappx.common.comp.navibar.NavigatorBar;
import net.duohuo.magappx.common.listener.ScreenShotListenManager;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.WordOfCommandPopwindow;
import net.duohuo.magappx.common.view.popup.ScreenShotPopupWindow;
import net.duohuo.magappx.live.LiveDetailActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.user.UserPhotoDetailActivity;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.specialcolumn.VideoCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.floatingview.FloatingView;
import net.duohuo.magappx.video.VideoDetailActivity;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;
import net.duohuo.magappx.video.videorecord.VideoRecordActivity;

public class MagBaseActivity extends SwipeBackActivity {

    /**
     * Static; set to the most recently resumed instance in onResume and not cleared anywhere in
     * this class.
     */
    public  static  MagBaseActivity currentActivity;
    /**
     * While true, onResume does not schedule the clipboard code check.
     */
    public static boolean skipClipboard=false;
    /**
     * Last font scale computed by getResources or attachBaseContext, e.g. 1.1 for font index 2.
     */
    public static float value=1;
    /**
     * Must be set before setContentView, because that is where NavigatorBar.init runs.
     */
    boolean hasNavigatorBar = true;
    NavigatorBar navigatorBar;
    /**
     * Non-null while a loading dialog is showing; showProgress uses it to avoid stacking dialogs.
     */
    DialogFragment progressDialog;
    /**
     * Created lazily by postDelay; its pending callbacks are removed in onDestroy.
     */
    Handler handler;
    private ScreenShotListenManager manager;
    /**
     * Static and shared by all instances: set when the swipe-back layout reports state 0 at 0
     * percent scroll, makes the next onResume skip attaching the floating view, then is reset
     * there.
     */
    private static boolean cancleEnable = false;

    /**
     * Runs mRunnable 500 ms after each resume; cleared in onDestroy.
     */
    public Handler mHandler = new Handler();
    /**
     * Shows the collapsed floating view on most screens and hides it on the listed media, chat and
     * post screens; on a subset of those it also pauses audio.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing when no floating view or view instance exists yet.
            if (FloatingView.get() != null && FloatingView.get().getView() != null) {
                //禁用部分界面浮动窗口
                if (!(getActivity() instanceof VoiceCourseDetailActivity) && !(getActivity() instanceof ChatView)
                        && !(getActivity() instanceof VideoDetailActivity)
                        && !(getActivity() instanceof VideoCourseDetailActivity)
                        && !(getActivity() instanceof VideoPlayActivity)
                        && !(getActivity() instanceof VideoPicActivity)
                        && !(getActivity() instanceof UserPhotoDetailActivity)
                        && !(getActivity() instanceof ShowPostActivity)
                        && !(getActivity() instanceof ShotVideoActivity)
                        && !(getActivity() instanceof VideoRecordActivity)
                        && !(getActivity() instanceof LiveDetailActivity)) {
                    // Shrunk menu shown and the expanded box hidden, so the view always reappears
                    // collapsed.
                    FloatingView.get().getView().setVisibility(View.VISIBLE);
                    FloatingView.get().getView().findViewById(R.id.menu_shrink).setVisibility(View.VISIBLE);
                    FloatingView.get().getView().findViewById(R.id.menu_box).setVisibility(View.GONE);
                    FloatingView.get().add().updateView();

                } else {
                    FloatingView.get().getView().setVisibility(View.GONE);
                    // VoiceCourseDetailActivity, VideoDetailActivity and LiveDetailActivity only
                    // hide the view; the screens below also pause audio.
                    if (getActivity() instanceof ChatView||getActivity() instanceof VideoCourseDetailActivity
                            || getActivity() instanceof VideoPlayActivity
                            || getActivity() instanceof VideoPicActivity
                            || getActivity() instanceof UserPhotoDetailActivity
                            || getActivity() instanceof ShowPostActivity
                            || getActivity() instanceof ShotVideoActivity
                            || getActivity() instanceof VideoRecordActivity) {
                        // Each binder is checked on its own and paused only if it reports it is
                        // playing.
                        if (VoiceCourseDetailActivity.mBinder != null) {
                            if (VoiceCourseDetailActivity.mBinder.isplaying()) {
                                VoiceCourseDetailActivity.mBinder.pauseMusic();
                            }
                        }
                        if(AudioCoverDataView.myBinder != null) {
                            if (AudioCoverDataView.myBinder.isplaying()) {
                                AudioCoverDataView.myBinder.pauseMusic();
                            }
                        }
                    }
                }

            }
        }
    };
    /**
     * Runs the clipboard-check runnable; cleared in onDestroy.
     */
    public Handler handlers = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IUtil.init(this);
        setSwipeBackEnable(true);
        LogUtil.i("zmhzjy", getActivity().getClass().getSimpleName());

        // A saturation-0 colour matrix set as the hardware layer paint of the decor view renders
        // every child in greyscale.
        if(Ioc.get(SiteConfig.class).isGlobeGrey()){
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        // The three version checks run in order, so on M and above all apply and later ones
        // override earlier ones: KitKat adds the translucent flag, Lollipop clears it and draws a
        // semi-transparent bar behind the layout, M switches to dark icons on a fully transparent
        // bar.
        if(!(getActivity() instanceof IndexTabActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if(!(getActivity() instanceof IndexTabActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.parseColor("#22000000"));
        }
        if(!(getActivity() instanceof IndexTabActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.parseColor("#00000000"));
        }

        //截屏分享弹窗
        try {
            // One popup per activity, reused for every screenshot; setup failures are swallowed so
            // the screen still opens.
            final ScreenShotPopupWindow shotPopupWindow = new ScreenShotPopupWindow(getActivity());
            manager = ScreenShotListenManager.newInstance(getActivity());//创建截图监听管理器对象
            manager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                @Override
                public void onShot(String imagePath) {
                    // The callback can arrive after the activity is gone.
                    if(null == getActivity() || getActivity().isDestroyed()){
                        return;
                    }
                    // Every live instance has its own listener, so only the activity
                    // ActivityManager reports as current shows the popup.
                    if(Ioc.get(ActivityManager.class).getCurrentActivity()!=getActivity()) return;
                    shotPopupWindow.setData(imagePath);
                    shotPopupWindow.show(getActivity());
                }
            });
            //开启监听
            manager.startListen();
        } catch (Exception e) {
        }

        // Keyed by simple class name and removed with the same key in onDestroy, so two live
        // instances of one class share a key.
        Ioc.get(EventBus.class).registerListener("protect_eye_mode_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event data) {
                setNightViewMod(Ioc.get(AppPreference.class).isProtectEye);
                return super.doInUI(data);
            }
        });


        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {
                if(state == 0 && scrollPercent == 0){
                    cancleEnable = true;
                }
            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
            }

            @Override
            public void onScrollOverThreshold() {
            }
        });

    }


    boolean skipPostCreate;

    public void setSkipPostCreate() {
        skipPostCreate = true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (skipPostCreate) return;
        // Runs after the layout is inflated, so the protect_eye_cover view can be found.
        setNightViewMod(Ioc.get(AppPreference.class).isProtectEye);
    }

    protected void setNightViewMod(boolean isNightMod) {
        // Screens without a protect_eye_cover view are left unchanged.
        View view = findViewById(R.id.protect_eye_cover);
        if (view != null) {
            view.setVisibility(isNightMod ? View.VISIBLE : View.GONE);
        }
    }

    /**
     *获取根布局节点
     *适用于
     * 通栏、全屏、轮播、自定义布局。
     *等需要获取跟布局根身的需求
     */
    public ViewGroup getRootView() {
        return (ViewGroup) getWindow().getDecorView();
    }


    public void hasNavigatorBar(boolean hasNavigatorBar) {
        this.hasNavigatorBar = hasNavigatorBar;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (hasNavigatorBar) {
            navigatorBar = NavigatorBar.init(this);
        }
        // Binding happens after super.setContentView so the views exist; the navigator bar is
        // built first too.
        ButterKnife.bind(this);
        ProxyTool.inject(this);
        
        // The extra defaults to true, so intents that did not pass through startActivity here are
        // allowed; false shows a non-cancelable dialog whose button finishes the activity.
        if(!getIntent().getBooleanExtra("authorize",true)){
        	Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "抱歉，该功能暂无权限使用，请联系客服开通", "确定", "", new DialogCallBack() {

				@Override
				public void onClick(int which) {
					finish();
				}
			}).setCancelable(false);
        }

        if(!(getActivity() instanceof IndexTabActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            View statue_bar = findViewById(R.id.blank_for_statue);
            // Layouts without blank_for_statue make getLayoutParams throw, which the catch
            // absorbs, and the null check below then skips the rest.
            try {
                ViewGroup.LayoutParams params = statue_bar.getLayoutParams();
                params.height = IUtil.getStatusHeight();
                // The status height is applied only when it lies strictly between 18 and 50 dp,
                // e.g. 24 dp is applied and 60 dp is not.
                if (params.height < IUtil.dip2px(getActivity(), 50) && params.height > IUtil.dip2px(getActivity(), 18)) {
                    statue_bar.setLayoutParams(params);
                }
            } catch (Exception e) {

            }
            if (statue_bar != null) {
                statue_bar.setVisibility(View.VISIBLE);
                // White on M and above, where onCreate set dark status-bar icons; semi-transparent
                // grey below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    statue_bar.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    statue_bar.setBackgroundColor(Color.parseColor("#22000000"));
                }
            }
        }


        Map<String, Object> maps = new HashMap<>();
        maps.put("um_key_ADID", "true");
        maps.put("um_key_ADLocation", "true");
        maps.put("um_key_ADCategory", "true");
        maps.put("Um_Key_UserID", "true");
        maps.put("Um_Key_UserLevel", "true");
        MobclickAgent.onEventObject(this, "Um_Event_ADExposure0000000000000", maps);

        Map<String, Object> map = new HashMap<>();
        map.put("um_key_ADID", "12");
        map.put("um_key_ADLocation", "create");
        map.put("um_key_ADCategory", "free");
        map.put("Um_Key_UserID", "12");
        map.put("Um_Key_UserLevel", "12");
        MobclickAgent.onEventObject(this, "ADExposure0000000000000000", map);
    }
    /**
     * 根据传递进来的暗号进行请求，获取对应的弹窗所需内容
     * @param code
     */
    public void openPopwindow(String code) {
        // Asks the server for the popup matching the code; failed results are ignored.
        Net net = Net.url("https://app.sample-site.example/mag/operative/v1/CodeWord/discernCodeWord");
        net.param("code",code);

        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
               if(!result.success()){
                  return;
               }
                JSONObject json = result.json();

               JSONObject data = SafeJsonUtil.getJSONObject(json,"data");

                // The popup is built only while an activity reference is available.
                if (getActivity()!=null){
                    showPopwindow(data);
                }

            }
        });

    }

    public void showPopwindow(JSONObject data){
        WordOfCommandPopwindow wordOfCommandPopwindow =  new WordOfCommandPopwindow(this,data);

        wordOfCommandPopwindow.show(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unInjectEvent in onPause.
        ProxyTool.injectEvent(this);
        currentActivity=this;
        MobclickAgent.onResume(this);

        // Checks the clipboard 1 s after resume only while IndexTabActivity.isShow is set; the
        // runnable clears that flag, so the check runs once until it is set again.
        if(IndexTabActivity.isShow && !skipClipboard){
            handlers.postDelayed(runnable,1000);
        }

        // Skipped once after the swipe listener sets the flag, which is then reset so later
        // resumes attach again.
        if(!cancleEnable ){
            FloatingView.get().attach(getActivity());
        }

        cancleEnable = false;
        // Delayed so the floating view state is updated after the screen has settled.
        mHandler.postDelayed(mRunnable, 500);//延迟更新浮动窗口的显示状态
    }

    @Override
    protected void onPause() {
        super.onPause();
        ProxyTool.unInjectEvent(this);

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each cleanup step is null-checked and any exception ignored; the event bus
        // unregistration sits outside the try so it runs even if one of them fails.
        try {
            if(manager != null){
                manager.stopListen();
            }
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
            }
            if(handlers != null){
                handlers.removeCallbacksAndMessages(null);
            }
            if(mHandler != null){
                mHandler.removeCallbacksAndMessages(null);
            }

           FloatingView.get().detach(getActivity());

        } catch (Exception e) {

        }
        Ioc.get(EventBus.class).unregisterListener("protect_eye_mode_change", getClass().getSimpleName());
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title becomes empty before encoding.
        if (title == null) {
            title = "";
        }
        //%后不是两位十六进制数时，将%转义为%25
        title = title.toString().replaceAll("%(?![0-9a-fA-F]{2})", "%25");
        // After the escape above, e.g. "50%off%20" becomes "50%25off%20" and decodes to "50%off "
        // instead of throwing; URLDecoder also turns "+" into a space.
        try {
            title = URLDecoder.decode(title.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        super.setTitle(title);
        // The navigator bar, when present, gets the same decoded title.
        if (getNavigator() != null) {
            getNavigator().setTitle(title);
        }
    }

    public NavigatorBar getNavigator() {
        return navigatorBar;
    }

    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(this, msg);
    }


    @Override
    public void finish() {

        // Adds a right-slide exit animation and hides the soft keyboard on every finish.
        super.finish();

        overridePendingTransition(R.anim.alpha_in, R.anim.push_right_out);

        System.gc();
        IUtil.hideSoftInput(getWindow().getDecorView());
    }

    /**
     * Calls the superclass finish directly, so no custom animation or keyboard hiding happens.
     */
    public void finishWithoutAnim() {
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            // Stamps the permission result that the target's setContentView reads; any exception
            // is swallowed, so a failed start does nothing visible.
            intent.putExtra("authorize", AppAbilitySplit.judgeIntent(intent));
            super.startActivity(intent);
            System.gc();
            // The four listed targets open without animation and others slide in from the right;
            // an intent with no explicit component makes getComponent return null, and that
            // exception is swallowed after the start, leaving the default transition.
            if(intent!=null&&("net.duohuo.magappx.circle.show.SearchTopicActivity".equals(intent.getComponent().getClassName()) || "net.duohuo.magappx.circle.circle.AllCircleActivity".equals(intent.getComponent().getClassName()) || "net.duohuo.magappx.circle.show.BottomSheetFragmentDisplayActivity".equals(intent.getComponent().getClassName())
                    || "net.duohuo.magappx.common.activity.AtFansActivity".equals(intent.getComponent().getClassName()))){
                overridePendingTransition(0, 0);
            }else {
                overridePendingTransition(R.anim.push_right_in, R.anim.alpha_out);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void startActivityForResult(Intent intent, int reqst) {
        try {
            // Unlike startActivity, no "authorize" extra is added, so targets opened here see the
            // default true.
            super.startActivityForResult(intent, reqst);

            if(intent!=null&&("net.duohuo.magappx.circle.show.SearchTopicActivity".equals(intent.getComponent().getClassName()) || "net.duohuo.magappx.circle.circle.AllCircleActivity".equals(intent.getComponent().getClassName()) || "net.duohuo.magappx.circle.show.BottomSheetFragmentDisplayActivity".equals(intent.getComponent().getClassName())
                    || "net.duohuo.magappx.common.activity.AtFansActivity".equals(intent.getComponent().getClassName()))){

                overridePendingTransition(0, 0);
            }else {
                overridePendingTransition(R.anim.push_right_in, R.anim.alpha_out);
            }
        } catch (Exception e) {
        }
        System.gc();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share and login callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 类似IActivity的显示Loading框
     *
     * @param msg
     */
    public void showProgress(String msg) {
        // Calls made while a dialog is showing are ignored, including their message.
        if (progressDialog != null) {
            return;
        }
        progressDialog = Ioc.get(IDialog.class).showProgress(this, msg);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            try {
                // dismissAllowingStateLoss still works after onSaveInstanceState; the field is
                // nulled afterwards so the next showProgress creates a new dialog.
                progressDialog.dismissAllowingStateLoss();
            } catch (Exception e) {

            }
            progressDialog = null;
        }
    }

    public void postDelay(Runnable run,long time){
        // Handler created on first use and cleared in onDestroy.
        if(handler == null){
            handler = new Handler();
        }
        handler.postDelayed(run,time);
    }

    public Bundle getArguments(){
        // A fresh empty Bundle on each call, so values put into it are not kept.
        Bundle bundle =new Bundle();
        return  bundle;
    }


    //解决在7.0及以下设置字体
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // On N and below the scale is recomputed on every call from the cached index, defaulting
        // to font_size - 1: index 0 gives 0.9, index 3 gives 1.2.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            Configuration config = res.getConfiguration();
            int fontSettingIndex = CacheUtils.getInt(getActivity(),CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1);
            config.fontScale = 0.9f + (fontSettingIndex * 0.1f);
            res.updateConfiguration(config,res.getDisplayMetrics());
            value=config.fontScale;
        }
        return res;
    }

    //解决在7.0以上设置字体
    @Override
    protected void attachBaseContext(Context context) {
        // Above N the scale is applied once, through a configuration context created when the base
        // context is attached.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration configuration = context.getResources().getConfiguration();
            int fontSettingIndex = CacheUtils.getInt(context,CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1);
            configuration.fontScale = 0.9f + (fontSettingIndex * 0.1f);
            value=configuration.fontScale;
            super.attachBaseContext(context.createConfigurationContext(configuration));
        }else{
            super.attachBaseContext(context);
        }
    }

    /**
     * Lets inner classes and listeners reach the enclosing activity.
     */
    public MagBaseActivity getActivity() {
        return this;
    }

    /**
     * 检查剪贴板中的口令
     *
     */
    public Runnable runnable=new Runnable() {
        // Clears IndexTabActivity.isShow after checking, so the check is not repeated on later
        // resumes.
        public void run() {
            TextFaceUtil.clipboardCheck(getBaseContext());
            IndexTabActivity.isShow=false;
        }
    };


    /**
     * 是否进入小窗模式
     */
    public void videoModeChange(boolean isIn){

    }

}

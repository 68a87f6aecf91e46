/*
 * Shows one audio lesson as a header data view above a comment list. load refreshes the comments
 * for contentId and fetches the lesson. When can_view is true, load starts FloatViewService with
 * the lesson JSON and binds to it, and the binder plays the track once it is prepared. The binder
 * and the service Intent are static, so every open instance of this page shares them. EventBus
 * listeners registered under this page's toString() key keep the header and the lesson in step
 * with the floating player, and onDestroy removes the same set. Returning from a payment link asks
 * the user about the result and reloads on confirmation.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.specialcolumn.dataview.ColumnCommentDataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumVoiceHeadDataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumnTextHeadDataView;
import net.duohuo.magappx.specialcolumn.floatingview.FloatViewService;

/**
 * 专栏音频课程详情；可收听时交给 FloatViewService 播放
 */
public class VoiceCourseDetailActivity extends MagBaseActivity {
    /**
     * 播放服务的启动 Intent，退出登录时 FloatViewService 用它停掉自己
     */
    public static Intent intent;
    /**
     * Set when the service connects and cleared on disconnect, so readers must allow for null, as
     * the playing listener does.
     */
    public static FloatViewService.MyBinder mBinder;
    /**
     * Bound through the application context in load, so the application holds the connection
     * rather than this activity.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBinder = (FloatViewService.MyBinder) service;
            // 准备好的课程直接播放，悬浮窗关闭后头部回到未播放
            mBinder.setOnPreparedListener(new FloatViewService.OnPreparedListener() {
                @Override
                public void onPreparedListener() {
                    mBinder.playMusic();
                    // The header switches to its playing state right after playback starts.
                    headDataView.showPlaying(true);
                }

                @Override
                public void onFinish() {
                    headDataView.showPlaying(false);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBinder = null;
        }
    };
    @Extra
    String contentId;
    @Extra
    String comment_id;
    EventBus bus;
    MagListView listV;
    View emptyLayout;
    ImageView emptyImageV;
    TextView emptyTextV;
    IncludeEmptyAdapter adapter;
    SpecialColumVoiceHeadDataView headDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specialclumn_viocecouser_detail_layout);
        emptyImageV.setImageResource(R.drawable.exception_no_content);
        emptyTextV.setText("内容找不到了，请查看其它精彩内容");
        headDataView = new SpecialColumVoiceHeadDataView(getActivity());
        listV.addHeaderView(headDataView.getRootView());
        headDataView.setOnchangeMusicListener(new SpecialColumVoiceHeadDataView.OnchangeMusicListener() {
            @Override
            public void onchangeMusicListener(String id) {
                // Picking another track in the header replaces contentId and reloads both the
                // comments and the lesson.
                contentId = id;
                load();
            }
        });
        headDataView.setBuySucessCallback(new SpecialColumnTextHeadDataView.BuyRefreshCallback() {
            @Override
            public void onRefresh() {
                load();
            }

            @Override
            public void onBuyUrl(String link) {
                if (!TextUtils.isEmpty(link)) {
                    // Marks that a payment page was opened, so onResume asks about the result on
                    // return; an empty link changes nothing.
                    isTipPay = true;
                    UrlScheme.toUrl(getActivity(), link);
                }
            }
        });
        // type=1 matches the type CourseComment posts with, so a new comment shows up here after a
        // refresh.
        adapter = new IncludeEmptyAdapter(getActivity(), API.SpecialColumn.commentList + "?type=1", Comment.class, ColumnCommentDataView.class);
        adapter.set(adapter.EMPTY_KEY_HINT, "暂无回复");
        adapter.set(adapter.EMPTY_KEY_PIC, R.drawable.exception_no_comment);
        // The comment_id parameter is sent only when a comment id came with the launch.
        if (comment_id.length() > 0) adapter.param("comment_id", comment_id);
        listV.setAdapter(adapter);
        load();
        // 悬浮窗的下一个换了课程，页面跟着换
        // 按页面各自登记：悬浮窗封面可再开一个同课程的页面叠在上面
        bus.registerListener("updateUI", toString(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // The event's first param is a Result whose data becomes the new lesson with no
                // further request; the comment list is then queried again for the new id.
                JSONObject data = ((Result) event.getParams()[0]).getData();
                contentId = SafeJsonUtil.getString(data, "id");
                adapter.param("type_id", contentId);
                adapter.refresh();
                headDataView.setData(data);
                setTitle(SafeJsonUtil.getString(data, "title"));
                return super.doInUI(event);
            }
        });
        // 播放器开始、暂停、播完，或再次打开正在播放的课程，头部跟着显示
        OnEventListener playingListener = new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Reads the state from the binder rather than from the event, so a missing binder
                // shows the track as not playing. One listener object serves all four events.
                headDataView.showPlaying(mBinder != null && mBinder.isplaying());
                return super.doInUI(event);
            }
        };
        for (String name : PLAYER_EVENTS) {
            // Each player event is registered under this page's key; onDestroy walks the same
            // array to remove them.
            bus.registerListener(name, toString(), playingListener);
        }
    }

    /**
     * Shared by onCreate and onDestroy, so the register and unregister loops cover the same names.
     */
    static final String[] PLAYER_EVENTS = {"redraw", "playMusic", "pauseMusic", "isMediaPlayer"};

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same toString() key as registration, so only this page's listeners are removed
        // and other open pages keep theirs.
        bus.unregisterListener("updateUI", toString());
        for (String name : PLAYER_EVENTS) {
            bus.unregisterListener(name, toString());
        }
    }

    void load() {
        // The comments are refreshed before the lesson request, so the list follows contentId even
        // if the lesson fails to load.
        adapter.param("type_id", contentId);
        adapter.refresh();
        Net net = Net.url(API.SpecialColumn.contentView);
        net.param("id", contentId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failure shows the empty layout and skips everything below, including the
                // player.
                emptyLayout.setVisibility(result.success() ? View.GONE : View.VISIBLE);
                if (!result.success()) return;
                JSONObject data = SafeJsonUtil.getJSONObject(result.json(), "data");
                headDataView.setData(data);
                setTitle(SafeJsonUtil.getString(data, "title"));
                // 未购买（不可收听）时不播放
                if (SafeJsonUtil.getBoolean(data, "can_view")) {
                    // Each successful load of a playable lesson replaces the static Intent. The
                    // service is started as well as bound, so it keeps running even with no
                    // binding.
                    intent = new Intent(getActivity(), FloatViewService.class);
                    intent.putExtra("data", data.toJSONString());
                    startService(intent);
                    getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
            }
        });
    }

    // 从支付页面回来后，提示用户支付结果
    boolean isTipPay;

    @Override
    protected void onResume() {
        super.onResume();
        if (isTipPay) {
            // Cleared first, so the prompt appears only once for each visit to a payment page.
            isTipPay = false;
            Ioc.get(IDialog.class).showDialog(getActivity(), "是否支付成功", "请确认订单是否支付成功？", "支付失败", "支付成功", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    // Only the positive button, which reports payment success, triggers a reload;
                    // the other choice does nothing here.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        load();
                    }
                }
            });
        }
    }

    public void commentLocation() {
        // Scrolls to the first row after the headers, which is the first comment.
        listV.setSelection(listV.getHeaderViewsCount());
    }

    public void commentClick() {
        CourseComment.reply(getActivity(), contentId, new Runnable() {
            @Override
            public void run() {
                // Reloads the comment list so the new comment appears.
                adapter.refresh();
            }
        });
    }
}

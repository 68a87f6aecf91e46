/*
 * Plays a live stream and, once the live's details load, builds three pages under it. The player
 * starts at once from the intent extras. A detail request for contentId supplies the title,
 * description, notice and chat channel id. interactFragment and channelId exist only after that
 * reply, so before it arrives sending a message and the resume-time socket check do nothing.
 */
package net.duohuo.magappx.live;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;
import com.aliyun.player.source.UrlSource;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.live.fragment.LiveDesFragment;
import net.duohuo.magappx.live.fragment.LiveInteractFragment;
import net.duohuo.magappx.live.fragment.LivePicTextFragment;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A live: the stream ("videoPath", cover "pic") on top, and below it the pages description,
 * pictures and text, and the chat ("互动"), whose newest messages also run over the stream. A
 * message is sent from the bar at the bottom.
 */
public class LiveDetailActivity extends MagBaseActivity {
    @Extra
    String pic;
    @Extra
    String videoPath;
    /**
     * contentId goes to the detail request as live_id and to the picture-and-text page.
     */
    @Extra
    String contentId;

    private AliyunVodPlayerView videoView;
    private ViewGroup danmakuBox;
    private EditText commentV;
    /**
     * Null until the detail reply arrives; send and onResume test for that.
     */
    private LiveInteractFragment interactFragment;
    /**
     * The chat channel from the detail reply, sent as channel_id when a message is posted.
     */
    private String channelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_detail);
        videoView = findViewById(R.id.videoView);
        danmakuBox = findViewById(R.id.danmaku_box);
        commentV = findViewById(R.id.comment_text);
        videoView.setCoverUri(pic);
        // The player is set up before the request, so playback does not wait for the page details.
        videoView.setAutoPlay(true);
        UrlSource source = new UrlSource();
        source.setUri(videoPath);
        videoView.setLocalSource(source);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        Net net = Net.url(API.Video.liveDetail);
        net.param("live_id", contentId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed reply no pages are built and the chat never becomes ready, so the
                // send button has no effect.
                if (result.success()) {
                    initPages(result.json());
                }
            }
        });
    }

    private void initPages(JSONObject live) {
        channelId = SafeJsonUtil.getString(live, "channel_id");
        interactFragment = new LiveInteractFragment(channelId, SafeJsonUtil.getString(live, "notice"));
        final Fragment[] pages = {
                new LiveDesFragment(SafeJsonUtil.getString(live, "title"), SafeJsonUtil.getString(live, "des")),
                new LivePicTextFragment(contentId),
                interactFragment};
        final String[] titles = {"简介", "图文", "互动"};
        final ViewPager pager = findViewById(R.id.viewpager);
        // With three pages, a limit of 2 keeps both other pages alive from any position, so the
        // chat page is not destroyed while the description is shown.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        LinearLayout tabs = findViewById(R.id.tabs);
        for (int i = 0; i < titles.length; i++) {
            // The loop index is copied to a final local so each tab's listener keeps its own
            // position.
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            // Width 0 and weight 1 split the tab bar into equal parts, one per title.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Sends the text of the bar to the chat; the chat is told over its socket so every viewer pulls.
     */
    private void send() {
        final String text = commentV.getText().toString().trim();
        // Blank or whitespace-only text, or a chat that is not set up yet, sends nothing.
        if (TextUtils.isEmpty(text) || interactFragment == null) {
            return;
        }
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(API.Video.sendChannelMessage);
                net.param("channel_id", channelId);
                net.param("content", text);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The bar is cleared only on success, so text that failed to send
                            // stays for another try.
                            commentV.setText("");
                            interactFragment.sendMessage();
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts a reply, e.g. "@name ", in the bar.
     */
    public void toComment(String text) {
        // A trailing space is added and the cursor moved to the end, so "@Tom" becomes "@Tom "
        // with the cursor at 5, ready for typing.
        commentV.setText(text + " ");
        commentV.setSelection(commentV.getText().length());
        commentV.requestFocus();
    }

    /**
     * Shows a chat message over the stream; only the newest three stay.
     */
    public void addDanmaKuMsg(SpannableString msg, int count) {
        TextView textView = new TextView(this);
        textView.setText(msg);
        textView.setTextColor(0xFFFFFFFF);
        textView.setShadowLayer(4, 1, 1, 0xFF000000);
        danmakuBox.addView(textView);
        // The oldest view sits at index 0, so removing from the front keeps the three newest; a
        // fourth message drops the first.
        while (danmakuBox.getChildCount() > 3) {
            danmakuBox.removeViewAt(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onResume();
        if (interactFragment != null) {
            // The chat page rechecks its socket each time the activity returns to the foreground.
            interactFragment.websocketCheck();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop and destroy are passed on so the player halts and is released together with the
        // activity.
        videoView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.onDestroy();
    }
}

/*
 * Shows one video lesson of a column. onCreate connects the seek bar to the player and calls load,
 * which fetches the lesson by contentId and fills the title, description, cover and column header.
 * The can_view flag in the response decides whether the purchase views are shown, and
 * playIconClick refuses to play without it. The catalog pager is built on the first successful
 * load, because it needs the column id from the response. Buying, member pricing and sharing use
 * links or share data from the stored response; commenting goes through CourseComment.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;
import com.aliyun.player.source.UrlSource;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.main.user.adapter.UserFragmentAdapter;
import net.duohuo.magappx.specialcolumn.fragment.ColumnCataLogFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏视频课程详情；未购买时只显示购买栏，不播放
 */
public class VideoCourseDetailActivity extends MagBaseActivity {
    @Extra
    String contentId;
    @Extra
    String comment_id;
    EventBus bus;
    ImageView emptyImageV;
    TextView emptyTextV;
    ViewGroup videoPayBoxV;
    AliyunVodPlayerView videoView;
    ImageView stopPlayImage;
    TextView buyV;
    SeekBar seekBar;
    ViewGroup videolayoutV;
    ViewPager viewPager;
    RefreshScollStickyNavLayout stickyNavLayout;
    MagicIndicator magicIndicator;
    ViewGroup placeholderV;
    HorizontalScrollView scrollView;
    ViewGroup videoAnthologyItemBoxV;
    TextView memberFreeV;
    TextView costV;
    TextView purchaseV;
    TextView catalogueV;
    TextView verticalLineV;
    FrescoImageView picV;
    TextView learnNumberV;
    TextView nameV;
    TextView desV;
    TextView totalHourV;
    TextView titleV;
    TextView studyNumberPeopleV;
    FrescoImageView videoCoverV;
    View statueV;
    View emptyLayout;
    View errorTipV;
    View buylayoutV;
    View naviLineV;
    View blankForStatue2V;
    View observerV;
    View rightBoxV;
    View btnBoxV;
    /**
     * The lesson's "data" object from the last successful load. While it is null, the play, buy,
     * member and share actions do nothing.
     */
    JSONObject data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_course_detail);
        emptyImageV.setImageResource(R.drawable.exception_no_content);
        emptyTextV.setText("内容找不到了，请查看其它精彩内容");
        // Connects the layout's seek bar to the player before any source is set.
        videoView.setSeekBar(seekBar);
        load();
    }

    void load() {
        Net net = Net.url(API.SpecialColumn.contentView);
        net.param("id", contentId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request shows the empty layout and returns, keeping the previous data.
                emptyLayout.setVisibility(result.success() ? View.GONE : View.VISIBLE);
                if (!result.success()) return;
                data = SafeJsonUtil.getJSONObject(result.json(), "data");
                titleV.setText(SafeJsonUtil.getString(data, "title"));
                desV.setText(SafeJsonUtil.getString(data, "des"));
                studyNumberPeopleV.setText(SafeJsonUtil.getString(data, "click_str"));
                videoCoverV.loadView(SafeJsonUtil.getString(data, "pic_cover"), R.color.image_def);
                // column sits beside data at the top level of the response, not inside it.
                JSONObject column = SafeJsonUtil.getJSONObject(result.json(), "column");
                nameV.setText(SafeJsonUtil.getString(column, "title"));
                picV.loadView(SafeJsonUtil.getString(column, "pic_cover"), R.color.image_def);
                // One flag toggles four views together: if the lesson can be viewed, all four
                // purchase views are GONE; otherwise all four are VISIBLE.
                boolean canView = SafeJsonUtil.getBoolean(data, "can_view");
                videoPayBoxV.setVisibility(canView ? View.GONE : View.VISIBLE);
                buylayoutV.setVisibility(canView ? View.GONE : View.VISIBLE);
                memberFreeV.setVisibility(canView ? View.GONE : View.VISIBLE);
                rightBoxV.setVisibility(canView ? View.GONE : View.VISIBLE);
                costV.setText(SafeJsonUtil.getString(data, "price_str"));
                // Built only once, so later reloads keep the existing adapter and catalog fragment
                // instead of adding another.
                if (viewPager.getAdapter() == null) {
                    List<Fragment> fragments = new ArrayList<>();
                    ColumnCataLogFragment catalog = new ColumnCataLogFragment();
                    Bundle args = new Bundle();
                    // The catalog gets its column id from the response, whereas ColumnInfoActivity
                    // passes its own extra.
                    args.putString("columnId", SafeJsonUtil.getString(column, "id"));
                    catalog.setArguments(args);
                    fragments.add(catalog);
                    viewPager.setAdapter(new UserFragmentAdapter(getSupportFragmentManager(), fragments));
                }
            }
        });
    }

    public void playIconClick() {
        // 只有可观看（免费或已购买）时才播放
        if (data == null || !SafeJsonUtil.getBoolean(data, "can_view")) return;
        // The video URL from data becomes a UrlSource handed to the player. The cover and the play
        // icon are then hidden so the player shows.
        UrlSource source = new UrlSource();
        source.setUri(SafeJsonUtil.getString(data, "video"));
        videoView.setLocalSource(source);
        videoCoverV.setVisibility(View.GONE);
        stopPlayImage.setVisibility(View.GONE);
    }

    public void onBuy() {
        // Opens buy_link through UrlScheme. No payment prompt follows on return, unlike on the
        // voice page.
        if (data != null) UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(data, "buy_link"));
    }

    public void memberOnClick() {
        if (data != null) UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(data, "member_link"));
    }

    public void catalogueClick() {
        // Page 0 is the only page, the catalog.
        viewPager.setCurrentItem(0);
    }

    public void commentLocation() {
        // Jumping to the comments here opens the comment editor, just as commentClick does.
        commentClick();
    }

    public void commentClick() {
        // A successful comment only shows a toast; nothing on this page is reloaded.
        CourseComment.reply(getActivity(), contentId, () -> showToast("评论成功"));
    }

    public void actionSecondClick() {
        if (data == null) return;
        Intent intent = new Intent(getActivity(), ColumnShareActivity.class);
        // The same hand-off ColumnInfoActivity uses: sharedata goes as a JSON string under the
        // "sharedata" extra.
        intent.putExtra("sharedata", SafeJsonUtil.getJSONObject(data, "sharedata").toJSONString());
        startActivity(intent);
    }

    public void naviBackFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the destroy on to the player view after the activity's own teardown.
        videoView.onDestroy();
    }
}

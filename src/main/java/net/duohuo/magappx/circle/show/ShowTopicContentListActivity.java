/*
 * Shows one topic of a show circle: a header with the topic's details, two paged lists (newest and
 * most applauded) under a sticky tab bar, a follow toggle and a share menu in the navigator, and a
 * floating post button. onCreate starts a loading animation, wires pull-to-refresh to the visible
 * page's adapter, builds the two-page pager, then calls loadCircleInfo and setDataNavi in that
 * order. loadCircleInfo fills model and share, which the header, the navigator buttons and the
 * post menu all read; the navigator handlers return early while these are still null. While a list
 * scrolls, switchOut slides the float button sideways out of view, and when scrolling stops,
 * switchIn brings it back, with shared flags keeping the two animations from overlapping.
 */
package net.duohuo.magappx.circle.show;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.dataview.ShowTopicHeadTwoDataView;
import net.duohuo.magappx.circle.show.model.TopicInfo;
import net.duohuo.magappx.circle.show.view.ShowTopApplaudFragment;
import net.duohuo.magappx.circle.show.view.ShowTopicNewFragment;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.BlankDataView;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Implements AbsListView.OnScrollListener only so that list scroll state can drive the float
 * button's slide animation; onScroll itself does nothing.
 */
public class ShowTopicContentListActivity extends MagBaseActivity implements AbsListView.OnScrollListener {

    /**
     * These view fields are assigned by ShowTopicContentListActivity_ViewBinding, so they are null
     * before binding and after unbind.
     */
    @BindView(R.id.sticky)
    RefreshScollStickyNavLayout stickyNavLayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    SecTabView tabBox;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @BindView(R.id.topbox)
    LinearLayout topBoxV;
    @BindView(R.id.floatButton)
    ImageView floatButtonV;

    private static final int code_image_came = 4103;
    private static final int code_image_pick = 4104;

    FragmentStatePagerAdapter pagerAdapter;
    /**
     * Fragments cached by pager position; onCreate seeds it with two nulls so getItem can set()
     * into either slot and later return the same instance instead of building a new one.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Null until the topic info request succeeds; the follow button, card sharing and the post
     * menu all read it.
     */
    TopicInfo model;
    private Share share;
    ShowTopicHeadTwoDataView headDataView;
    List<Tab> tabs = new ArrayList<>();

    /**
     * Key of every request and fragment on this screen; it is also put into each fragment's
     * arguments.
     */
    @Extra
    String topicId;
    String circleId;
    String topicTitle;
    String circleTitle;
    /**
     * Slide state of the float button: isSwitchShow is true while it rests in view, the other two
     * mark an animation in flight, and switchIn and switchOut each refuse to start while either is
     * running.
     */
    boolean isSwitchining = false;
    boolean isSwitchOuting = false;
    boolean isSwitchShow = true;

    /**
     * Latest scroll state, read when an animation ends to decide whether to chain the opposite
     * animation at once.
     */
    boolean isScrolling = false;

    /**
     * Fetches the topic's details asynchronously and, on success, fills model, share, the title,
     * the header view and the follow icon; on failure it only hides the loading overlay.
     */
    private void loadCircleInfo() {
        Net net = Net.url("https://app.example/mag/circle/v1/Show/topicInfov2");
        net.param("topic_id", topicId);
        net.showProgress(false);
        net.get(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                // Runs before the success check, so the loading overlay is stopped and hidden
                // whenever a response arrives, including failures.
                ImageView forgroundV = (ImageView) (findViewById(R.id.forground));
                AnimationDrawable ac = (AnimationDrawable) forgroundV.getDrawable();
                ac.stop();
                forgroundV.setVisibility(View.GONE);
                if (result.success()) {
                    // A success without data leaves model and share null, so the follow and share
                    // buttons keep ignoring taps.
                    if(result.getData() == null){
                        return;
                    }
                    String json = result.getData().toJSONString();
                    model = SafeJsonUtil.parseBean(json, TopicInfo.class);
                    // The float button is shown only when the topic's status is 1; any other
                    // status hides it.
                    floatButtonV.setVisibility(model.getStatus() == 1 ? View.VISIBLE : View.GONE);
                    // Share starts from the response's sharedata object, then its chat and
                    // original links are pointed at this screen; for topicId "42" both become
                    // appcode + "://topicContentList?topic_id=42".
                    share = JSON.parseObject(result.getData().getJSONObject("sharedata").toJSONString(), Share.class);
                    share.platforms = "ALL";
                    share.shareType = share.shareChatCard;
                    share.typeText = share.topic;
                    share.toChatUrl = UrlScheme.appcode + "://topicContentList?topic_id=" + topicId;
                    share.originalUrl =  UrlScheme.appcode + "://topicContentList?topic_id=" + topicId;
                    circleTitle = model.getCircleName();
                    circleId = model.getCircleId();
                    topicTitle = model.getName();
                    setTitle(model.getCircleName() + getResources().getString(R.string.topic_index_title));
                    headDataView = new ShowTopicHeadTwoDataView(getActivity());
                    // Appends the header and then a blank spacer to topBox; a second call would
                    // append a second pair, and only onCreate calls this method.
                    topBoxV.addView(headDataView.getRootView());
                    topBoxV.addView(new BlankDataView(getActivity()).getRootView());
                    headDataView.setData(model);
                    followTopic(model);
                }
            }

        });
    }

    /**
     * Chooses the navigator action icon from two flags: a navigator background resource of
     * "FFFFFF" selects the dark "_b_" icons, and a followed topic selects the "_f" variant instead
     * of "_n".
     */
    public void followTopic(TopicInfo topic) {
        boolean isWhite = "FFFFFF".equals(getResources().getString(R.string.navigator_bg));
        if (topic.isAttention()) {
            getNavigator().getNaviActionV().setImageResource(isWhite ? R.drawable.topic_details_icon_follow_b_f : R.drawable.topic_details_icon_follow_white_f);
        } else {
            getNavigator().getNaviActionV().setImageResource(isWhite ? R.drawable.topic_details_icon_follow_b_n : R.drawable.topic_details_icon_follow_white_n);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById here, and before the bound fields are used.
        setContentView(R.layout.include_list_topic_activity);
        ImageView forgroundV = (ImageView) (findViewById(R.id.forground));
        AnimationDrawable ac = (AnimationDrawable) forgroundV.getDrawable();
        // Started here and stopped in loadCircleInfo's callback once the response arrives.
        ac.start();
        stickyNavLayout.setObserverView(findViewById(R.id.observer));
        stickyNavLayout.setOnRefreshListener(new RefreshScollStickyNavLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // getItem hands back the cached fragment for the current index, so this refreshes
                // the page on screen. The one-off callback then tells the sticky header whether to
                // show a done text or the server's message. Any exception, such as a fragment that
                // is not a BaseFragment, shows the failure text instead.
                try {
                    if (pagerAdapter != null) {
                        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
                        DataPageAdapter adapter = fragment.getAdapter();
                        if(adapter != null) {
                            adapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int jsonPath) {
                                    // With no result the header is never told the refresh ended.
                                    if(task.getResult() == null){
                                        return;
                                    }
                                    stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                }
                            });
                            adapter.refresh();
                        }
                    }
                } catch (Exception e) {
                    stickyNavLayout.onTopBack(true, "刷新失败");
                }

            }
        });
        // Tab order matches pager positions: tab one ("newest") is page 0, handled by
        // ShowTopicNewFragment, and tab two ("most liked") is page 1, handled by
        // ShowTopApplaudFragment.
        Tab tab1 = new Tab();
        tab1.name = "最新";
        tab1.link = getResources().getString(R.string.app_code) + "://forumMultiplelist";
        Tab tab2 = new Tab();
        tab2.name = "最赞";
        tab2.link = getResources().getString(R.string.app_code) + "://forumMultiplelist";
        tabs.add(tab1);
        tabs.add(tab2);
        tabBox.addTabs(tabs);
        // Two null slots, one per page, matching getCount.
        fragments.add(null);
        fragments.add(null);
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (fragments.get(position) != null) {
                    return fragments.get(position);
                }
                Fragment fragment = null;
                if (position == 0) {
                    fragment = new ShowTopicNewFragment();
                } else {
                    fragment = new ShowTopApplaudFragment();
                }
                // Both fragments are told not to refresh themselves, through the setter and
                // through the "refreshable" argument, because pull-to-refresh is handled by the
                // sticky layout's listener above.
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).setRefreshable(false);
                }
                Bundle args = fragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                args.putBoolean("refreshable", false);
                args.putString("topic_id", topicId);
                fragment.setArguments(args);
                fragments.set(position, fragment);
                return fragments.get(position);
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                try {
                    super.finishUpdate(container);
                } catch (NullPointerException nullPointerException) {
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            // POSITION_NONE makes every notifyDataSetChanged drop and re-add the pages, while
            // getItem still returns the cached instances.
            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Binds the tab strip after the adapter is set, so it can follow the pager's pages.
        tabBox.bindPage(viewPager);
        loadCircleInfo();
        stickyNavLayout.setSystemTime(System.currentTimeMillis());
        setDataNavi();
    }

    /**
     * Sets the navigator's follow button and its more button; both depend on data that
     * loadCircleInfo fills in.
     */
    private void setDataNavi() {
        boolean isWhite = "FFFFFF".equals(getResources().getString(R.string.navigator_bg));
        getNavigator().setAction(isWhite ? R.drawable.topic_details_icon_follow_b_n : R.drawable.topic_details_icon_follow_n, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the topic info loads are ignored.
                if (model == null) {
                    return;
                }
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        if (model.isAttention()) {
                            // Unfollowing asks for confirmation, and only the positive button
                            // sends the cancel request; following is sent at once without a
                            // dialog.
                            Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "是否确认取消关注话题？", new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        Net net = Net.url("https://app.example/mag/circle/v1/show/cancelAttentionForTopic");
                                        net.param("topic_id", topicId);
                                        net.get(new Task<Result>() {

                                            @Override
                                            public void onResult(Result result) {

                                            }
                                        });
                                        // The local flag is flipped and the icon redrawn right
                                        // after the request is sent, without waiting for its
                                        // result, whose response is ignored.
                                        model.setAttention(!model.isAttention());
                                        followTopic(model);
                                    }
                                }
                            });

                        } else {
                            Net net = Net.url("https://app.example/mag/circle/v1/show/attentionForTopic");
                            net.param("topic_id", topicId);
                            net.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {

                                }
                            });
                            model.setAttention(!model.isAttention());
                            followTopic(model);
                        }
                    }
                });
            }
        });
        // Opens the share popup in topic style; it needs share, which stays null until the info
        // request succeeds.
        getNavigator().setSecondAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (share == null) {
                    return;
                }
                SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
                sharePopWindow.setShare(share);
                sharePopWindow.setTopicStyle();
                sharePopWindow.showWordOfCommand();
                sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
                    @Override
                    public void onShareSuccess(String shareType) {

                    }

                    @Override
                    public void onCard() {
                        if (model == null) {
                            return;
                        }

                        // The share card combines the share link with the topic's cover, icon,
                        // name and activity rules from model.
                        UrlSchemeProxy.shareCard(getActivity())
                                .topicTag("1").linkUrl(share.url).topicHeadBgUrl(model.getCoverPicTburl()).topicHeadUrl(model.getIconTburl())
                                .topicTitle(model.getName()).activityRules(model.getActivityRules()).go();
                    }

                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onReport() {

                    }

                });
                sharePopWindow.show(getActivity());
            }
        });
    }

    /**
     * Builds and shows the post-type sheet: shoot, album, text and, when the topic allows it,
     * article; the chosen item opens the matching post editor with this circle and topic filled
     * in.
     */
    private void setAction() {
        ActionSheet actionSheet = new ActionSheet(getActivity());
        View shootView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        // The shoot item shows the advanced label and description only when the site enables
        // senior shooting and the video option is on; otherwise it shows the plain label with its
        // description hidden.
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
            ((TextView) shootView.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
            ((TextView) shootView.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
        } else {
            ((TextView) shootView.findViewById(R.id.name)).setText(R.string.post_shooting);
            ((TextView) shootView.findViewById(R.id.des)).setVisibility(View.GONE);
        }
        View albumView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) albumView.findViewById(R.id.name)).setText(R.string.post_album);
        ((TextView) albumView.findViewById(R.id.des)).setVisibility(View.GONE);
        View textView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) textView.findViewById(R.id.name)).setText(R.string.post_text);
        ((TextView) textView.findViewById(R.id.des)).setText(R.string.post_text_des);
        View articlelView = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) articlelView.findViewById(R.id.name)).setText(R.string.post_article);
        ((TextView) articlelView.findViewById(R.id.des)).setText(R.string.post_article_des);

        shootView.setOnClickListener(actionSheet);
        // Each item gets a string tag from "0" to "3", the same numbers handled by the cases in
        // the action switch below.
        shootView.setTag("0");
        albumView.setTag("1");
        textView.setTag("2");
        articlelView.setTag("3");
        albumView.setOnClickListener(actionSheet);

        actionSheet.addItemView(shootView);
        actionSheet.addItemView(albumView);
        actionSheet.addItemView(textView);
        textView.setOnClickListener(actionSheet);

        // The article item is added, and given its click listener, only when getOpenContentText is
        // 1.
        if(model.getOpenContentText() == 1){
            actionSheet.addItemView(articlelView);
            articlelView.setOnClickListener(actionSheet);
        }
        actionSheet.show(getActivity());

        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer action) {
                // Topic title wrapped in hash marks for the editor; a topic named "Cats" becomes
                // "#Cats#".
                String topicTitleTemp = "#" + topicTitle + "#";
                switch (action) {
                    case 0:
                        // Shoot opens the post editor with video from the camera and request code
                        // 4099; album and text both use 4102, and article opens the long-content
                        // editor without waiting for a result.
                        UrlSchemeProxy.showPost(getActivity())
                                .addVideoFromCamera(true)
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .topicTitle(topicTitleTemp)
                                .goForResult(4099);
                        break;
                    case 1:
                        UrlSchemeProxy.showPost(getActivity())
                                .addPicFromPick(true)
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .topicTitle(topicTitleTemp)
                                .goForResult(4102);
                        break;
                    case 2:
                        UrlSchemeProxy.showPost(getActivity())
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .topicTitle(topicTitleTemp)
                                .goForResult(4102);
                        break;
                    case 3:
                        UrlSchemeProxy.longcontentPost(getActivity())
                                .circleId(circleId)
                                .title(circleTitle)
                                .topicTitle(topicTitleTemp)
                                .go();
                        break;
                }

            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle brings the button back, and any other scroll state slides it out.
        if (scrollState == SCROLL_STATE_IDLE) {
            switchIn();
            isScrolling = false;
        } else {
            switchOut();
            isScrolling = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                setAction();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Animates the value from minus d to 0 over 300 ms, where d is IUtil.dip2px(50); the button's
     * translationX is minus three times the value, so with d = 100 it moves from 300 back to 0. It
     * does nothing if the button is already shown or any slide is running. When it ends, the
     * button is marked shown, and if scrolling restarted meanwhile, switchOut runs at once.
     */
    public void switchIn() {
        if (isSwitchShow || isSwitchOuting || isSwitchining) {
            return;
        } else {
            isSwitchining = true;
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(-IUtil.dip2px(getActivity(), 50.0f), 0);
            valueAnimator.setTarget(floatButtonV);
            valueAnimator.setDuration(300).start();
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isSwitchShow = true;
                    isSwitchining = false;
                    if (isScrolling) {
                        switchOut();
                    }
                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewHelper.setTranslationX(floatButtonV, -3 * (float) animation.getAnimatedValue());

                }
            });
        }

    }

    /**
     * Mirror of switchIn: the value goes from 0 to minus d, so with d = 100 translationX goes from
     * 0 to 300, pushing the button aside. It does nothing if the button is already out or any
     * slide is running. When it ends, the button is marked hidden, and if scrolling has stopped
     * meanwhile, switchIn runs at once.
     */
    public void switchOut() {
        if (!isSwitchShow || isSwitchOuting || isSwitchining) {
            return;
        } else {
            isSwitchOuting = true;
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -IUtil.dip2px(getActivity(), 50.0f));
            valueAnimator.setTarget(floatButtonV);
            valueAnimator.setDuration(300).start();
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isSwitchShow = false;
                    isSwitchOuting = false;
                    if (!isScrolling) {
                        switchIn();
                    }
                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewHelper.setTranslationX(floatButtonV, -3 * (float) animation.getAnimatedValue());

                }
            });
        }
    }


}

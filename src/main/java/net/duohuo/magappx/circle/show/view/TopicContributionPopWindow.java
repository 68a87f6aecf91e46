/*
 * Shows a two-tab popup listing contributions to one content item, above a header that sums up the
 * logged-in user's own contribution. The constructor builds a tab strip whose titles switch the
 * ViewPager and binds the strip to the pager. It then creates one list page per tab, each with its
 * own adapter that queries the same endpoint with a different type. Each adapter's successful
 * first page writes into the same header views, so the header shows whichever first page arrived
 * last. The help button hands off to TopicHelpPopWindow for the same content and user unless the
 * status blocks it.
 */
package net.duohuo.magappx.circle.show.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicContributionUserDataView;
import net.duohuo.magappx.circle.show.model.TopicContributionUser;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TopicContributionPopWindow extends MagBasePopWindow {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.page)
    ViewPager pageView;
    @BindView(R.id.help_other)
    TextView helpOtherV;

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.host_name)
    TextView hostNameV;
    @BindView(R.id.have_assistance_hot)
    TextView haveAssistanceHotV;

    @BindView(R.id.my_contribution_rank_number)
    TextView myRankNumberV;

    /**
     * Not read here; it is handed unchanged to TopicHelpPopWindow when the help button is tapped.
     */
    private User user;

    /**
     * Sent as content_id on both list requests and passed on to the help popup.
     */
    private String contentId;

    /**
     * Only compared against 2 in onClickHelpOther, where that value stops the help popup from
     * opening.
     */
    private int status;

    /**
     * The bound view fields are used straight after super(), so they must already be bound by the
     * time the constructor body runs.
     */
    public TopicContributionPopWindow(Activity activity, String contentId, User user, int status) {
        super(activity, R.layout.topic_contribution_pop_window);
        this.contentId = contentId;
        this.user = user;
        this.status = status;

        // The two placeholder objects only fix the tab count at two. The navigator, the view and
        // adapter lists and the pager all take their size from options.size(), so changing this
        // loop changes all of them together.
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < 2; ++i) {
            Object object = new Object();
            options.add(object);
        }

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Index 0 gets the 贡献榜 title and every other index gets 最新助力; the same index later
                // becomes request type index + 1 for that tab's list.
                simplePagerTitleView.setText(index == 0 ? "贡献榜" : "最新助力");
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.grey_shallow));
                simplePagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.grey_dark));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper.bind below keeps
                        // the indicator in step with pager scrolls.
                        pageView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(mActivity, R.color.link));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pageView);

        // viewList and adapterList are filled in the same order, so pager position i maps to tab
        // i's view and adapter.
        final List<View> viewList = new ArrayList<>(options.size());
        final List<DataPageAdapter> adapterList = new ArrayList<>(options.size());
        int count = options.size();
        for (int i = 0; i < count; ++i) {
            // Inflated without a parent so that instantiateItem can attach it to the pager later.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.include_listview, null);
            ListView listView = view.findViewById(R.id.listview);
            IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(mActivity, API.Show.showContentAssistanceList, TopicContributionUser.class, TopicContributionUserDataView.class);
            adapter.set("EMPTY_KEY_HINT", "暂无用户助力");
            adapter.param("content_id", contentId);
            // Tab 0 requests type 1 and tab 1 requests type 2 from the same list endpoint.
            adapter.param("type", i + 1);
            adapter.cache();
            listView.setAdapter(adapter);
            viewList.add(view);
            adapterList.add(adapter);
            // Only a successful first page updates the header; later pages leave it alone. Both
            // tabs register this same logic against the same views, so the response that arrives
            // last decides what the header shows.
            adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                @Override
                public void onLoadSuccess(Task task, int page) {
                    if (page == 1) {
                        if (task.getResult().success()) {
                            JSONObject json = task.getResult().json();
                            JSONObject data = SafeJsonUtil.getJSONObject(json, "user");
                            UserPreference userPreference = Ioc.get(UserPreference.class);
                            // If the response says the user has contributed, the header shows the
                            // styled total and rank_show. Otherwise it shows the not-yet text and
                            // a dash for the rank.
                            if (SafeJsonUtil.getBoolean(data, "user_is_assistance")) {
                                String spanableTitle = "已贡献 " + SafeJsonUtil.getString(data, "all_assistance_hot") + " 热度值";
                                // The span length comes from the same string that was inserted.
                                // For example, all_assistance_hot "120" gives "已贡献 120 热度值", and
                                // both spans cover indices 4 up to 7, which is exactly the digits.
                                int replaceTextLen = SafeJsonUtil.getString(data, "all_assistance_hot").length();
                                SpannableString spannableString = new SpannableString(spanableTitle);
                                // highlight the hot value that follows the 4-character prefix
                                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(IUtil.dip2px(activity, 14));
                                spannableString.setSpan(absoluteSizeSpan, 4, 4 + replaceTextLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                                spannableString.setSpan(foregroundColorSpan, 4, 4 + replaceTextLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                haveAssistanceHotV.setText(spannableString);

                                myRankNumberV.setText(SafeJsonUtil.getString(data, "rank_show"));
                            } else {
                                haveAssistanceHotV.setText("你还未助力");
                                myRankNumberV.setText("-");
                            }
                            // The avatar and name come from the stored preferences of the
                            // logged-in user, not from the response and not from the user field.
                            headV.setBorder(Color.parseColor("#F83D40"), IUtil.dip2px(activity, 2f));
                            headV.loadView(userPreference.head, R.color.image_def, true);
                            hostNameV.setText(userPreference.name);
                        }
                    }
                }
            });
        }

        pageView.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page view may still be attached from an earlier pass, so it is added only when
                // it has no parent; adding a view that already has a parent throws.
                if (viewList.get(position).getParent() == null) {
                    container.addView(viewList.get(position));
                }
                // Every time a page is instantiated, its list is refreshed and its first-page
                // callback runs again. With ViewPager's default off-screen limit of one, both
                // pages are created at the start, so both lists load right away.
                adapterList.get(position).refresh();
                return viewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view is detached but kept in viewList, so instantiateItem can reattach the
                // same instance later.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });


    }


    @OnClick(R.id.help_other)
    public void onClickHelpOther() {
        // When status is 2, a toast is shown and this popup stays open without opening the help
        // popup.
        if (status == 2) {
            showToast("助力未开始");
            return;
        }
        // The help popup is shown before this one is dismissed, and it receives the same content
        // id and user.
        TopicHelpPopWindow window = new TopicHelpPopWindow(mActivity, contentId, user);
        window.show();
        dismiss();
    }

}

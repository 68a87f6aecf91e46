/*
 * Popup that lists who chose each vote option, with one tab and one page per option. A
 * MagicIndicator navigator labels the tabs A, B, C and so on, and is bound to a ViewPager. Each
 * page is a list whose IncludeEmptyAdapter loads the option's users by content id and option id.
 * Page views and adapters are built once, in option order, in two parallel lists that the pager
 * adapter indexes by position. A page's adapter reloads each time the pager instantiates it.
 */
package net.duohuo.magappx.circle.vote;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.vote.dataview.VoteUserDataView;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.circle.vote.mode.VoteUser;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;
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

public class VoterPopWindow extends MagBasePopWindow {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.page)
    ViewPager pageView;

    public VoterPopWindow(Activity activity, VoteListItem voteListItem) {
        super(activity, R.layout.popup_voter_detail);
        // When the item or its options are missing, the popup is dismissed and none of the
        // indicator or pager setup runs.
        if(voteListItem == null || voteListItem.getOptions() == null){
            dismiss();
            return;
        }

        // Both adapters read this list, so tabs, pages and queries always follow the same option
        // order.
        final List<VoteListItem.Options> options = voteListItem.getOptions();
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
                // The tab label letter comes from the position: index 0 gives "A选项" and index 2
                // gives "C选项".
                simplePagerTitleView.setText((char) ('A'+index) + "选项");
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.grey_shallow));
                simplePagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.grey_dark));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager. ViewPagerHelper.bind below keeps the
                        // indicator in step when the user swipes.
                        pageView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A fixed-size line, 10dp wide and 2dp high, with 1dp rounded ends, in the link
                // colour.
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

        // Parallel lists: the view and the adapter at the same index belong to the same option.
        final List<View> viewList = new ArrayList<>(options.size());
        final List<IncludeEmptyAdapter> adapterList = new ArrayList<>(options.size());

        for(VoteListItem.Options temp: options){
            // Inflated without a parent; the pager attaches the view in instantiateItem.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.include_listview,null);
            ListView listView = view.findViewById(R.id.listview);
            IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(mActivity, "https://app.example/mag/circle/v1/show/getOptionUser", VoteUser.class, VoteUserDataView.class);
            // The hint is shown when an option has no voters. content_id and option_id choose
            // which option's users the request returns.
            adapter.set("EMPTY_KEY_HINT","当前选项暂无用户选择");
            adapter.param("content_id", voteListItem.getContentId());
            adapter.param("option_id", temp.getId());
            adapter.cache();
            listView.setAdapter(adapter);
            viewList.add(view);
            adapterList.add(adapter);
        }

        pageView.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same view object is reused whenever its page comes back. Adding it only when
                // it has no parent avoids the IllegalStateException Android throws when a view
                // that already has a parent is added again.
                if(viewList.get(position).getParent() == null) {
                    container.addView(viewList.get(position));
                }
                DataPageAdapter adapter = adapterList.get(position);
                // Refreshing on every instantiation reloads an option's voters each time its page
                // is rebuilt.
                adapter.refresh();
                return viewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // The key returned by instantiateItem is the page view itself, so a plain identity
                // check matches it.
                return arg0 == arg1;
            }

            /**
             * 删除页卡
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // This only detaches the view. The view and its adapter stay in the lists for the
                // next instantiateItem.
                container.removeView((View) object);
            }

        });
    }

}

/*
 * Shows one or two people-finding pages, recommended and nearby, in a ViewPager under a title
 * strip in the navibar. The tab's style from TabConfig decides which pages appear and in what
 * order. Tapping the title of the page already shown refreshes it instead of switching pages.
 * refresh forwards to the current child page and also triggers auto-refresh on its list.
 */
package net.duohuo.magappx.findpeople;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FindPeopleIndexFragment extends TabFragment {

  /**
   * Keeps the inflated view so that later onCreateView calls return it instead of inflating and
   * binding again.
   */
  View view;
  @BindView(R.id.navibar)
  NavibarView navibarView;
  @BindView(R.id.viewPage)
  ViewPager viewPager;
  private List<BaseFragment> fragments = new ArrayList<>();
  private List<String> list = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (view == null) {
      view = inflater.inflate(R.layout.fragment_index_feeds, null);
      ButterKnife.bind(this, view);
    }
    return view;
  }

  private TabConfig.TabBean tabBean;
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    TabConfig tabConfig = TabConfig.getInstance();

    // A missing homePosition leaves showIndex at 3 (nearby then recommended) and tabBean null, so
    // the titles fall back to theme colours.
    int homePosition = getArguments().getInt("homePosition", -1);
    int showIndex = 3;
    if (homePosition >= 0) {
      tabBean = tabConfig.getTabs().get(homePosition);
      showIndex = tabBean.getStyle();
      // Styles 3 and 0 both show two pages. For them, navi_middle is set to 4 on the tab before
      // setData is called.
      if (showIndex == 3 || showIndex == 0) {
        tabBean.setNavi_middle(4);
      }
      navibarView.setData(homePosition);
    }
    // Cleared first because onViewCreated can run again on the cached view, which would otherwise
    // add the pages twice.
    fragments.clear();
    list.clear();


    SiteConfig siteConfig = Ioc.get(SiteConfig.class);
    // Style 1 shows recommended only, style 2 shows nearby only, and style 3 shows nearby then
    // recommended. Any other style shows recommended then nearby.
    if (showIndex == 1) {
      fragments.add(new FindFragment());
      list.add(siteConfig.getRecommendPagename());
    } else if (showIndex == 2) {
      fragments.add(new FindNearByFragment());
      list.add(siteConfig.getNearbyPagename());
    } else if (showIndex == 3) {//近处和推荐显示
      fragments.add(new FindNearByFragment());
      list.add(siteConfig.getNearbyPagename());

      fragments.add(new FindFragment());
      list.add(siteConfig.getRecommendPagename());
    } else {//推荐和近处
      fragments.add(new FindFragment());
      list.add(siteConfig.getRecommendPagename());

      fragments.add(new FindNearByFragment());
      list.add(siteConfig.getNearbyPagename());
    }

    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
    commonNavigator.setScrollPivotX(0.65f);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return fragments.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(list.get(index));
        simplePagerTitleView.setNormalSize(16);
        simplePagerTitleView.setSelectedSize(20);
        if (tabBean != null) {
          // The unselected colour is the tab colour with an ARGB alpha of 0x99 (about 60%)
          // prepended. For example, "#FF3300" becomes "#99FF3300".
          simplePagerTitleView.setNormalColor(Color.parseColor("#99"+tabBean.getNavi_title_color().replace("#","")));
          simplePagerTitleView.setSelectedColor(Color.parseColor(tabBean.getNavi_title_color()));
        }else{
          simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_night));
          simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
        }

        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping the current title refreshes that page. Any other title jumps to its page
            // without the scroll animation.
            if (viewPager.getCurrentItem() == index) {
              refresh();
            } else {
              viewPager.setCurrentItem(index, false);
            }
          }
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        return null;
      }
    });
    // The title strip is attached only when the navibar has a visible indicator. Otherwise the
    // pager still works, just without titles.
    if (navibarView.getMagicIndicator() != null && navibarView.getMagicIndicator().getVisibility() == View.VISIBLE) {
      navibarView.getMagicIndicator().setNavigator(commonNavigator);
      ViewPagerHelper.bind(navibarView.getMagicIndicator(), viewPager);
    }
    // Returns the prebuilt fragment instances from the list instead of creating them on demand.
    viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override
      public int getCount() {
        return fragments.size();
      }
    });

  }

  @Override
  public void refresh() {
    super.refresh();
    if (fragments != null && fragments.size() > 0) {
      // Refreshes only the page currently shown.
      fragments.get(viewPager.getCurrentItem()).refresh();
      // Auto-refresh runs only when the child page has a view that contains a list with id
      // listview.
      if(fragments.get(viewPager.getCurrentItem()).getView()!=null) {
        MagListView magListView = fragments.get(viewPager.getCurrentItem()).getView().findViewById(R.id.listview);
        if(magListView!=null){
          magListView.autoRefresh();
        }
      }
    }
  }



}

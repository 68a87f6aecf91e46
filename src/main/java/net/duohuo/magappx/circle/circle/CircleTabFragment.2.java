package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.SimplePageAdapter;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * Circle home with a view pager. When BuildConfig.circleIndexFind is true, it shows two pages,
 * index and square, with a tab per page. Otherwise it shows one page and hides the tabs.
 */
public class CircleTabFragment extends TabFragment {

    View[] fragments;

    @BindView(R.id.navi_tabs)
    LinearLayout naviTabs;
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.navi_action)
    View naviActionV;

    @BindView(R.id.page)
    ViewPager pageV;
    @BindView(R.id.navibar)
    NavibarView navibarView;

    @BindView(R.id.navigator_bar)
    View normalNaviV;


    @BindColor(R.color.grey_bg)
    int grey_bg;

    FragmentPagerAdapter adapter;

    ViewGroup view;

    private boolean isShowRightTiped = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = (ViewGroup) inflater.inflate(R.layout.circle_tab_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IUtil.init(getActivity());
        naviTitle.setText(getResources().getString(R.string.tab_circle));

        // The first tab's label sits at child 0 of the first tab group. The label is overwritten
        // with the circle tab name.
        TextView  textView = (TextView) ((ViewGroup) naviTabs.getChildAt(0)).getChildAt(0);
        textView.setText(getString(R.string.tab_circle));
        naviTitle.setVisibility(BuildConfig.circleIndexFind ? View.GONE : View.VISIBLE);
        naviTabs.setVisibility(BuildConfig.circleIndexFind ? View.VISIBLE : View.GONE);
        CircleIndexFragment  indexFragment = new CircleIndexFragment(getActivity());
        indexFragment.getView();
        if (BuildConfig.circleIndexFind) {
            CircleSquareFragment squareFragment = new CircleSquareFragment(getActivity(), CircleTabFragment.this);
            // The fragments length must match getCount in the page adapter below, or createViewAt
            // goes out of range.
            fragments = new View[2];
            fragments[0] = indexFragment.getView();
            fragments[1] = squareFragment.getView();
        } else {
            fragments = new View[1];
            fragments[0] = indexFragment.getView();

        }

        for (int i = 0; i < naviTabs.getChildCount(); i++) {
            View tab = naviTabs.getChildAt(i);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab index comes from the child position, so tab order must match page
                    // order.
                    setTab(naviTabs.indexOfChild(v));
                }
            });
        }

        SimplePageAdapter adapter = new SimplePageAdapter(getActivity(), new SimplePageAdapter.PageViewBuild() {
            @Override
            public int getCount() {
                return BuildConfig.circleIndexFind ? 2 : 1;
            }

            @Override
            public View createViewAt(int position) {
                return fragments[position];
            }
        });
        pageV.setAdapter(adapter);
        pageV.setCurrentItem(0);
        adapter.notifyDataSetChanged();
        pageV.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setTab(0);




        // getArguments must be non-null here. A homePosition of 0 or more shows the bottom navibar
        // for that position instead of the normal navigation bar.
        int homePosition = getArguments().getInt("homePosition", -1);
        if (homePosition >= 0) {
            navibarView.setData(homePosition);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);

        }




    }



    /**
     * Highlights the tab at index, dims the other tabs to 0.8 alpha and shows only the selected
     * tab's indicator, then moves the pager. Each tab must be a ViewGroup with a text view at
     * child 0 and a view at child 1.
     */
    public void setTab(int index) {

        int selectColor = getResources().getColor(R.color.link);
        int color = getResources().getColor(R.color.navigator_title);
        int textColor = getResources().getColor(R.color.navigator_bg);
        // When the navigator background is not white, the selected colour switches from link to
        // navigator_title.
        if (textColor != getResources().getColor(R.color.white)) {
            selectColor = getResources().getColor(R.color.navigator_title);
        }
        for (int i = 0; i < naviTabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) naviTabs.getChildAt(i);
            TextView textView = (TextView) tab.getChildAt(0);
            View liveV = tab.getChildAt(1);
            ViewHelper.setAlpha(textView, i == index? 1 : 0.8f);
            textView.setTextColor(i == index? selectColor : color);
            liveV.setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        // The pager's page-change callback calls setTab again. The callback fires only when the
        // page actually changes, so this does not loop.
        pageV.setCurrentItem(index);
    }



    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        UrlSchemeProxy.groupCateIndex(getActivity()).go();
    }
}

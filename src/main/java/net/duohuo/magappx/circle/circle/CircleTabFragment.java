/*
 * Builds the circle tab screen: it inflates a layout with a ViewPager and a row of tab headers,
 * and fills the pager with one page, or two when BuildConfig.circleIndexFind is set. Each page is
 * the root view of a helper object (CircleIndexFragment, plus CircleSquareFragment in two-page
 * mode), not a real Fragment, and the views are held in the shared fragments array. Tab clicks and
 * pager swipes both go through setTab, which restyles the headers and moves the pager, so the two
 * stay in step. A "homePosition" argument picks which top bar is shown.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class CircleTabFragment extends TabFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout's root layout params are not applied.
        // ButterKnife.bind must run before onActivityCreated, because that method reads every
        // bound view.
        view = (ViewGroup) inflater.inflate(R.layout.circle_tab_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        //全部圈子
        UrlSchemeProxy.groupCateIndex(getActivity()).go();
    }

    FragmentPagerAdapter adapter;

    @BindView(R.id.page)
    ViewPager pageV;

    @BindView(R.id.navi_tabs)
    LinearLayout naviTabs;

    @BindView(R.id.navi_title)
    TextView naviTitle;

    @BindView(R.id.navi_action)
    View naviActionV;

    @BindView(R.id.navibar)
    NavibarView navibarView;

    @BindView(R.id.navigator_bar)
    View normalNaviV;

    @BindColor(R.color.grey_bg)
    int grey_bg;

    private boolean isShowRightTiped = false;

    ViewGroup view;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // IUtil is set up with the activity before the page helpers below are built.
        IUtil.init(getActivity());
        naviTitle.setText(getResources().getString(R.string.tab_circle));
        ((TextView)((ViewGroup)naviTabs.getChildAt(0)).getChildAt(0)).setText(getString(R.string.tab_circle));
        // The flag picks one of two headers: a plain title for a single page, or the tab row when
        // there are two pages.
        naviTitle.setVisibility(BuildConfig.circleIndexFind ? View.GONE : View.VISIBLE);
        naviTabs.setVisibility(BuildConfig.circleIndexFind ? View.VISIBLE : View.GONE);
        // In single-page mode only this index view is placed in the pager.
        CircleIndexFragment indexFragment = new CircleIndexFragment(getActivity());
        indexFragment.getView();
        if (BuildConfig.circleIndexFind) {
            CircleSquareFragment squareFragment = new CircleSquareFragment(getActivity(),this);
            // The array length must match getCount below; both come from the same flag, so
            // createViewAt never reads past the end.
            fragments = new View[2];
            fragments[0] = indexFragment.getView();
            fragments[1] = squareFragment.getView();
        } else {
            fragments = new View[1];
            fragments[0] = indexFragment.getView();
        }
        // Each listener looks up its tab's index when clicked, so the order of the header children
        // is the page order.
        for (int i = 0; i < naviTabs.getChildCount(); i++) {
            naviTabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setTab(naviTabs.indexOfChild(view));
                }
            });
        }

        SimplePageAdapter adapter = new SimplePageAdapter(getActivity(), new SimplePageAdapter.PageViewBuild() {
            @Override
            public int getCount() {
                // Two pages when circleIndexFind is set, otherwise one, as in the fragments array.
                return  BuildConfig.circleIndexFind ? 2 : 1;
            }

            @Override
            public View createViewAt(int position) {
                // Hands back the view that was built earlier; the pager does not create a new one
                // for each position.
                return fragments[position];
            }
        });
        pageV.setAdapter(adapter);
        pageV.setCurrentItem(0);
        adapter.notifyDataSetChanged();
        pageV.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the headers in step with swipes. When setTab then sets the page the pager
                // already shows, ViewPager does not fire onPageSelected again, so the loop ends
                // after one round.
                setTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Styles the headers for the first page at once, since setCurrentItem(0) above does not
        // fire a selection callback.
        setTab(0);

        // getArguments() must not be null here. The default of -1 means no home position was
        // passed, which shows the normal bar and hides NavibarView.
        int homePosition = getArguments().getInt("homePosition", -1);
        if(homePosition >= 0) {
            navibarView.setData(homePosition);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        }else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
    }


    View[] fragments;

    /**
     * Highlights the header at index, greys the rest, and moves the pager to that page. An index
     * with no matching header leaves every header unselected.
     */
    public void setTab(int index) {
        int selectedColor = getResources().getColor(R.color.link);
        int noselectedColor = getResources().getColor(R.color.navigator_title);
        // On a non-white nav background both colors become navigator_title, so the selected tab
        // differs only by full alpha and its visible underline.
        if (getResources().getColor(R.color.navigator_bg) != getResources().getColor(R.color.white)) {
            selectedColor = noselectedColor = getResources().getColor(R.color.navigator_title);
        }

        for (int i = 0; i < naviTabs.getChildCount(); i++) {
            ViewGroup parent = (ViewGroup) naviTabs.getChildAt(i);
            TextView textView = (TextView) parent.getChildAt(0);
            View lineV = parent.getChildAt(1);

            // Example: with index 1 and two tabs, tab 0 gets alpha 0.8 and no underline, and tab 1
            // gets alpha 1 and its underline shown.
            ViewHelper.setAlpha(textView, i == index ? 1 : 0.8f);
            textView.setTextColor(i == index ? selectedColor : noselectedColor);
            lineV.setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        pageV.setCurrentItem(index);
    }
}

package net.duohuo.magappx.main.indextab;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.main.login.UserApi;

public class TabGroup implements TabView.OnTabClickListener {

    TabConfig tabConfig;

    FragmentActivity activity;

    TabView.OnTabClickListener onTabClickListener;

    @BindView(R.id.tabs)
    LinearLayout tabsV;

    LayoutInflater inflater;

    TabView currentTabView;
    private TabView msgTab;

    public TabView getCurrentTabView() {
        return currentTabView;
    }

    public TabGroup(FragmentActivity activity, TabConfig tabConfig) {
        this.activity = activity;
        ButterKnife.bind(this,activity);
        this.inflater = LayoutInflater.from(activity);
        this.tabConfig = tabConfig;
        tabsV.setBackgroundColor(Color.parseColor(tabConfig.getTab_bg_color()));
    }

    public TabView addTab(int id,int normal, int check, Class<? extends TabFragment> tabFragmentClass) {
        View button = inflater.inflate(R.layout.index_tab_item, null);
        TabView tabView = new TabView(button, tabFragmentClass,tabConfig, id);
        tabView.setIconAndText(normal, check, tabConfig.getTabs().get(id).getTitle());
        tabView.setOnTabClickListener(this);
        addToTabs(button);
        return tabView;
    }


    public TabView addTabWithCount(int id,int normal, int check, Class<? extends TabFragment> tabFragmentClass) {
        View button = inflater.inflate(R.layout.index_tab_item_with_count, null);
        TabView tabView = new TabView(button, tabFragmentClass,tabConfig, id);
        tabView.setIconAndText(normal, check, tabConfig.getTabs().get(id).getTitle());
        tabView.setOnTabClickListener(this);
        addToTabs(button);
        return tabView;
    }

    public void addCustomView(View view) {
        addToTabs(view);
    }

    private void addToTabs(View button) {
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lparams.weight = 1;
        tabsV.addView(button, lparams);
    }

    public void setMsgTab(TabView tabView) {
        this.msgTab = tabView;
    }

    @Override
    public void onTabClick(TabView tabView) {
        if (tabView.needLogin) {
            if (!UserApi.checkLogin()) {
                UserApi.afterLogin(activity, null);
                return;
            }
        }
        if (tabView == currentTabView) {
            if (tabView.getFragment(tabView.position).isResumed()) {
                tabView.getFragment(tabView.position).refresh();
            }
            return;
        }
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (currentTabView != null) {
            currentTabView.setChecked(false);
            fragmentTransaction.hide(currentTabView.getFragment(tabView.position));
        }
        if (!tabView.getFragment(tabView.position).isAdded()) {
            fragmentTransaction.add(R.id.content_frame, tabView.getFragment(tabView.position)).commitAllowingStateLoss();
        } else {
            fragmentTransaction.show(tabView.getFragment(tabView.position)).commitAllowingStateLoss();
        }
        activity.getSupportFragmentManager().executePendingTransactions();
        currentTabView = tabView;
        currentTabView.setChecked(true);
        if(msgTab!=null){
            if (msgTab == tabView) {
                if (tabView.getFragment(tabView.position).isResumed()) {
                    tabView.getFragment(tabView.position).refresh();
                }
            }
        }

        if(onTabClickListener!=null){
            onTabClickListener.onTabClick(tabView);
        }
    }

    public LinearLayout getTabsV() {
        return tabsV;
    }


    public void setOnTabClickListener(TabView.OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }
}

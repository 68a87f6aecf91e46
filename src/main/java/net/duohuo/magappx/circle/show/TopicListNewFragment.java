package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.TopicItemDb;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

@FragmentSchemeName("topiclistnew")
public class TopicListNewFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;
    IncludeEmptyAdapter adapter;
    private List<TopicItemDb> topicItemDbs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.list_activity, null);
        contentView.findViewById(R.id.navigator_bar).setVisibility(View.GONE);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        listView.setBackgroundResource(R.color.white);
        final String type = getArguments().getString("type");
        //拿到所有的话题
        adapter = new IncludeEmptyAdapter(getActivity(), "1".equals(type) ? API.Show.myTopic : API.Show.allTopic, IconName.class, TopicItemDataView.class);
        adapter.setEmptyResId(R.drawable.exception_empty, R.drawable.exception_no_user,
                "暂无关注话题", "您还没有登录哦~");
        View attentionView = LayoutInflater.from(getContext()).inflate(R.layout.common_attetion_title_item, null);
        adapter.setView("title_attention", attentionView);
        View creationView = LayoutInflater.from(getContext()).inflate(R.layout.common_creation_title_item, null);
        ((TextView) creationView.findViewById(butterknife.R.id.title)).setText("我创建的");
        adapter.setView("title_creation", creationView);
        listView.setAdapter(adapter);
        adapter.cache();
        adapter.next();
        if ("1".equals(type)) {//关注的话题
            adapter.singlePage();//只加载一页
            adapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    List datas = new ArrayList();
                    if (page == 1){//第1页时读取本地记录
                        topicItemDbs = Ioc.get(DhDB.class).queryList(TopicItemDb.class,
                                "userId=?", "" + Ioc.get(UserPreference.class).userId);
                    }
                    List typeBeans = TypeBean.parseList(result.getList().toJSONString(), IconName.class);
                    for (int i = 0; i < typeBeans.size(); i++) {
                        IconName iconName = (IconName) ((TypeBean) typeBeans.get(i)).getData();
                        iconName.setUnReadCount(iconName.getDynamiCount());//总数默认
                        if (topicItemDbs != null && topicItemDbs.size() > 0) {
                            String libId = iconName.getId() + "";
                            int count = iconName.getDynamiCount();
                            for (TopicItemDb itemDb : topicItemDbs) {
                                if (libId.equals(itemDb.topicId)) {
                                    iconName.setUnReadCount(count - itemDb.postCount);
                                    break;
                                }
                            }
                        }
                    }

                    if (typeBeans != null && typeBeans.size() > 0) {
                        datas.add("title_attention");
                        ListUtil.addAll(datas, typeBeans);
                    }
                    List<IconName> iconNames = JSON.parseArray(result.json().getJSONArray("my_create").toJSONString(), IconName.class);
                    if (iconNames.size() > 0 && UserApi.checkLogin()){
                        datas.add("title_creation");
                        ListUtil.addAll(datas, iconNames);
                    }
                    return datas;
                }
            });
        }
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refresh() {
        super.refresh();
        boolean canScrollTop = false;
        if (listView.getFirstVisiblePosition() == 0) {
            View firstChild = listView.getChildAt(0);
            if (null != firstChild && firstChild.getTop() == 0) {//已在顶部
                canScrollTop = true;
            }
        }
        if (canScrollTop) {
            listView.autoRefresh();
        } else {
            listView.smoothScrollToPosition(0);
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 900);
        }
    }
}

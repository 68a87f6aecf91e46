package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.TopicItemDb;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class TopicListNewActivity extends MagBaseActivity {
    @Extra
    String type;//1- 关注的话题  其他- 全部话题
    @BindView(R.id.listview)
    MagListView listView;
    boolean isSelf;//是否是自己

    @Extra(def = "")
    String userId;
    private List<TopicItemDb> topicItemDbs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        isSelf = !TextUtils.isEmpty(Ioc.get(UserPreference.class).getUserId() + "") && userId.equals(Ioc.get(UserPreference.class).getUserId() + "");
        isSelf = TextUtils.isEmpty(userId) || isSelf;
        setTitle("1".equals(type) ? (isSelf ? R.string.topic_recommend_my : R.string.topic_recommend_other) : R.string.topic_recommend_all);
        listView.setBackgroundResource(R.color.white);
        //拿到所有的话题
        final IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(TopicListNewActivity.this, "1".equals(type) ? (isSelf ? API.Show.myTopic : API.Show.userTopic) : API.Show.allTopic, IconName.class, TopicItemDataView.class);
        adapter.setEmptyResId(R.drawable.exception_empty, R.drawable.exception_no_user,
                "暂无关注话题", "您还没有登录哦~");
        View attentionView = LayoutInflater.from(this).inflate(R.layout.common_attetion_title_item, null);
        adapter.setView("title_attention", attentionView);
        View creationView = LayoutInflater.from(this).inflate(R.layout.common_creation_title_item, null);
        adapter.setView("title_creation", creationView);
        if (("1".equals(type) && !isSelf)){
            adapter.param("user_id", userId);
            ((TextView) attentionView.findViewById(butterknife.R.id.title)).setText("TA关注的");
            ((TextView) creationView.findViewById(butterknife.R.id.title)).setText("TA创建的");
        }else{
            ((TextView) attentionView.findViewById(butterknife.R.id.title)).setText("我关注的");
            ((TextView) creationView.findViewById(butterknife.R.id.title)).setText("我创建的");
        }
        listView.setAdapter(adapter);
        adapter.cache();
        adapter.next();
        if ("1".equals(type)){//关注的话题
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
                    if (isSelf) {//自己，修改数量，否则不用修改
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
}

package net.duohuo.magappx.more.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.more.adapter.AllColumnAdapter;
import net.duohuo.magappx.more.bean.ColumnBean;

import java.util.ArrayList;

/**
 * 首页全部栏目；点一个栏目切到首页对应的页
 */
public class AllColumnPopuView extends PopupWindow {
    ArrayList<ColumnBean> list = new ArrayList<>();

    public AllColumnPopuView(Activity activity, String uniqid) {
        super(new RecyclerView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ColumnBean title = new ColumnBean();
        title.setName("我的栏目");
        title.setItemType(3);
        list.add(title);
        JSONArray tabs = JSONArray.parseArray(Ioc.get(ConfigService.class).loadPage("index_fragment"));
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            JSONObject tab = tabs.getJSONObject(i);
            ColumnBean bean = new ColumnBean();
            bean.setName(tab.getString("name"));
            bean.setUniqid(tab.getString("uniqid"));
            bean.setItemType(1);
            list.add(bean);
        }
        RecyclerView recyclerView = (RecyclerView) getContentView();
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return list.get(position).getItemType() > 2 ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new AllColumnAdapter(activity, list, 1, list.size() - 1, id -> {
            dismiss();
            for (int i = 0; tabs != null && i < tabs.size(); i++) {
                if (id != null && id.equals(tabs.getJSONObject(i).getString("uniqid"))) {
                    Ioc.get(EventBus.class).fireEvent("index_fragment_change", i);
                }
            }
        }));
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }
}

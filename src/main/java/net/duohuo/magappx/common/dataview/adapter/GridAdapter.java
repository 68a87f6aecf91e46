/*
 * Backs an icon grid where each cell is built in code as a vertical, centred box, with a square
 * image above a caption. Tapping a cell opens the item's link. Items may be any type: getView
 * converts each to a fastjson JSONObject, so every cell is read by key whatever the item's class.
 */
package net.duohuo.magappx.common.dataview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * 图标导航格子: 每项显示 pic(或 icon) 和 title(或 name), 点击打开 link
 */
public class GridAdapter extends BaseAdapter {

    protected Context context;
    protected List<?> items;

    public GridAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JSONObject jo = (JSONObject) JSON.toJSON(getItem(position));
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int size = IUtil.dip2px(context, 44);
        FrescoImageView icon = new FrescoImageView(context);
        box.addView(icon, new LinearLayout.LayoutParams(size, size));
        // The image url comes from "pic" when that key is present, otherwise from "icon". The
        // caption below falls back from "title" to "name" the same way.
        icon.loadView(jo.containsKey("pic") ? jo.getString("pic") : jo.getString("icon"), R.color.image_def);
        TextView name = new TextView(context);
        name.setText(jo.containsKey("title") ? jo.getString("title") : jo.getString("name"));
        name.setGravity(Gravity.CENTER);
        box.addView(name);
        // The lambda captures jo, so each cell opens the link of the item it was built from.
        box.setOnClickListener(v -> UrlScheme.toUrl(context, jo.getString("link")));
        return box;
    }
}

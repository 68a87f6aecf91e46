/*
 * Renders a long post's body as a list of plain views, one for each JSON block in list. getView
 * reads each block's type. img and video become a full-width image scaled to the block's size.
 * xx_pay becomes a fixed divider line. Any other type, including a missing one, is shown as text
 * with faces and topic links parsed against topics.
 */
package net.duohuo.magappx.circle.show.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.util.TextFaceUtil;

import java.util.List;

/**
 * 长文详情正文：text 段落、img 图片、video 视频封面、xx_pay 付费分隔
 */
public class LongTextAdapter extends BaseAdapter {

    Context context;
    JSONArray list;
    List<Topic> topics;

    public LongTextAdapter(Context context, JSONArray list, List<Topic> topics) {
        this.context = context;
        this.list = list;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.getJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is built on every call and convertView is never reused, so no view-type
        // bookkeeping is needed.
        JSONObject item = list.getJSONObject(position);
        String type = SafeJsonUtil.getString(item, "type");
        int padding = IUtil.dip2px(context, 12);
        if ("img".equals(type) || "video".equals(type)) {
            FrescoImageView picV = new FrescoImageView(context);
            // Width is the screen width less 12dp on each side. Height keeps the block's aspect
            // ratio: width 1008 with an 800x600 block gives 1008*600/800 = 756. When either size
            // is not positive it falls back to 16:9, so 1008*9/16 = 567.
            int width = IUtil.getDisplayWidth() - 2 * padding;
            int w = SafeJsonUtil.getInteger(item, "width"), h = SafeJsonUtil.getInteger(item, "height");
            picV.setWidthAndHeight(width, w > 0 && h > 0 ? width * h / w : width * 9 / 16);
            // Image blocks load pic_url, while video blocks show only their cover picture.
            picV.loadView("img".equals(type) ? SafeJsonUtil.getString(item, "pic_url") : SafeJsonUtil.getString(item, "cover"), R.color.image_def);
            return picV;
        }
        TextView textV = new TextView(context);
        textV.setPadding(padding, padding / 2, padding, padding / 2);
        if ("xx_pay".equals(type)) {
            // The fixed text reads "the following is paid content", framed by dashes.
            textV.setText("———— 以下为付费内容 ————");
        } else {
            textV.setText(TextFaceUtil.parseFaceLink(SafeJsonUtil.getString(item, "content"), topics));
        }
        return textV;
    }
}

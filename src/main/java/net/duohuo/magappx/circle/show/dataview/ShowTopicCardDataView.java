/*
 * Lays out a JSON array of topic cards inside boxV, each with an image, name, watcher count,
 * optional end time and activity badge, and opens the card's link on tap. The root view is hidden
 * when the array is null or empty and shown again on the next non-empty bind.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.ShapeUtil;

public class ShowTopicCardDataView extends DataView<JSONArray> {


    @BindView(R.id.box)
    LinearLayout boxV;

    public ShowTopicCardDataView(Context context ) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.view_show_topic_card,null));
    }




    @Override
    public void bindView(JSONArray data) {
        // The root is looked up by id under getRootView on each bind; the early return keeps old
        // cards in boxV but hidden.
        if(data == null || data.size() == 0) {
            getRootView().findViewById(R.id.root).setVisibility(View.GONE);
            return;
        }else{
            getRootView().findViewById(R.id.root).setVisibility(View.VISIBLE);
        }

        // Earlier cards are removed first, so a repeat bind shows each card once.
        boxV.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_show_topic_card,null);
            final JSONObject jo = SafeJsonUtil.getJSONObjectFromArray(data,i);

            FrescoImageView  pic = view.findViewById(R.id.pic);
            String picUrl = SafeJsonUtil.getString(jo,"new_content_pics.0.pic");
            // The image falls back to icon_tburl when the new_content_pics.0.pic lookup gives null
            // or an empty string.
            if(TextUtils.isEmpty(picUrl)){
                picUrl = SafeJsonUtil.getString(jo,"icon_tburl");
            }
            pic.loadView(picUrl);

            TextView info =view.findViewById(R.id.info);
            TextView name =view.findViewById(R.id.name);
            ImageView cover =view.findViewById(R.id.cover);
            // Gives the cover overlay an 8dp rounded, translucent dark shape.
            ShapeUtil.shapeRect(cover,IUtil.dip2px(getContext(),8),"#4f000000");
            TextView expireTime = view.findViewById(R.id.expire_time);
            info.setText(SafeJsonUtil.getString(jo,"watch_count")+"人围观");
            name.setText(SafeJsonUtil.getString(jo,"name"));
            expireTime.setText("结束时间："+SafeJsonUtil.getString(jo,"expire_time"));
            // The end-time text is always set, but the view is hidden when expire_time is empty,
            // so the label never shows on its own.
            expireTime.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(jo,"expire_time")) ? View.GONE :View.VISIBLE);
            // The act badge shows only when is_open_activity equals exactly 1.
            view.findViewById(R.id.act).setVisibility(SafeJsonUtil.getInteger(jo,"is_open_activity") == 1 ? View.VISIBLE : View.GONE);


            // The listener keeps this card's jo, so each card opens its own link.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlScheme.toUrl(getContext(),SafeJsonUtil.getString(jo,"link"));

                }
            });
            boxV.addView(view);
        }
    }




}

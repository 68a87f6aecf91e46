/*
 * Builds a vertical list of pinned topic rows from a JSON array, one forum_head_top_item per
 * entry, and hides the whole block when there are none. The container is found by id in the
 * constructor and styled there once through SiteConfig; bindView then rebuilds its children on
 * each call. A tap on a row opens its link when one is given, otherwise the show view for the
 * entry's id.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ShowListTopHeadDataView extends DataView<JSONArray> {



    LinearLayout layout;
    public ShowListTopHeadDataView(Context context  ) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_thread_list_top_head,null);

        layout = view.findViewById(R.id.layout);
        setView(view);
        Ioc.get(SiteConfig.class).buildGlobalCompCardStyleForInfo(layout);

    }

    @Override
    public void bindView(JSONArray data) {
        // Hiding and returning early leaves any earlier rows in place but out of sight.
        if(data== null  || data.size()==0){
            layout.setVisibility(View.GONE);
            return ;
        }
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final JSONObject jo = SafeJsonUtil.getJSONObjectFromArray(data,i);
            final ViewGroup v = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.forum_head_top_item,null);
            TextView name = v.findViewById(R.id.name);
            View line = v.findViewById(R.id.line);
            // The divider is made invisible, not gone, on the last row only; for three entries,
            // rows 0 and 1 show it and row 2 keeps its space blank.
            if(i == data.size() -1){
                line.setVisibility(View.INVISIBLE);
            }else{
                line.setVisibility(View.VISIBLE);
            }
            name.setText(TextFaceUtil.parseTopicDigestAndTop(SafeJsonUtil.getString(jo,"content"),null,SafeJsonUtil.getInteger(jo,"digest"),1));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty or missing link falls back to the route built from the entry's id.
                    if(!TextUtils.isEmpty(SafeJsonUtil.getString(jo,"link"))){
                        UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(jo,"link"));
                    }else {
                        UrlSchemeProxy.showView(getContext()).id(SafeJsonUtil.getString(jo,"id")).go();
                    }
                }
            });
            layout.addView(v);
        }


    }
}

/*
 * Builds a padded text bar that shows a reply-task red packet's desc and opens its link when
 * tapped.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;

/**
 * 回复任务红包提示条，点击打开红包说明
 */
public class ReplyTaskRedPacketDataview extends DataView<JSONObject> {

    TextView textV;

    public ReplyTaskRedPacketDataview(Context context) {
        super(context);
        textV = new TextView(context);
        int p = IUtil.dip2px(context, 12);
        textV.setPadding(p, p, p, p);
        setView(textV);
        textV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link comes from the currently bound JSON object at tap time.
                UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(getData(), "link"));
            }
        });
    }

    @Override
    public void bindView(JSONObject data) {
        // Binding always sets the bar visible, so a bar hidden elsewhere reappears on the next
        // bind.
        getRootView().setVisibility(View.VISIBLE);
        textV.setText(SafeJsonUtil.getString(data, "desc"));
    }
}

/*
 * Fills a row of avatar slots from the bound JSON, moderators first and then fans, at most six in
 * all, and hides the slots that are not used. Each slot must be a RelativeLayout whose first child
 * is the avatar image and whose second child is a role label. The page type read during binding
 * decides the label text and, on click, which member screen opens, so onBoxClick relies on
 * bindView having run.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

public class ActiveUserDataView extends DataView<JSONObject> {

    @BindView(R.id.active_user)
    LinearLayout activeUserBox;
    /**
     * 页面类型
     */
    String type;
    @BindColor(R.color.white)
    int white;

    public ActiveUserDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.item_active_user, null));
    }

    @Override
    public void bindView(JSONObject obj) {

        JSONArray list = SafeJsonUtil.getJSONArray(obj, "moderators");
        JSONArray userlist = SafeJsonUtil.getJSONArray(obj, "fans_list");
        type = SafeJsonUtil.getString(getData(), "type");
        // Caps the slot count at six. For example, 2 moderators and 7 fans give 9, capped to 6:
        // moderators fill slots 0–1 and fans 0–3 fill slots 2–5.
        int max = list.size() + userlist.size() <= 6 ? list.size() + userlist.size() : 6;
        for (int i = 0; i < max; i++) {
            RelativeLayout child = (RelativeLayout) activeUserBox.getChildAt(i);
            child.setVisibility(View.VISIBLE);
            FrescoImageView imageView = (FrescoImageView) child.getChildAt(0);
            imageView.setCircle(white);
            // Slots below the moderator count show a moderator with a visible role label. Later
            // slots show fans, indexed from zero by subtracting the moderator count.
            if (list.size() > i) {
                TextView typeview = (TextView) child.getChildAt(1);
                typeview.setVisibility(View.VISIBLE);
                imageView.loadView(SafeJsonUtil.getJSONObjectFromArray(list, i).getString("head"), R.color.image_def, true);
                // On forum pages the first moderator gets the head-moderator label and the rest
                // get the manager label. On show pages each moderator's label depends on whether
                // its own type value equals 1.
                if ("forum".equals(type)) {
                    typeview.setText(i == 0 ? "版主" : "管理");
                } else if ("show".equals(type)) {
                    typeview.setText(Integer.valueOf(1).equals(SafeJsonUtil.getJSONObjectFromArray(list, i).getInteger("type")) ? "圈主" : "管理");
                }

            } else {
                imageView.loadView(SafeJsonUtil.getJSONObjectFromArray(userlist, i - list.size()).getString("head"), R.color.image_def, true);
            }
        }
        // Slots past max are hidden but keep their space; slots below max are made visible
        // in the loop above.
        for (int i = max; i < activeUserBox.getChildCount(); i++) {
            View j = activeUserBox.getChildAt(i);
            j.setVisibility(View.INVISIBLE);

        }
    }


    @OnClick(R.id.box)
    public void onBoxClick(final View v) {

        // Does nothing when type is neither forum nor show. Only the forum route also passes fid.
        if ("forum".equals(type)) {
            UrlSchemeProxy.threadMember(context).circle_id(SafeJsonUtil.getString(getData(), "circle_id")).fid(SafeJsonUtil.getString(getData(), "fid")).go();
        } else if ("show".equals(type)) {
            UrlSchemeProxy.showMember(context).circle_id(SafeJsonUtil.getString(getData(), "circle_id")).go();
        }
    }
}

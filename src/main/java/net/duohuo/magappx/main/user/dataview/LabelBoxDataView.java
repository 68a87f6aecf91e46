/*
 * Shows a user's labels as tags in a flow layout, built from a JSON array of objects with name and
 * link. Callers set userid with setUserid, and optionally canLabelFilter, before bindView. Both
 * the title and the owner check compare userid with the logged-in user's id as a string. When the
 * viewer owns the profile, an add tag comes first and opens the label editor for a result with
 * REQUEST_CODE_LABEL. The other tags open their link only when filtering is on.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserLabelActivity;

public class LabelBoxDataView extends DataView<JSONArray> {

    @BindView(R.id.labellayout)
    FlowLayout labellayoutV;
    @BindView(R.id.title)
    TextView titleV;

    String userid;
    
    /**
     * onEdit passes this request code to startActivityForResult, so the host activity can tell
     * when the label editor returns.
     */
    public static final int REQUEST_CODE_LABEL = 10003;

    /**
     * The flag is read only during bindView, so changing it afterwards has no effect until the
     * next bind.
     */
    boolean label_can_filter;

    public LabelBoxDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_label_box, null);
        setView(view);
    }

    public void canLabelFilter(boolean label_can_filter) {
        this.label_can_filter = label_can_filter;
    }

    @Override
    public void bindView(JSONArray data) {
        // The empty state appears only for someone else's profile with no labels; the owner always
        // gets the tag area so the add tag stays reachable. For example, userid "12" and a
        // logged-in id of 12 give "12".equals("12"), so an empty array still shows the add tag.
        if (data.size() == 0 && !(Ioc.get(UserPreference.class).getUserId() + "").equals(userid)) {
            getRootView().findViewById(R.id.emptylayout).setVisibility(View.VISIBLE);
            getRootView().findViewById(R.id.labellayout).setVisibility(View.GONE);
        } else {
            getRootView().findViewById(R.id.emptylayout).setVisibility(View.GONE);
            getRootView().findViewById(R.id.labellayout).setVisibility(View.VISIBLE);
            // Clears tags from an earlier bind so that rebinding never duplicates them.
            labellayoutV.removeAllViews();
            if ((Ioc.get(UserPreference.class).getUserId() + "").equals(userid)) {
                ViewGroup vg = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.userhome_tag_item, null);
                TextView tagV = vg.findViewById(R.id.tag);
                tagV.setText("+ 添加");
                tagV.setBackgroundResource(R.drawable.bg_userhome_tag_add);

                vg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEdit(v);
                    }
                });
                labellayoutV.addView(vg);
            }
            getRootView().findViewById(R.id.emptylayout).setVisibility(View.GONE);
            getRootView().findViewById(R.id.labellayout).setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(data, i);
                ViewGroup vg = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.userhome_tag_item, null);
                TextView tagV = vg.findViewById(R.id.tag);
                tagV.setText(SafeJsonUtil.getString(jsonObject, "name"));

                // The tag holds the link string that clickListener casts and opens.
                vg.setTag(SafeJsonUtil.getString(jsonObject,"link"));
                if (label_can_filter) {
                    vg.setOnClickListener(clickListener);
                }
                labellayoutV.addView(vg);
            }
        }

    }


    public void setUserid(String userid) {
        this.userid = userid;

        if ((Ioc.get(UserPreference.class).getUserId() + "").equals(userid)) {
            titleV.setText("我的标签");
        } else {
            titleV.setText("ta的标签");
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UrlScheme.toUrl(getContext(), (String) v.getTag());
        }
    };

    /**
     * The context must be an Activity, because the cast throws otherwise.
     */
    public void onEdit(View view) {
        Intent intent = new Intent(getContext(), UserLabelActivity.class);
        ((Activity) (getContext())).startActivityForResult(intent, REQUEST_CODE_LABEL);
    }
}

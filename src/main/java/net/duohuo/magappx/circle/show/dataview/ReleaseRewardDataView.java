/*
 * Shows one reward release entry: the user's avatar, a line joining the user name and creation
 * time with "·", and one text line per entry of the rule_content JSON array. The lines are
 * inflated from a separate layout and appended to layoutV on each bind.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

public class ReleaseRewardDataView extends DataView<JSONObject> {
    
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.layout)
    LinearLayout layoutV;

    public ReleaseRewardDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.release_reward_view, null));
    }

    @Override
    public void bindView(JSONObject data) {
        headV.loadView(SafeJsonUtil.getString(data, "user_head"), R.color.image_def, true);
        nameV.setText(SafeJsonUtil.getString(data, "user_name") + "·" + SafeJsonUtil.getString(data, "create_time_str"));
        JSONArray ruleContent = SafeJsonUtil.getJSONArray(data, "rule_content");
        // Previous lines are removed before appending, so binding this view again does not duplicate them.
        // If rule_content is absent, ruleContent.size() depends on what SafeJsonUtil returns.
        layoutV.removeAllViews();
        for (int i = 0; i < ruleContent.size(); i++) {
            // Inflated without a parent, so the layout's root parameters are not applied and
            // addView gives the line LinearLayout's default parameters.
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.release_reward_view_text, null);
            // Only the first entry carries the fixed label prefix. For rule_content ["a","b"], the
            // first line is the label plus "a" with the label's 6 characters coloured #FD4F2D, and
            // the second line is a plain "b".
            if(i==0){
                SpannableString spannableString = new SpannableString((i==0?"管理员评论：":"")+ruleContent.getString(i));
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4F2D")),0,(i==0?"管理员评论：":"").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannableString);
            }else{
                view.setText(ruleContent.getString(i));
            }

            layoutV.addView(view);
        }
    }
}

/*
 * Builds the "manage personal homepage" screen from a single request to the user function list.
 * The response's "func", "column" and "privacy" arrays each become a section of tappable rows
 * under their own heading, and a heading is hidden when its array is empty. Every row stores its
 * JSON object as its tag, and the one shared click listener reads that tag to open
 * UserhomeManagerPolicyActivity with the item's "type" and "name". That next screen reads and
 * saves the setting for the chosen type.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class UserhomeManageActivity extends MagBaseActivity {

    @BindView(R.id.cardlayout)
    LinearLayout cardLayoutV;
    @BindView(R.id.tablayout)
    LinearLayout tablayoutV;
    @BindView(R.id.privacylayout)
    LinearLayout privacylayoutV;

    /**
     * Shared by all rows in every section; it relies on each clicked view carrying a JSONObject
     * tag, which onResult sets before attaching it.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject object = (JSONObject) v.getTag();
            Intent intent = new Intent(getActivity(), UserhomeManagerPolicyActivity.class);
            // Both extras are passed as strings, and the policy screen sends "type" back to the
            // server unchanged.
            intent.putExtra("type", SafeJsonUtil.getString(object, "type"));
            intent.putExtra("name", SafeJsonUtil.getString(object, "name"));
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userhome_manage_activity);
        getNavigator().setTitle("管理个人主页");

        // The request runs once per screen creation. If it fails, no rows are added and the
        // section headings keep whatever visibility the layout gives them.
        Net.url(API.User.userFuncManageList).get(new Task<Result>() {
            @Override
            public void onResult(Result res) {
                if (res.success()) {
                    JSONArray cardArray = SafeJsonUtil.getJSONArray(res.getData(), "func");
                    // The "func" heading shows only when there is at least one item, for example
                    // zero items gives GONE.
                    findViewById(R.id.cardtext).setVisibility(cardArray.size() > 0 ? View.VISIBLE : View.GONE);
                    for (int i = 0; i < cardArray.size(); i++) {
                        JSONObject object = SafeJsonUtil.getJSONObjectFromArray(cardArray, i);
                        ViewGroup itemView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.userhome_manage_item, null);
                        ((TextView) itemView.findViewById(R.id.name)).setText(SafeJsonUtil.getString(object, "name"));
                        // The tag carries the whole item object, so clickListener can read type
                        // and name without looking the item up again.
                        itemView.setTag(object);
                        itemView.setOnClickListener(clickListener);
                        cardLayoutV.addView(itemView);
                    }

                    // Same pattern as above, with the "column" array filling tablayoutV under the
                    // tabtext heading.
                    JSONArray tabArray = SafeJsonUtil.getJSONArray(res.getData(), "column");
                    findViewById(R.id.tabtext).setVisibility(tabArray.size() > 0 ? View.VISIBLE : View.GONE);
                    for (int i = 0; i < tabArray.size(); i++) {
                        JSONObject object = SafeJsonUtil.getJSONObjectFromArray(tabArray, i);
                        ViewGroup itemView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.userhome_manage_item, null);
                        ((TextView) itemView.findViewById(R.id.name)).setText(SafeJsonUtil.getString(object, "name"));
                        itemView.setTag(object);
                        itemView.setOnClickListener(clickListener);
                        tablayoutV.addView(itemView);
                    }

                    // Same pattern again, with the "privacy" array filling privacylayoutV under
                    // the privacytext heading.
                    JSONArray privacyArray = SafeJsonUtil.getJSONArray(res.getData(), "privacy");
                    findViewById(R.id.privacytext).setVisibility(privacyArray.size() > 0 ? View.VISIBLE : View.GONE);
                    for (int i = 0; i < privacyArray.size(); i++) {
                        JSONObject object = SafeJsonUtil.getJSONObjectFromArray(privacyArray, i);
                        ViewGroup itemView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.userhome_manage_item, null);
                        ((TextView) itemView.findViewById(R.id.name)).setText(SafeJsonUtil.getString(object, "name"));
                        itemView.setTag(object);
                        itemView.setOnClickListener(clickListener);
                        privacylayoutV.addView(itemView);
                    }
                }
            }
        });
    }

}

/*
 * Shows a posting entry row with the user's avatar and an icon chosen by the bound string. On tap,
 * it waits for login through UserApi.afterLogin, then opens a thread or show posting screen. The
 * screen's target circle is read from the site config, or the app falls back to the group tree
 * when none is set. The preference and config fields come from the generated proxy and the views
 * from the generated binding, and all must be in place before bindView runs.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserPostHeadDataView extends DataView<String> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.user_post_box)
    LinearLayout userPostBoxV;

    @BindView(R.id.post_icon)
    ImageView postIconV;

    @BindView(R.id.blank)
    View blankV;

    UserPreference preference;

    SiteConfig config;

    public UserPostHeadDataView(Context context) {
        super(context);

        View v = LayoutInflater.from(context).inflate(R.layout.user_post_item, null);
        setView(v);
    }

    @Override
    public void bindView(String viewType) {
        // A null type hides the post box and shows the blank spacer; any non-null type does the
        // reverse, so post can only be tapped once a type is set.
        userPostBoxV.setVisibility(viewType == null ? View.GONE : View.VISIBLE);
        blankV.setVisibility(viewType != null ? View.VISIBLE : View.GONE);

        // Only the exact string forum gets the forum icon; every other value, null included, gets
        // the show icon.
        postIconV.setImageResource("forum".equals(viewType) ? R.drawable.user_forum_post_icon : R.drawable.user_show_post_icon);
        headV.loadView(preference.getHead(), R.color.image_def, true);
    }

    @OnClick(R.id.user_post_box)
    public void post(){
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                try {
                    // Same split as the icon: forum leads to thread posting, anything else to show
                    // posting, and in either branch an empty config string falls back to the group
                    // tree URL with type=1.
                    if("forum".equals(getData())){
                        if (TextUtils.isEmpty(config.jump_to_forum)) {
                            UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                        }else{
                            // The config value is a JSON object string whose id, fid and name keys
                            // fill the target; a missing key gives a null parameter.
                            JSONObject json = JSON.parseObject(config.jump_to_forum);
                            UrlSchemeProxy.threadPost(getContext())
                                    .circleId(json.getString("id"))
                                    .fid(json.getString("fid"))
                                    .name(json.getString("name"))
                                    .go();
                        }
                    }else{
                        if (TextUtils.isEmpty(config.jump_to_circle)) {
                            UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                        }else{
                            JSONObject json = JSON.parseObject(config.jump_to_circle);
                            UrlSchemeProxy.showPost(getContext())
                                    .circle_id(json.getString("id"))
                                    .circleTitle(json.getString("name"))
                                    .go();
                        }
                    }
                } catch (Exception e) {
                    // Failures in this block, such as config text that is not valid JSON, end here
                    // and no screen is opened.
                    e.getMessage();
                }
            }
        });
    }

}

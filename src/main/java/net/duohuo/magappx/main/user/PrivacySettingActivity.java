/*
 * Shows and edits the user's privacy choices: who may see the home page, how far back activity is
 * shown, whether chat requests are accepted, and whether active time and distance are hidden.
 * onCreate paints the stored choices from the injected UserPreference, and onStart re-reads the
 * chat flag. Setting taps change the screen first and then send a request. The preference is
 * updated and committed only when the server reports success. The two hide toggles flip back on
 * failure, and the chat flag is rewritten from the tap's opposite and repainted.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

public class PrivacySettingActivity extends MagBaseActivity {

    @BindView(R.id.chat_apply)
    ToggleButton chatApplyV;
    @BindView(R.id.blacklist_layout)
    LinearLayout blacklistLayout;
    @BindView(R.id.self_see_icon)
    ImageView selfSeeIcon;
    @BindView(R.id.all_see_icon)
    ImageView allSeeIcon;
    @BindView(R.id.fans_see_icon)
    ImageView fansSeeIcon;
    @BindView(R.id.attention_see_icon)
    ImageView attentionSeeIcon;
    @BindView(R.id.eachother_see_icon)
    ImageView eachotherSeeIcon;
    @BindView(R.id.hide_time_layout)
    View hideTimelayout;
    @BindView(R.id.hide_time_line)
    View hideTimeline;
    @BindView(R.id.hide_time_toggle)
    ToggleButton hideTimeToggle;
    @BindView(R.id.hide_distanc_layout)
    View hideDistancelayout;
    @BindView(R.id.hide_distanc_toggle)
    ToggleButton hideDistanceToggle;
    @BindView(R.id.hide_distanc_tips)
    View hideDistancTips;

    /**
     * The five home-visibility codes are sent as the request type and stored through setPrivacy.
     * setPrivacyVisible maps each code to exactly one check icon.
     */
    int ALL = 1;
    int SELF = 2;
    int FANS = 3;
    int ATTENTION = 4;
    int EACHOTHER = 5;
    /**
     * Holds the id of the last visibility row tapped in this instance, so tapping the same row
     * again sends nothing. It starts at -1, which no bound row uses, so the first tap always goes
     * through.
     */
    int preViewId = -1;
    UserPreference preference;

    /**
     * Index i in timeIconVs and in timeLayoutVs describes the same activity-range option, and that
     * index is the role value that is stored and posted. Both arrays must keep the same
     * four-element order.
     */
    @BindViews({R.id.allIcon,R.id.tenDayIcon,R.id.monthIcon,R.id.yearIcon})
    View[] timeIconVs;
    @BindViews({R.id.allLayout,R.id.tendDayLayout,R.id.monthLayout,R.id.yearLayout})
    View[] timeLayoutVs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        ButterKnife.bind(this);
        setDataNavi();
        preference = Ioc.get(UserPreference.class);
        setPrivacyVisible(preference.getPrivacy());
        setActivityRole(preference.getRole());
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // The rows appear only when the flag is exactly 1. Any other value uses GONE, so the
        // hidden rows also take no space.
        hideTimelayout.setVisibility(siteConfig.show_user_active_time==1?View.VISIBLE:View.GONE);
        hideTimeline.setVisibility(siteConfig.show_user_active_time==1?View.VISIBLE:View.GONE);
        hideDistancelayout.setVisibility(siteConfig.show_user_distance==1?View.VISIBLE:View.GONE);
        hideDistancTips.setVisibility(siteConfig.show_user_distance==1?View.VISIBLE:View.GONE);
        // The preference stores 1 for hidden. Any other value, including the -1 the handlers
        // write, shows the toggle unchecked.
        hideDistanceToggle.setChecked(preference.hide_distance==1);
        hideTimeToggle.setChecked(preference.hide_active==1);
    }

	private void setDataNavi(){
        setTitle("隐私设置");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The chat toggle is repainted from the preference on every start. This keeps it in step
        // after returning from another screen.
        setState();
    }

    private void setState(){
        chatApplyV.setChecked(Ioc.get(UserPreference.class).isChat());
    }

    @OnClick(R.id.sys_permission_box)
    public void onClickSysPermissionBox(){
        startActivity(new Intent(this,SystemPermissionSettingActivity.class));
    }
    @OnClick(R.id.blacklist_layout)
    void blackClick(){
        startActivity(new Intent(this,BlackListActivity.class));
    }

    @OnClick(R.id.chat_apply)
    public void chatApplyClick(){
        // A ToggleButton has already flipped when its click arrives, so isChecked is the new
        // value. It is saved locally before the request is sent.
        boolean isChecked = chatApplyV.isChecked();

        UserPreference userPreference = Ioc.get(UserPreference.class);
        userPreference.setChat(isChecked);
        userPreference.commit();
        toNet(isChecked);
    }

    @OnClick(R.id.hide_time_toggle)
    public void hideTimeClick(){
        boolean checked = hideTimeToggle.isChecked();
        Net net = Net.url(API.User.privacyFindSet);
        net.param("type",1);
        // The server uses 1 for hide and -1 for show. Type 1 here is active time, and type 2 in
        // hideDistanceClick is distance.
        net.param("privacy", checked?1:-1);
        net.get(new Task<Result>(){

            @Override
            public void onResult(Result result) {
                if(result.success()){
                    // The toggle is read again when the reply arrives. If the user tapped
                    // meanwhile, the stored value follows the toggle's current state, not the sent
                    // one.
                    preference.hide_active = hideTimeToggle.isChecked()?1:-1;
                    preference.commit();
                }else{
                    // On failure the toggle is inverted, for example checked becomes unchecked,
                    // while the preference keeps its old value.
                    hideTimeToggle.setChecked(!hideTimeToggle.isChecked());
                }
            }

        });
    }

    @OnClick(R.id.hide_distanc_toggle)
    public void hideDistanceClick(){
        boolean checked1 = hideDistanceToggle.isChecked();
        Net net = Net.url(API.User.privacyFindSet);
        net.param("type",2);
        net.param("privacy",checked1?1:-1);
        net.get(new Task<Result>(){

            @Override
            public void onResult(Result result) {
                if(result.success()){
                    preference.hide_distance = hideDistanceToggle.isChecked()?1:-1;
                    preference.commit();
                }else{
                    hideDistanceToggle.setChecked(!hideDistanceToggle.isChecked());
                }
            }

        });
    }

    @OnClick(R.id.user_privacy_layout)
    public void toUserPrivacyLayout(){
        UrlScheme.toUrl(getActivity(),API.User.privacy);
    }

    public void toNet(final boolean isChecked){
        Net net = Net.url("https://app.example/mag/user/v1/user/privacyChatSetting");
        // Unlike the other requests, chat sends its type as the string "1" or "-1".
        net.param("type",isChecked?"1":"-1");
        net.get(new Task<Result>(){

            @Override
            public void onResult(Result result) {
                if(result.success()){
                    preference.setChat(isChecked);
                    preference.commit();
                }else{
                    // On failure the opposite of the tapped value is stored and setState repaints
                    // the toggle from it. For example, tapping on gives false here.
                    UserPreference userPreference = Ioc.get(UserPreference.class);
                    userPreference.setChat(!isChecked);
                    userPreference.commit();
                    setState();
                }
            }

        });
    }

    public void toNetSetHome(final int type){
        // The icons move at once. The preference changes only when the server reports success.
        setPrivacyVisible(type);
        Net net = Net.url(API.User.setHomeVisible);
        net.param("type",type);
        net.post(new Task<Result>(){

            @Override
            public void onResult(Result result) {
                if(result.success()){
                    preference.setPrivacy(type);
                    preference.commit();
                }
            }

        });
    }

    /**
     * Any type outside 1–5 leaves all five icons invisible.
     */
    public void setPrivacyVisible(int type){
        allSeeIcon.setVisibility(type==ALL?View.VISIBLE:View.INVISIBLE);
        selfSeeIcon.setVisibility(type==SELF?View.VISIBLE:View.INVISIBLE);
        fansSeeIcon.setVisibility(type==FANS?View.VISIBLE:View.INVISIBLE);
        attentionSeeIcon.setVisibility(type==ATTENTION?View.VISIBLE:View.INVISIBLE);
        eachotherSeeIcon.setVisibility(type==EACHOTHER?View.VISIBLE:View.INVISIBLE);
    }

    @OnClick({R.id.self_see_layout,R.id.all_see_layout,R.id.fans_see_layout,R.id.attention_see_layout
            ,R.id.eachother_see_layout})
    public void setSeeClick(View v){
        if(preViewId==v.getId()){
            return;
        }
        switch (v.getId()){
            case R.id.all_see_layout:
                toNetSetHome(ALL);
                break;
            case R.id.self_see_layout:
                toNetSetHome(SELF);
                break;
            case R.id.fans_see_layout:
                toNetSetHome(FANS);
                break;
            case R.id.attention_see_layout:
                toNetSetHome(ATTENTION);
                break;
            case R.id.eachother_see_layout:
                toNetSetHome(EACHOTHER);
                break;
        }
        preViewId = v.getId();
    }


    @OnClick({R.id.allLayout,R.id.tendDayLayout,R.id.monthLayout,R.id.yearLayout})
    public void setActivityRoleClick(View v) {

        // Finds the tapped layout's index. For example, monthLayout gives i = 2: if the role is
        // already 2, return exits the whole method; otherwise icon 2 is shown and role 2 is
        // posted.
        for(int i = 0;i<4;i++){
            if(timeLayoutVs[i].getId()==v.getId()){
                if(preference.getRole()==i){
                    return;
                }
                setActivityRole(i);
                toNetSetActivityRole(i);
            }
        }

    }
    public void toNetSetActivityRole(final int type){
        Net net = Net.url(API.User.activityRoleSetting);
        net.param("type",type);
        net.post(new Task<Result>(){

            @Override
            public void onResult(Result result) {
                if(result.success()){
                    preference.setRole(type);
                    preference.commit();
                }
            }

        });

    }

    public void setActivityRole(int type) {

        // Shows only the icon at index type. A type outside 0–3 hides all four.
        for(int i = 0;i<4;i++){
            if(i==type){
                timeIconVs[i].setVisibility(View.VISIBLE);
            }else{
                timeIconVs[i].setVisibility(View.INVISIBLE);
            }
        }
    }
}

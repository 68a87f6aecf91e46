/*
 * Renders a user's profile header and turns taps on its sections into navigation. bindView builds
 * a User for the shared name row. When logged in it then fills the avatar, pendant, badge, coin,
 * level, fans, follow and signature views; when logged out it shows placeholders through
 * showLogin. Each click handler first passes through checkLogin, which sends logged-out users to
 * the login screen instead. The score route reads the user id from preference, while the fans and
 * follow routes read it from the UserPreference fetched through Ioc.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserInfo;

public class UserInfoHeadView extends DataView<UserInfo> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.tagv)
    FrescoImageView tagV;
    @BindView(R.id.sex)
    SimpleDraweeView sexV;
    @BindView(R.id.signature)
    TextView signatureV;
    @BindView(R.id.box1)
    View box1V;
    @BindView(R.id.coin_name)
    TextView coinNameV;
    @BindView(R.id.coin_number)
    TextView coinNumberV;
    @BindView(R.id.level_name)
    TextView levelNameV;
    @BindView(R.id.fans_count)
    TextView fansCountV;
    @BindView(R.id.attention_count)
    TextView attentionCountV;
    @BindView(R.id.head_pendant)
    FrescoImageView headPendant;
    @BindColor(R.color.white)
    int white;

    SiteConfig siteConfig;
    /**
     * Receives the avatar URL after each logged-in bind and supplies the user id for the score
     * page.
     */
    UserPreference preference;
    /**
     * Renders the name row; both constructors create it from the name_box child, so bindView can
     * always feed it.
     */
    UserNameDataView nameDataView;

    public UserInfoHeadView(final Context context) {
        super(context);
        // Inflated with no parent, so the root's layout parameters from the XML are not applied
        // here.
        View contentView = LayoutInflater.from(context).inflate(R.layout.user_info_head_view,null);
        setView(contentView);
        nameDataView = new UserNameDataView(context,contentView.findViewById(R.id.name_box));
    }


    /**
     * Uses a view supplied by the caller and looks up the name row in it.
     */
    public UserInfoHeadView(Context context, View itemView) {
        super(context,itemView);
        nameDataView = new UserNameDataView(context,itemView.findViewById(R.id.name_box));
    }

    @Override
    public void bindView(UserInfo data) {
        // A null bind returns at once and leaves whatever the views showed before.
        if(data == null){
            return;
        }
        // Login state is read once so the name row and the branch below agree on it.
        boolean checkLogin = UserApi.checkLogin();
        User userBean = new User();
        // When logged out, the name row gets fixed placeholder text, a non-VIP flag and no badges,
        // whatever data holds.
        userBean.setName(checkLogin ? data.getName() : "点击登录");
        userBean.setIsVip(checkLogin ? data.getIsVip() : "0");
        userBean.setMemberGroupIco(checkLogin ? data.getMemberGroupIco() : null);
        userBean.setLevel(checkLogin ? data.getGroupIconSrc() : null);
        userBean.setMedalPicUrl(checkLogin ? data.getMedalPicUrl() : null);
        nameDataView.setData(userBean);

        if(!checkLogin){
            showLogin();
        }else{
            // setCircle receives the white color that the binding class resolves, so it relies on
            // that field having been filled.
            headV.setCircle(white);
            headV.loadView(data.getHead(),R.drawable.default_avatar,true);
            FrescoUtils.loadGif(headPendant,data.getHeadPendantUrl());

            // The certification badge is shown only when its URL is non-empty, with the default
            // image color as placeholder.
            if(TextUtils.isEmpty(data.getCertPicUrl())){
                tagV.setVisibility(View.GONE);
            }else{
                tagV.setVisibility(View.VISIBLE);
                tagV.loadView(data.getCertPicUrl(),R.color.image_def);
            }

            // The avatar URL is stored and committed only when present, so an empty value never
            // overwrites a stored one.
            if(!TextUtils.isEmpty(data.getHead())){
                preference.setHead(data.getHead());
                preference.commit();
            }

            // Only the exact string "1" shows box1; null or any other value hides it.
            box1V.setVisibility("1".equals(data.getUcStatistics()) ? View.VISIBLE : View.GONE);

            coinNameV.setText(data.getCoinName());
            coinNumberV.setText(data.getScore());
            levelNameV.setText(data.getGroupName());

            // Concatenating with "" yields a String; if the count getter returns an int, passing
            // it straight to setText would be read as a string resource id.
            fansCountV.setText(""+data.getFansCount());
            attentionCountV.setText(""+data.getFollowCount());
            String sing = data.getSign();
            // A null or empty signature falls back to fixed placeholder text.
            sing = TextUtils.isEmpty(sing) ? "暂无签名" : sing;
            signatureV.setText(sing);
        }
    }

    /**
     * Hides the badge, pendant and statistics box, shows the default head image and a placeholder
     * signature, and leaves the coin, level and count texts as they were.
     */
    public void showLogin() {
        signatureV.setText("登录后查看更多");
        headV.loadView("",R.drawable.head_default);
        box1V.setVisibility(View.GONE);
        tagV.setVisibility(View.GONE);
        headPendant.setVisibility(View.GONE);
    }


    @OnClick(R.id.coin_layout)
    public void scoreLayoutClick(View view){
        if(checkLogin()){
            UrlScheme.toUrl(context,"https://app.site.example/mag/user/v1/user/scoreview?user_id=" + preference.getUserId());
        }
    }

    @OnClick(R.id.level_layout)
    public void levelLayoutClick(){
        if(checkLogin()) {
            UrlScheme.toUrl(context,"https://app.site.example/mag/user/v1/user/level");
        }
    }

    @OnClick(R.id.fans_layout)
    public void signLayoutClick(){
        if(checkLogin()) {
            // The count passed on comes from the last bound data.
            UrlSchemeProxy.fanslist(context).fans_count(getData().getFansCount()).user_id(Ioc.get(UserPreference.class).getUserId()).action_name("fans").go();
        }
    }

    @OnClick(R.id.attention_layout)
    public void attentionLayout(){
        if(checkLogin()) {
            UrlSchemeProxy.followlist(context).fans_count(getData().getFollowCount()).user_id(Ioc.get(UserPreference.class).getUserId()).action_name("follow").go();
        }
    }

    @OnClick(R.id.userlayout)
    public void avatarLayoutClick(View view) {
        if(!checkLogin()){
            return;
        }
        // Opens the edit screen for a result, using IntentUtils.code_start_userinfo as the request
        // code.
        UrlSchemeProxy.useredit(context).goForResult(IntentUtils.code_start_userinfo);
    }

    /**
     * Returns true when logged in; otherwise it opens the login route as a side effect and returns
     * false, so callers simply do nothing further.
     */
    public boolean checkLogin(){
        if(UserApi.checkLogin()){
            return true;
        }else{
            UrlSchemeProxy.login(context).go();
        }
        return false;
    }

    @OnLongClick(R.id.avatar_layout)
    public boolean onHeadLongClick(){
        if(UserApi.checkLogin()){
            UrlSchemeProxy.accountManage(getContext()).go();
        }
        // Always returns true, so the long press is consumed and no click follows, even when
        // logged out and nothing opens.
        return true;
    }
}

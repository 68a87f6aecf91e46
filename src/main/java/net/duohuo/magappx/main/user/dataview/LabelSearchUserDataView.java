/*
 * Renders one user row in label search results: an avatar with an optional certification badge, a
 * name, a description and a follow button. bindView fills these from a LabelSearchUserItem. The
 * private bindView(int) sets the follow button from the isFans value, where -1 means not followed.
 * Both click handlers first pass through UserApi.afterLogin. A follow tap on an unfollowed user
 * sends a follow request, while any other tap opens the user's home page.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

public class LabelSearchUserDataView extends DataView<LabelSearchUserItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    UserNameDataView nameDataView;
    @BindView(R.id.sign)
    TextView signV;
    @BindView(R.id.follow)
    TextView followV;
    private boolean isNoAttention;
    /**
     * The logged-in user id is read once at construction, and the follow button hides when it
     * equals the row's user id.
     */
    private int myId;

    public LabelSearchUserDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.label_search_user_item, null);
        // The name box is found before setView and is bound through its own UserNameDataView,
        // which receives the whole item in bindView.
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        setView(view);
        myId=Ioc.get(UserPreference.class).getUserId();
    }

    @Override
    public void bindView(LabelSearchUserItem data) {
        nameDataView.setData(data);
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        signV.setText(data.getDes());
        bindView(data.getIsFans());
    }


    @OnClick(R.id.follow)
    public void followClick() {
        UserApi.afterLogin((Activity) getContext() , new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // isFans is read at the moment of the tap, so after attentionToNet has completed a
                // follow, the next tap goes to the user home instead.
                isNoAttention = -1 == getData().getIsFans();

                if (isNoAttention) {
                    attentionToNet("https://app.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                } else {
                    itemClick();
                }
            }
        });


    }

    /**
     * The remove_his parameter, with value remove_his_val, is sent only when remove_his is true;
     * remove_his_val also selects the success action. With the call from followClick, (false, -1),
     * no remove_his parameter goes out. On success the row switches to followed: bindView(0)
     * updates the button and setIsFans(0) stores the state so it survives a rebind. A failed
     * result changes nothing.
     */
    public void attentionToNet(String url, boolean remove_his, int remove_his_val) {
        Net request = Net.url(url);
        if(remove_his) {
            request.param("remove_his", remove_his_val);
        }
        request.param("user_id", getData().getId());

        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    if (remove_his_val == -1) {
                        bindView(0);
                        getData().setIsFans(0);
                    }
                }
            }

        });
    }

    private void bindView(int isFans) {
        isNoAttention = -1 == isFans;
        followV.setText(isNoAttention ? "关注" : "已关注");
        followV.setBackgroundResource(isNoAttention ? R.drawable.shape_rectange_attention : R.drawable.shape_rectange_unattention);
        followV.setVisibility(myId == getData().getId() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.item)
    public void itemClick(){
        UserApi.afterLogin((Activity) getContext() , new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlSchemeProxy.userHome(getContext()).userId(getData().getId() + "").go();
            }
        });
    }
}

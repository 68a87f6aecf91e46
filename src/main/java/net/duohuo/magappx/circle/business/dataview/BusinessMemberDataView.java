/*
 * Shows one member row of a business circle inside a swipe layout: bindView fills the avatar, an
 * optional certification badge, the name and the admin label from a ShowMember, and picks which
 * swipe buttons appear. Tapping the row opens the member's home page. The delete and set-admin
 * buttons each wait for login, post a request with the circle id and the row's user id, then close
 * the swipe menu and fire "businessManagerChange" on the shared EventBus. All handlers read the
 * member through getData(), so they act on the member bound last.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.main.login.UserApi;

public class BusinessMemberDataView extends DataView<ShowMember> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.sex)
    ImageView sexV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;
    @BindView(R.id.setAdmin)
    TextView setAdminV;
    @BindView(R.id.item_member)
    View itemV;
    @BindView(R.id.btnDelete)
    View btnDeleteV;

    /**
     * Name rendering is handed to a UserNameDataView built over the same inflated row, not a
     * separate view.
     */
    UserNameDataView userNameDataview;

    public BusinessMemberDataView(Context context) {
        super(context);
        View item = View.inflate(context, R.layout.business_member_item, null);
        userNameDataview = new UserNameDataView(context, item);
        setView(item);
    }

    @Override
    public void bindView(ShowMember member) {
        headV.loadView(member.getHead(), R.color.grey_bg, true);
        // The badge is hidden with GONE when the certification picture URL is null or empty, so no
        // space is kept for it.
        if (TextUtils.isEmpty(member.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(member.getCertPicUrl(), R.color.image_def);
        }
        userNameDataview.setData(member);
        // The label follows the current role: managers see "取消管理员" (remove admin), everyone else
        // "设置管理员" (set admin).
        setAdminV.setText(member.isManager() ? "取消管理员" : "设置管理员");
        // Edit-admin rights take precedence and show both buttons; delete-only rights show just
        // delete; otherwise both are hidden and a swipe reveals no button.
        if (member.isEditAdmin()) {
            setSwipeOpen(true, true);
        } else if (member.isEditDelete()) {
            setSwipeOpen(false, true);
        } else {
            setSwipeOpen(false, false);
        }
    }

    public void setSwipeOpen(boolean isOpenAdminMenu, boolean isOpenDeleteMenu) {
        setAdminV.setVisibility(isOpenAdminMenu ? View.VISIBLE : View.GONE);
        btnDeleteV.setVisibility(isOpenDeleteMenu ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.item_member)
    public void memberClick(View view) {
        IUtil.touchAlpha(view);
        // touchAlpha gives feedback on the tapped view before the user's home page is opened by
        // user id through the URL scheme proxy.
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    @OnClick(R.id.btnDelete)
    public void deleteClick() {
        // The context must be an Activity, since afterLogin takes one; the request goes out only
        // once the login callback runs.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net request = Net.url(API.Business.delBusinessFans);
                request.param("circle_id", getData().getCircleId());
                request.param("user_id", getData().getUserId());
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result obj) {
                        // The swipe menu snaps shut and listeners of "businessManagerChange" are
                        // told to refresh; the Result itself is not inspected here.
                        swipeMenuLayoutV.quickClose();
                        Ioc.get(EventBus.class).fireEvent("businessManagerChange");
                    }
                });
            }
        });
    }

    @OnClick(R.id.setAdmin)
    public void setAdminClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint is chosen from the role at tap time, so one tap flips the role. The
                // target is sent as this row's user id, as deletion does.
                Net request = Net.url(getData().isManager() ? API.Business.delManager : API.Business.addManager);
                request.param("circle_id", getData().getCircleId());
                request.param("manager_id", getData().getUserId());
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result obj) {
                        swipeMenuLayoutV.quickClose();
                        Ioc.get(EventBus.class).fireEvent("businessManagerChange");
                    }
                });
            }
        });
    }
}

/*
 * Renders one certification in a user's list: its picture, name, description and a coloured status
 * label, with rounded bottom corners on the last row. Tapping the row opens the certification's
 * link after login. Tapping change asks the server to make this certification current, then
 * refreshes a paging adapter so every row is rebound. Views and colours are injected by the
 * binding class, which must run before bindView.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.model.UserAuthenticationItem;

public class UserAuthenticationDataView  extends DataView<UserAuthenticationItem> {

    /**
     * Colour ints resolved from resources by the binding class, not by this class.
     */
    @BindColor(R.color.red)
    int red;

    @BindColor(R.color.blue)
    int blue;

    @BindColor(R.color.green)
    int green;

    @BindColor(R.color.yellow)
    int yellow;

    @BindColor(R.color.grey_light)
    int grey_light;

    @BindView(R.id.pic)
     FrescoImageView picV;

    @BindView(R.id.name)
     TextView nameV;

    @BindView(R.id.state)
     TextView stateV;

    @BindView(R.id.sign)
     TextView signV;

    @BindView(R.id.change)
    TextView changeV;

    @BindView(R.id.item)
    View layout;

    public UserAuthenticationDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_authentication_data_view, null));
    }

    @Override
    public void bindView(UserAuthenticationItem item) {

        // The background is reset on every bind because rows are recycled and a row can move
        // between last and middle. The last row's eight-value array holds zero in its first four
        // slots and 12dp in its last four; every other row gets a single zero radius.
        if (getPosition() == getAdapter().getCount() - 1) {
            float density = IUtil.dip2px(getContext(), 12);
            float[] radii = new float[]{0, 0, 0, 0, density, density, density, density};
            ShapeUtil.shapeRect(layout, radii,"#FFFFFF");
        }else {
            ShapeUtil.shapeRect(layout,0,"#FFFFFF");
        }
        picV.loadView(item.getCertPicUrl(), R.color.image_def);
        nameV.setText(item.getName());
        // Null and empty descriptions both display as empty text.
        signV.setText(TextUtils.isEmpty(item.getCertDes()) ? "" : item.getCertDes());


        // Status codes -1 through 3 each set a label and a colour. Any other value changes
        // neither, so a recycled row keeps its previous label.
        if (item.getCertStatus() == -1) {
            stateV.setTextColor(red);
            stateV.setText("认证失败");
        } else if (item.getCertStatus() == 0) {
            stateV.setTextColor(Color.parseColor("#3888FF"));
            stateV.setText("未认证");
        } else if (item.getCertStatus() == 1) {
            stateV.setTextColor(grey_light);
            stateV.setText("已认证");
        } else if (item.getCertStatus() == 2) {
            stateV.setTextColor(Color.parseColor("#FF6000"));
            stateV.setText("审核中");
        } else if (item.getCertStatus() == 3) {
            stateV.setTextColor(grey_light);
            stateV.setText("已过期");
        }
    }



    @OnClick(R.id.item)
    public void itemClick() {
        // The cast requires an Activity context. The link opens only from the login callback, that
        // is, once the user is logged in.
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlScheme.toUrl(getContext(),getData().getLink());
            }
        });

    }


    @OnClick(R.id.change)
    public void changeClick() {
        // The request is sent only when a myCertId value is stored and differs from this row's id.
        // Both sides are compared as strings: a stored 5 and a row id of 5 both become "5", so
        // nothing happens.
        if (get("myCertId") != null && !get("myCertId").toString().equals(getData().getId() + "")) {
            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    Net request = Net.url("https://app.forum.example/mag/user/v1/user/changeCurrentCert");
                    request.param("cert_id", getData().getId());
                    request.showProgress(false);
                    request.cache();
                    request.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                // Only a DataPageAdapter can be refreshed; with any other adapter
                                // a successful change does not update the list.
                                if (getAdapter() instanceof DataPageAdapter) {
                                    ((DataPageAdapter) getAdapter()).refresh();
                                }
                            }
                        }
                    });
                }
            });
        }
    }
}

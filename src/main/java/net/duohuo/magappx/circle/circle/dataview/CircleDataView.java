/*
 * Renders one circle row in a list from a CircleItem and handles taps on it. bindView fills the
 * icon, name, description, join button and new-message dot. A tap on the row opens the item's
 * link, and the add and exit buttons toggle membership through a POST that waits for login. Both
 * click handlers read the item through getData(), so they act on whichever item was bound last.
 * When the server accepts a membership change, the item's joined flag is flipped in place,
 * notifyChange() redraws the row, and a "circle_join_change" event goes out to other listeners.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.main.login.UserApi;

public class CircleDataView extends DataView<CircleItem> {

    @BindView(net.duohuo.core.R.id.add)
    ImageView addV;

    @BindView(R.id.exit)
    ImageView exitV;

    @BindView(butterknife.R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.msg_dot)
    View msgDotV;


    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.item_view)
    View itemV;

    public CircleDataView(Context context) {
        super(context);
        ViewGroup item = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_list_item, null);
        setView(item);
    }

    @Override
    public void bindView(final CircleItem item) {
        iconV.loadView(item.getIconSmall(), R.color.image_def);
        // Rounds the icon corners by 5dp, converted to pixels for the current screen density.
        iconV.asCircle(IUtil.dip2px(context, 5));
        nameV.setText(item.getName());
        desV.setText(item.getSimpledes());
        addV.setImageResource(item.isjoined() ? R.drawable.btn_added_circle : R.drawable.btn_add_circle);
        // Items with an id of zero or less get no join button, and GONE also removes its space
        // from the row.
        addV.setVisibility(item.getId() > 0 ? View.VISIBLE : View.GONE);
        msgDotV.setVisibility(!item.isHasNewMsg() ? View.GONE : View.VISIBLE);
    }


    @OnClick(R.id.item_view)
    public void onClick() {
        // With no link there is nowhere to go, so the message dot stays and the row is not
        // redrawn.
        if (TextUtils.isEmpty(getData().getLink())) {
            return;
        }
        UrlScheme.toUrl(context, getData().getLink());
        // Clearing the flag and then calling notifyChange() makes the next bindView hide the
        // message dot.
        getData().setHasNewMsg(false);
        this.notifyChange();
    }

    @OnClick({R.id.exit, net.duohuo.core.R.id.add})
    public void addClick() {
        // Items where getPcircle() is true cannot be joined or left here, so the button acts like
        // a tap on the row.
        if (getData().getPcircle()) {
            onClick();
            return;
        }
        // The request runs only after UserApi reports a login, and context must be an Activity or
        // the cast throws ClassCastException.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String url;
                // The current joined flag picks the endpoint: true sends the cancel-attention
                // request, false sends the attention request.
                if (getData().joined) {
                    url = "https://api.circle-app.example/mag/circle/v1/show/circleCancleAttention";
                } else {
                    url = "https://api.circle-app.example/mag/circle/v1/show/circleAttention";
                }
                final Net seNet = Net.url(url);
                // The item is captured now so the reply toggles the item the request was made for,
                // even if the view is bound to another item before the reply arrives.
                final CircleItem item = getData();
                seNet.param("circle_id", getData().getId());
                seNet.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The local flag flips and the row redraws only once the server accepted
                        // the request.
                        if (result.success()) {
                            item.joined = !item.joined;
                            notifyChange();
                        }
                        // The event fires whether or not the request succeeded.
                        Ioc.get(EventBus.class).fireEvent("circle_join_change");
                    }
                });
            }
        });
    }


}

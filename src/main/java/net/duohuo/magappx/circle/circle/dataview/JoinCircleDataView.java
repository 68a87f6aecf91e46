/*
 * Renders one circle row (icon, name, short description, join button and new-message dot) from a
 * CircleItem and handles taps on it. bindView fills the row. A tap on the row opens the item's
 * link and clears the dot. The join and exit buttons both run addClick, which waits for login,
 * posts an attention or cancel request, and flips the item's joined flag when the request
 * succeeds. notifyChange after each state change lets the row be redrawn from the changed item.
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

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.main.login.UserApi;

public class JoinCircleDataView extends DataView<CircleItem> {

	@BindView(butterknife.R.id.icon)
	FrescoImageView iconV;
	
	@BindView(net.duohuo.magapp.R.id.msg_dot)
	View msgDotV;

	@BindView(net.duohuo.magapp.R.id.name)
	TextView nameV;
	
	@BindView(net.duohuo.magapp.R.id.des)
	TextView desV;
	
	@BindView(R.id.add)
	ImageView addV;
	
	@BindView(net.duohuo.magapp.R.id.exit)
	ImageView exitV;
	
	@BindView(net.duohuo.magapp.R.id.item_view)
	View itemV;
	
	
	public JoinCircleDataView(Context context) {
		super(context);
		ViewGroup v = (ViewGroup) LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.circle_list_item, null);
		setView(v);
	}

	@Override
	public void bindView(CircleItem item) {
		// A null item leaves the row showing whatever it was bound to before.
		if (item == null) {
			return;
		}
		iconV.loadView( item.getIconSmall(), net.duohuo.magapp.R.color.image_def);
		iconV.asCircle(IUtil.dip2px(context, 5.0F));
		nameV.setText(item.getName());
		desV.setText(item.getSimpledes());
		// The add button shows only for circles the user has not joined.
		addV.setVisibility(item.isjoined() ? View.GONE : View.VISIBLE);
		msgDotV.setVisibility(item.isHasNewMsg() ? View.VISIBLE: View.GONE);
	}

	@OnClick(net.duohuo.magapp.R.id.item_view)
	public void onClick() {
		// Rows without a link ignore taps, and their new-message dot stays on.
		if(TextUtils.isEmpty(getData().getLink())) {
			return;
		}
		
		UrlScheme.toUrl(context, getData().getLink());
		// The dot is cleared only after navigation has been started, and notifyChange then redraws
		// the row from the modified item.
		getData().setHasNewMsg(false);
		notifyChange();
	}

	@OnClick({net.duohuo.magapp.R.id.exit, net.duohuo.magapp.R.id.add})
	public void addClick(){
		
		UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				// Captured before the request so that onResult toggles this item rather than
				// whatever getData() returns when the response arrives.
				final CircleItem item = getData();
				// A joined circle gets the cancel-attention endpoint and any other circle the
				// attention endpoint, so one handler serves both buttons.
				Net request = Net.url(getData().joined ? "https://app.circle-host.example/mag/circle/v1/show/circleCancleAttention" : "https://app.circle-host.example/mag/circle/v1/show/circleAttention");
				request.param("circle_id", getData().getId());
				request.post(new Task<Result>() {
					@Override
					public void onResult(Result data) {
						// toggled only once the server accepted the request
						if (data.success()) {
							item.joined = !item.joined;
							notifyChange();
						}
						// Fired whether or not the request succeeded, so listeners hear about
						// every response.
						Ioc.get(EventBus.class).fireEvent("circle_join_change");
					}
				});
			}
		});
		
		
	}
	
}

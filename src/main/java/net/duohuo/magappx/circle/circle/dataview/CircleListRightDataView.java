/*
 * Renders one row of a circle list and handles its taps in one of two modes, chosen by the
 * "isChoose" flag of the JSON object stored under "catObj". bindView either shows a section title
 * or a circle entry; in browse mode the entry also shows join/exit buttons, a description and
 * today's post count. itemViewClick in choose mode hands the picked circle back, either by opening
 * the post screen directly or by returning it as an activity result. In browse mode it opens the
 * circle's link. addClick and isAdd toggle membership through a login check, a confirmation before
 * leaving, and a network call.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Field bindings are filled by CircleListRightDataView_ViewBinding from the layout inflated in the
 * constructor, so every field here needs a matching id in listview_right_item.
 */
public class CircleListRightDataView extends DataView<CircleListRightItem> {

	@BindView(net.duohuo.magapp.R.id.item_view)
	View itemView;
	@BindView(butterknife.R.id.icon)
	FrescoImageView head;
	@BindView(net.duohuo.magapp.R.id.name)
	TextView name;
	@BindView(net.duohuo.magapp.R.id.des)
	TextView des;
	@BindView(net.duohuo.magapp.R.id.msg_dot)
	View msgDot;
	@BindView(net.duohuo.magapp.R.id.msg_count)
	TextView msgCountV;

	@BindView(R.id.add)
	ImageView addView;
	@BindView(net.duohuo.magapp.R.id.exit)
	ImageView exitView;
	@BindView(net.duohuo.magapp.R.id.default_view)
	View defaultView;
	@BindView(net.duohuo.magapp.R.id.default_text)
	TextView defaultText;
	@BindView(butterknife.R.id.title)
	TextView title;

	public CircleListRightDataView(Context context) {
		super(context);
		View view = View.inflate(context, net.duohuo.magapp.R.layout.listview_right_item, null);
		setView(view);
	}

	@Override
	public void bindView(CircleListRightItem data) {
		if (data == null)
			return;
		defaultView.setVisibility(View.GONE);
		// The default marker is shown only for the row whose catid is "-1" and which is flagged
		// default; every other row resets it to hidden so that a reused view does not keep the
		// marker.
		if ("-1".equals(data.getCatid())) {
			defaultView.setVisibility(data.isDefault() ? View.VISIBLE : View.GONE);
		}
		// A non-empty title turns the row into a section header: the title shows and the whole
		// circle entry is hidden, while the remaining fields below are still filled.
		if (TextUtils.isEmpty(data.getTitle())) {
			title.setVisibility(View.GONE);
			itemView.setVisibility(View.VISIBLE);
		} else {
			title.setVisibility(View.VISIBLE);
			itemView.setVisibility(View.GONE);
			title.setText(data.getTitle());
		}
		msgDot.setVisibility(View.GONE);
		head.loadView(data.getIconUrl(),net.duohuo.magapp.R.color.image_def);
		name.setText(data.getName());
		// The "catObj" value must have been set on this view before binding; its "isChoose" flag
		// decides between choose mode (no buttons or counts) and browse mode.
		JSONObject catConfig = (JSONObject) get("catObj");
		if (!catConfig.getBoolean("isChoose")) {
			addView.setVisibility(data.joined ? View.GONE : View.VISIBLE);
			exitView.setVisibility(data.joined ? View.VISIBLE : View.GONE);
			des.setText(data.getDes());
			des.setVisibility(View.VISIBLE);
			msgCountV.setText(data.getPostToday());
			// An empty today count hides the badge, which is how itemViewClick clears it after a
			// visit.
			msgCountV.setVisibility(TextUtils.isEmpty(data.getPostToday()) ? View.GONE : View.VISIBLE);
		} else {
			addView.setVisibility(View.GONE);
			exitView.setVisibility(View.GONE);
			des.setVisibility(View.GONE);
			msgCountV.setVisibility(View.GONE);
			
		}
	}
	
	@OnClick(net.duohuo.magapp.R.id.item_view)
	public void itemViewClick(){
		JSONObject catConfig = (JSONObject) get("catObj");
		Boolean isChoose = catConfig.getBoolean("isChoose");
		boolean isDirectPost = SafeJsonUtil.getBoolean(catConfig, "isDirectPost");
		// Choose mode: the tap selects this circle for posting instead of opening it.
		if(isChoose){
			// Circles of type "url" cannot be picked directly: they go to their publish link, or
			// show the forbid tips as a toast when no link is set, and stop here.
			if ("url".equals(getData().getCircleType())) {
				if (TextUtils.isEmpty(getData().getPublishJumpLink())) {
					Ioc.get(IDialog.class).showToastLong(getContext(), getData().getForbidPublishTips());
				} else {
					UrlScheme.toUrl(context, getData().getPublishJumpLink());
				}
				return;
			}
			// Direct posting reads circleId and fid from the query of the circle's link; with no
			// fid the plain show-post screen opens, otherwise the discuz post screen gets both
			// ids.
			if(isDirectPost){
				Bundle bundle = UrlScheme.getParamMap(getData().getLink());
				if(TextUtils.isEmpty(bundle.getString("fid", ""))){
					new PostHelper((Activity) context, null).toShow(bundle.getString("circleId", ""),getData().getName(),-1,-1,false);
				}else {
					new PostHelper((Activity) context, null).toDiscuzz(bundle.getString("fid", ""), bundle.getString("circleId", ""),getData().getName(),-1,-1,false);
				}
			}else {
				// Otherwise the picked circle is returned to the calling activity as circleId, fid
				// and title extras, and that activity finishes.
				Bundle bundle = UrlScheme.getParamMap(getData().getLink());
				Intent intent = new Intent();
				intent.putExtra("circleId", bundle.getString("circleId", ""));
				intent.putExtra("fid", bundle.getString("fid", ""));
				intent.putExtra("title",  getData().getName());
				((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
				((Activity) getContext()).finish();
			}
			
		}else{
			// Browse mode opens the link, then clears today's count and rebinds so the badge
			// disappears.
			if(!TextUtils.isEmpty(getData().getLink())){
				UrlScheme.toUrl(getContext(), getData().getLink());
				getData().setPostToday("");
				notifyChange();
			}
		}
	}
	
	/**
	 * The add and exit buttons share this handler; which action runs depends on the joined flag.
	 */
	@OnClick({ R.id.add, net.duohuo.magapp.R.id.exit })
	public void addClick() {
		// When getPcircle() is true, the tap opens the circle's link instead of joining or
		// leaving.
		if (getData().getPcircle()) {
			UrlScheme.toUrl(getContext(), getData().getLink());
		} else {
			UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
				@Override
				public void onLogin() {
					if (getData().joined) {
						// Leaving needs confirmation; only a callback with button id -1 goes on to
						// isAdd, and joining skips the dialog.
						IocContainer.getShare().get(IDialog.class).showDialog(getContext(), "", "确定要退出？", "取消", "确定", new DialogCallBack() {
							@Override
							public void onClick(int buttonId) {
								if (buttonId == -1) {
									isAdd();
								}
							}
						});
					} else {
						isAdd();
					}
				}
			});
		}
	}

	public void isAdd() {
		// The joined flag selects the endpoint: cancel-attention when joined, attention when not;
		// both take the circle id.
		Net config = Net.url(getData().joined ? "https://app.circle-site.example/mag/circle/v1/show/circleCancleAttention" : "https://app.circle-site.example/mag/circle/v1/show/circleAttention");
		config.param("circle_id", getData().getId());
		config.post(new Task<Result>() {
			@Override
			public void onResult(Result rv) {
				// Fires "circle_tree_change" as soon as any result arrives, without inspecting it.
				Ioc.get(EventBus.class).fireEvent("circle_tree_change");
			}
		});
		// the joined state is toggled locally without waiting for the response
		getData().joined = !getData().joined;
		notifyChange();
	}

}

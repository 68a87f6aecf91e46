/*
 * Shows a chat group's announcement with its publisher's name, avatar, time and text, loaded once
 * in onCreate by a POST keyed by group_id with caching turned on. An empty announcement switches
 * on the empty-state view with a no-content image. For a manager, a "管理" action opens the
 * announcement editor with the current text. From onCreate until onDestroy the activity listens
 * for "announcementSend" and finishes when it fires; it calls clearEvents for that name before
 * registering.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class GroupAnnouncementActivity extends MagBaseActivity {
	private EventBus bus;
	@BindView(R.id.group_announcement_avatar)
	SimpleDraweeView groupAnnouncementAvatar;
	@BindView(R.id.group_announcement_name)
	TextView groupAnnouncementName;
	@BindView(R.id.group_announcement_time)
	TextView groupAnnouncementTime;
	@BindView(R.id.group_announcement_content)
	TextView groupAnnouncementContent;
	@BindView(R.id.list_empty_text)
	TextView listEmptyText;
	@BindView(R.id.list_empty_image)
	ImageView imageView;
	@BindView(R.id.listview_empty)
	RelativeLayout listviewEmpty;
	@Extra(name = "group_id")
	String group_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_announcement);
		initView();
		initData();
		bus = Ioc.get(EventBus.class);
		bus.clearEvents("announcementSend");
		bus.registerListener("announcementSend", this.getClass().getName(), new OnEventListener() {

			@Override
			public boolean doInUI(Event evt) {
				finish();
				return false;
			}
		});

	}

	private void initData() {
		Net n = Net.url("https://app.host.example/mag/easemob/ChatGroups/getChatGroupAnnouncement");
		n.param("groupid",group_id);
		n.cache();
		n.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					JSONObject data = result.getData();
					String public_user_name = data.getString("public_user_name");
					final int public_user_id = data.getInteger("public_user_id");
					String public_user_head = data.getString("public_user_head");
					boolean is_manager = data.getBoolean("is_manager");
					int is_all_silence = data.getInteger("is_all_silence");
					// Final so the manage click listener can capture it; the editor receives the
					// text as it was when loaded.
					final String announcement = data.getString("announcement");
					String public_time_str = data.getString("public_time_str");

					groupAnnouncementName.setText(public_user_name);
					groupAnnouncementAvatar.setImageURI(public_user_head);
					groupAnnouncementTime.setText(public_time_str);
					groupAnnouncementContent.setText(announcement);
					// The check reads the TextView after setText, and setText(null) leaves empty
					// text, so a null announcement and an empty one both show the empty state.
					if (TextUtils.isEmpty(groupAnnouncementContent.getText())){
						listviewEmpty.setVisibility(View.VISIBLE);
						listEmptyText.setText("暂无群公告");
						imageView.setImageResource(R.drawable.exception_no_content);
					}else {
						listviewEmpty.setVisibility(View.GONE);
					}

					// The action is added only on a successful response for a manager; other users
					// get no action.
					if (is_manager) {
						getNavigator().setActionText("管理", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// GroupAnnouncementActivity.this is needed because plain this here
								// is the click listener.
								UrlSchemeProxy.announcementEdit(GroupAnnouncementActivity.this).group_id(group_id).group_announcement(announcement).go();
							}
						});
					}

				}
			}
		});
	}

	private void initView() {
		getNavigator().setTitle("群公告");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The tag matches the getClass().getName() used when registering, so this removes exactly
		// that listener.
		bus.unregisterListener("announcementSend", this.getClass().getName());
	}
}

/*
 * Bottom sheet of actions on one group chat member: removing them from the group, muting or
 * unmuting them, and opening their home page. The member is known by userName, whose first
 * MagappChatCore.user_prefix.length() characters are cut off to get the user id sent to the
 * server. Window and layout setup run in onCreate, which Dialog calls on the first show(), so the
 * ButterKnife-bound views can be used only after that. Each server action first asks for
 * confirmation through the IDialog service and closes the sheet only when the request reports
 * success.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.adapter.ChatMessageAdapter;
import net.duohuo.magappx.chat.bean.GroupBlackBean;

import org.apache.commons.lang3.StringUtils;

public class BottomGroupPanelDialog extends Dialog {

	@BindView(R.id.panel_homepage)
	TextView panelHomepage;
	@BindView(R.id.panel_addBlack)
	TextView panelAddBlack;
	@BindView(R.id.panel_cancel)
	TextView panelCancel;
	@BindView(R.id.pop_layout)
	LinearLayout popLayout;
	@BindView(R.id.panel_removeBlack)
	TextView panelRemoveBlack;
	/**
	 * Host activity, used for the confirmation dialogs, the toasts and home-page navigation.
	 */
	private Activity context;
	/**
	 * Prefixed chat user name; every request strips the prefix length from its start, so with a
	 * prefix of length 3 a name of length 5 yields its last two characters as the id.
	 */
	private String userName;
	private String name;
	/**
	 * Read once in onCreate to decide whether the group_add_black row is visible.
	 */
	private boolean isManager;
	private String groupId;
	/**
	 * The removal request sends this value, while the mute requests send groupId. The
	 * five-argument constructor sets it to groupId.
	 */
	String group_id;
	/**
	 * Written by getAllBlackLists: it holds the last entry inspected, which is the matching one
	 * when a match was found.
	 */
	private int blackId;
	private String blackName;
	private ChatMessageAdapter adapter;
	@BindView(R.id.group_add_black)
	RelativeLayout groupAddBlack;

	/**
	 * This constructor takes groupId as group_id and userName as the name the removal prompt
	 * shows.
	 */
	public BottomGroupPanelDialog(Activity context, String userName, String groupId, ChatMessageAdapter adapter, boolean isManager) {
		super(context);
		this.context = context;
		this.userName = userName;
		this.name = userName;
		this.adapter = adapter;
		this.isManager = isManager;
		this.groupId = groupId;
		this.group_id = groupId;
	}

	/**
	 * Takes the prompt name and the removal id separately from userName and groupId; adapter is
	 * left null by this form.
	 */
	public BottomGroupPanelDialog(Activity context, String userName, String groupId, String group_id, String name, boolean isManager) {
		super(context);
		this.context = context;
		this.userName = userName;
		this.name = name;
		this.isManager = isManager;
		this.groupId = groupId;
		this.group_id = group_id;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		// Window features must be requested before setContentView or Android throws; binding then
		// runs on the decor view so the @BindView fields resolve from the inflated layout.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bottom_panel);
		ButterKnife.bind(this,window.getDecorView());
		window.getDecorView().setPadding(0, 0, 0, 0);
		// Full-width, content-height window anchored to the bottom with the AnimBottom animation;
		// these edits to the attributes take effect only at setAttributes below.
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.windowAnimations = R.style.AnimBottom;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM;
		if (isManager) {
			groupAddBlack.setVisibility(View.VISIBLE);
		} else {
			groupAddBlack.setVisibility(View.GONE);
		}
		window.setAttributes(layoutParams);

	}


	@OnClick(R.id.remove_group)
	public void removeGroupClick() {
		// The removal request is sent only on the positive button; if the server reports failure
		// nothing is shown and the sheet stays open.
		Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\"" + name + "\"移出群聊么？", new DialogCallBack() {
			@Override
			public void onClick(int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					//移出群聊
					Net net = Net.url(API.Chat.removeGroupsUser);
					net.param("id", group_id);
					// StringUtils.substring returns null for a null userName and an empty string
					// when the name is no longer than the prefix, instead of throwing.
					net.param("user_id", StringUtils.substring(userName, MagappChatCore.user_prefix.length()));
					net.get(new Task<Result>() {
						@Override
						public void onResult(Result result) {
							if (result.success()) {
								showToast("移出群聊成功");
								dismiss();
							}
						}
					});
				}
			}
		});
	}

	@OnClick({R.id.panel_homepage, R.id.panel_addBlack, R.id.panel_cancel, R.id.panel_removeBlack})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.panel_addBlack: {
				IUtil.touchAlpha(v);
				addBlackList();
				break;
			}
			case R.id.panel_homepage: {
				IUtil.touchAlpha(v);
				// Navigation is skipped when nothing is left after the prefix, but the sheet is
				// dismissed either way.
				if (userName.length() > MagappChatCore.user_prefix.length())
					UrlSchemeProxy.userHome(context).userId(StringUtils.substring(userName, MagappChatCore.user_prefix.length())).go();
				dismiss();
				break;
			}
			case R.id.panel_removeBlack: {
				IUtil.touchAlpha(v);
				removeBlack();
				break;
			}
			case R.id.panel_cancel:
				IUtil.touchAlpha(v);
				dismiss();
				break;
		}
	}

	/**
	 * Asks the server for the group's muted users and shows either the mute or the unmute entry.
	 * Entries are scanned in order: a matching userId shows unmute and stops the loop, and each
	 * non-match shows mute, so with no match the mute entry ends visible. An empty list leaves
	 * both entries as they were. Integer.valueOf throws NumberFormatException if the stripped
	 * userName is not numeric.
	 */
	private void getAllBlackLists() {
		Net net = Net.url("https://app.community.example/mag/easemob/ChatGroups/listChatGroupBlocksUserv2");
		net.param("groupid", groupId);
		net.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				List<GroupBlackBean> list = JSON.parseArray(result.getList().toString(), GroupBlackBean.class);
				if (list.size() != 0) {
					for (int i = 0; i < list.size(); i++) {
						blackId = list.get(i).getUserId();
						blackName = list.get(i).getName();
						if (blackId == Integer.valueOf(StringUtils.substring(userName, MagappChatCore.user_prefix.length()))) {
							panelAddBlack.setVisibility(View.GONE);
							panelRemoveBlack.setVisibility(View.VISIBLE);
							break;
						} else {
							panelRemoveBlack.setVisibility(View.GONE);
							panelAddBlack.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		});
	}

	private void addBlackList() {
		Ioc.get(IDialog.class).showDialog(context, "提示", "确定要禁言此用户吗？", new DialogCallBack() {
			@Override
			public void onClick(int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					// Mute and unmute send groupId under the key groupid, while removal sends
					// group_id under the key id.
					Net net = Net.url("https://app.community.example/mag/easemob/ChatGroups/addBlocksUser");
					net.param("groupid", groupId);
					net.param("user_id", StringUtils.substring(userName, MagappChatCore.user_prefix.length()));
					net.post(new Task<Result>() {
						@Override
						public void onResult(Result result) {
							if (result.success()) {
								showToast("禁言成功");
								dismiss();
							}
						}
					});
				}
			}
		});

	}

	private void removeBlack() {
		Ioc.get(IDialog.class).showDialog(context, "提示", "确定要取消此用户禁言吗？", new DialogCallBack() {
			@Override
			public void onClick(int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					Net net = Net.url("https://app.community.example/mag/easemob/ChatGroups/deleteBlocksUser");
					net.param("groupid", groupId);
					net.param("user_id", StringUtils.substring(userName, MagappChatCore.user_prefix.length()));
					net.post(new Task<Result>() {
						@Override
						public void onResult(Result result) {
							if (result.success()) {
								showToast("取消禁言成功");
								// The entries are swapped before dismiss so that, if this instance
								// is shown again, it offers mute.
								panelRemoveBlack.setVisibility(View.GONE);
								panelAddBlack.setVisibility(View.VISIBLE);
								dismiss();
							}
						}
					});
				}
			}
		});
	}


	private void showToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}

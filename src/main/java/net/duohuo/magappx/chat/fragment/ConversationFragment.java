/*
 * Builds the message tab: one list that mixes instant-chat conversations, server-provided
 * assistant entries, notification categories, a push-record entry and a site-letter entry. All of
 * these live in a single ConversationWrapperManager, which ConversationAdapter renders.
 * onActivityCreated adds the header views, routes item clicks by wrapper type, loads local chat
 * conversations, starts the first notification fetch, and registers a chat-change callback plus
 * three event-bus listeners, all of which onDestroy removes. setStatus fetches the notification
 * index and merges it into the manager. inintChatConversation loads local chats and also prunes
 * group conversations that the server no longer returns.
 */
package net.duohuo.magappx.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.NotifyActivity;
import net.duohuo.magappx.chat.activity.PushRecordActivity;
import net.duohuo.magappx.chat.adapter.ConversationAdapter;
import net.duohuo.magappx.chat.bean.ConversationWrapper;
import net.duohuo.magappx.chat.bean.ConversationWrapperManager;
import net.duohuo.magappx.chat.bean.GroupInfoBean;
import net.duohuo.magappx.chat.bean.NotifyConversation;
import net.duohuo.magappx.chat.bean.ServiceStateBean;
import net.duohuo.magappx.chat.view.ListSlideView;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.apache.commons.lang3.StringUtils;

public class ConversationFragment extends TabFragment {
	/**
	 * Header views are added before the adapter is set, so click positions from this list include
	 * the header rows and must be shifted by getHeaderViewsCount().
	 */
	@BindView(R.id.list)
	ListSlideView listView;
	private ConversationAdapter conversationAdapter;
	/**
	 * The one store shared by the adapter, network callbacks, the chat callback and the event
	 * listeners; every change made here is followed by an adapter notify so the list redraws.
	 */
	ConversationWrapperManager conversationWrapperManager = new ConversationWrapperManager();

	/**
	 * Kept in a field so that onDestroy can unregister the same instance from the conversation
	 * service.
	 */
	MagappConversationManager.ConversationChangeCallback conversationChangeCallback;
	/**
	 * True only until the first setStatus call, so only the first notification request may be
	 * answered from cache; every later request uses POLICY_NOCACHE.
	 */
	private boolean useCache = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_coversation, null);
		ButterKnife.bind(this, root);

		return root;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Requires arguments containing "style". A value above 1 moves the at, focus, applaud and
		// comment categories into a header row of icons with badges instead of list rows.
		if (getArguments().getInt("style") > 1) {
			headV = LayoutInflater.from(getContext()).inflate(R.layout.chat_style_new_head, null);
			FrescoImageView aticon = headV.findViewById(R.id.aticon);
			FrescoImageView focusicon = headV.findViewById(R.id.focusicon);
			FrescoImageView applaudicon = headV.findViewById(R.id.applaudicon);
			FrescoImageView commenticon = headV.findViewById(R.id.commenticon);

			// Each icon uses the site-configured URL when it is non-empty and falls back to a
			// bundled drawable otherwise.
			if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getNotifyIconsUrlByType("at"))) {
				aticon.loadView(Ioc.get(SiteConfig.class).getNotifyIconsUrlByType("at"), R.color.image_def, true);
			} else {
				aticon.setImageResource(R.drawable.message_icon_at);
			}
			if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getNotifyIconsUrlByType("focus"))) {
				focusicon.loadView(Ioc.get(SiteConfig.class).getNotifyIconsUrlByType("focus"), R.color.image_def, true);
			} else {
				focusicon.setImageResource(R.drawable.message_icon_follow);
			}
			if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getNotifyIconsUrlByType("applaud"))) {
				applaudicon
						.loadView(Ioc.get(SiteConfig.class).getNotifyIconsUrlByType("applaud"), R.color.image_def, true);
			} else {
				applaudicon.setImageResource(R.drawable.message_icon_fab);
			}
			if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).getNotifyIconsUrlByType("comment"))) {
				commenticon
						.loadView(Ioc.get(SiteConfig.class).getNotifyIconsUrlByType("comment"), R.color.image_def, true);
			} else {
				commenticon.setImageResource(R.drawable.message_icon_comment);
			}
			// Each header cell opens NotifyActivity with its category code and title, but only
			// from the afterLogin callback, so a logged-out user is routed through login first.
			headV.findViewById(R.id.at_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
						@Override
						public void onLogin() {
							Intent intent2 = new Intent(getActivity(), NotifyActivity.class);
							intent2.putExtra("code", "at");
							intent2.putExtra("title", "@我的");
							startActivity(intent2);
						}
					});

				}
			});
			headV.findViewById(R.id.attention_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
						@Override
						public void onLogin() {
							Intent intent2 = new Intent(getActivity(), NotifyActivity.class);
							intent2.putExtra("code", "focus");
							intent2.putExtra("title", "关注");
							startActivity(intent2);
						}
					});


				}
			});
			headV.findViewById(R.id.applaud_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
						@Override
						public void onLogin() {
							Intent intent2 = new Intent(getActivity(), NotifyActivity.class);
							intent2.putExtra("code", "applaud");
							intent2.putExtra("title", "点赞");
							startActivity(intent2);
						}
					});
				}
			});
			headV.findViewById(R.id.comment_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
						@Override
						public void onLogin() {
							Intent intent2 = new Intent(getActivity(), NotifyActivity.class);
							intent2.putExtra("code", "comment");
							intent2.putExtra("title", "评论");
							startActivity(intent2);
						}
					});

				}
			});
			// Added before the blank header, so the icon row sits at the top of the list.
			listView.addHeaderView(headV);
		}

		// The blank header is always added, so there is one header row, or two when the icon
		// header exists; the adapter's item 0 sits after them.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.data_view_blank, null);
		listView.addHeaderView(view);
		conversationAdapter = new ConversationAdapter(getActivity(), conversationWrapperManager, listView);
		listView.setAdapter(conversationAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Maps the list position to an adapter index and ignores header rows and
				// out-of-range rows. For example, with two headers, position 2 maps to item 0 and
				// positions 0 and 1 do nothing.
				if (position >= listView.getHeaderViewsCount() && position - listView.getHeaderViewsCount() < conversationAdapter
						.getCount()) {
					final ConversationWrapper conversationWrapper = conversationAdapter.getItem(
							position - listView.getHeaderViewsCount());
					// Wrapper types route as follows: 0 is a chat conversation, 2 an assistant
					// entry, 1 a notification category, 3 the push record and 4 the site message
					// list.
					if (conversationWrapper.getConversationType() == 0) {
						final MagappChatConversation conversation = conversationWrapper.getMagappConversation();
						UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
							@Override
							public void onLogin() {
								Intent intent = new Intent(getActivity(), ChatView.class);
								intent.getComponent().getClassName();
								intent.putExtra("id", conversation.getConversation().conversationId);
								// The chat screen receives the group flag as the string "true" or
								// "false", not as a boolean.
								if (conversation.getConversationType() == 2) {   // 群聊
									intent.putExtra("group", "true");
								} else {                                      // 单聊
									intent.putExtra("group", "false");
								}
								intent.putExtra("name", "");
								startActivity(intent);
							}
						});
					} else if (conversationWrapper.getConversationType() == 2) {
						ServiceStateBean stateBean = conversationWrapper.getStateBean();
						// A missing menu is replaced with "[]", so the assistant page always
						// receives a JSON array string.
						if (stateBean.getMenu() == null) {
							stateBean.setMenu("[]");
						}
						// Only SERVICE_CHAT_TYPE entries pass their own type on; every other
						// assistant type is sent as "-1".
						if (Constants.SERVICE_CHAT_TYPE.equals(stateBean.getType())) {
							UrlSchemeProxy.assistant(getActivity()).name(stateBean.getName()).menu(stateBean.getMenu())
									.id(stateBean.getId()).type(stateBean.getType()).go();
						} else {
							UrlSchemeProxy.assistant(getActivity()).name(stateBean.getName()).menu(stateBean.getMenu())
									.id(stateBean.getId()).type("-1").go();
						}
					} else if (conversationWrapper.getConversationType() == 1) {
						final NotifyConversation notifyConversation = conversationWrapper.getNotifyConversation();
						UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
							@Override
							public void onLogin() {
								// Clears the unread count, saves it through DhDB and redraws
								// before navigating, so the badge is already gone when the user
								// comes back.
								notifyConversation.setCount(0);
								Ioc.get(DhDB.class).save(notifyConversation);
								conversationAdapter.superNotifyDataSetChanged();
								// The "chat" code opens the chat-apply page and "job" opens a web
								// page. Any other code opens NotifyActivity, with the category
								// name as its title.
								if ("chat".equals(notifyConversation.getCode())) {
									UrlSchemeProxy.chatApply(getActivity()).go();
								} else if ("job".equals(notifyConversation.getCode())) {
									String jobMessageList = Ioc.get(
											SiteConfig.class).job_message_list; // 职业空间消息列表为h5地址
									// When job_message_list is null or empty, the fallback appends
									// the page path to the job site's domain.
									if (TextUtils.isEmpty(jobMessageList)) {
										jobMessageList = Ioc.get(
												SiteConfig.class)
												.job_domain + "h5#/pages/index/message-list";
									}
									UrlScheme.toUrl(getActivity(), jobMessageList);
									return;
								} else {
									Intent intent2 = new Intent(getActivity(), NotifyActivity.class);
									intent2.putExtra("code", notifyConversation.getCode());
									intent2.putExtra("title", notifyConversation.getName());
									startActivity(intent2);
								}
							}
						});

					} else if (conversationWrapper.getConversationType() == 3) {
						Intent intent = new Intent(getActivity(), PushRecordActivity.class);
						startActivity(intent);
					} else if (conversationWrapper.getConversationType() == 4) {
						UrlSchemeProxy.siteMessageList(getActivity()).go();
					}
				}
			}
		});
		// Local chat conversations are shown before the network fetch starts.
		inintChatConversation();
		// Pull-to-refresh passes true, so the result is reported back to the list header through
		// onTopBack.
		listView.setOnRefreshListener(new ListSlideView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				setStatus(true);
			}
		});

		// The initial load passes false, so no refresh-finished message is shown.
		setStatus(false);
		// Each callback posts its work to the UI thread before touching the shared manager and
		// adapter.
		conversationChangeCallback = new MagappConversationManager.ConversationChangeCallback() {

			@Override
			public void addConversation(final MagappChatConversation conversation) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						conversationWrapperManager.addMagappChatConversationIfNotExist(conversation);
						conversationAdapter.notifyDataSetChanged();
					}
				});

			}

			@Override
			public void deleteConversation(MagappChatConversation conversation) {

			}

			@Override
			public void deleteConversationList(List<MagappChatConversation> conversations) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Removes every chat conversation from the manager, not only those in the
						// given list.
						conversationWrapperManager.clearAllMagappChatConversation();
						conversationAdapter.notifyDataSetChanged();
					}
				});
			}

			@Override
			public void conversationStateChange(MagappChatConversation conversation) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						conversationAdapter.notifyDataSetChanged();
					}
				});

			}
		};
		// The callback is registered only when the chat ability is enabled, which matches the same
		// check in onDestroy.
		if (AppAbilitySplit.judgeChat()) {
			MagappChatCore.getInstance().getConversationService().removeConversationChangeCallback(conversationChangeCallback);
			MagappChatCore.getInstance().getConversationService().addConversationChangeCallback(conversationChangeCallback);
		}


		// Each listener is keyed by event name plus this class's simple name, and onDestroy
		// unregisters with the same pair. A chat login reloads the local chat conversations.
		Ioc.get(EventBus.class).registerListener("chat_login_sucess", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				inintChatConversation();
				return super.doInUI(event);
			}
		});
		Ioc.get(EventBus.class).registerListener("user_change_or_logout", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				// 清空缓存的会话信息
				conversationWrapperManager.clearAll();
				return super.doInUI(event);
			}
		});
		Ioc.get(EventBus.class).registerListener("remark_name_change", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				// 刷新单聊的名字
				conversationAdapter.notifyDataSetChanged();
				return super.doInUI(event);
			}
		});
	}

	View footView;
	View headV;
	private boolean firstRefresh = true;

	/**
	 * Fetches the notification index and merges its assistants, notification categories, push flag
	 * and letter flag into the manager. isRefresh only controls whether the pull header is told
	 * the outcome.
	 */
	private void setStatus(final boolean isRefresh) {
		// The chat unread counts are requested only for a logged-in user with chat enabled; the
		// notification request below is sent in every case.
		if (UserApi.checkLogin()) {
			if (AppAbilitySplit.judgeChat()) {
				MagappChatCore.getInstance().getP2pMsg();
				MagappChatCore.getInstance().getGroupMsgCount(new MagappChatAccount.NetRetry());
			}
		}
		Net net = Net.url("https://app.magsite.example/mag/user/v3/UserNotify/userNotifyIndex");
		// Only the first call may take a cached response; the flag is cleared at once, so every
		// later call goes to the network.
		if (useCache) {
			net.cache();
			this.useCache = false;
		} else {
			net.cache(CachePolicy.POLICY_NOCACHE);
		}
		net.showProgress(false);
		net.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					// The id of an assistant entry with type "1" is saved under "ServiceId". Every
					// entry is added to the manager only if it is not already there, so repeated
					// fetches add no duplicates.
					JSONArray types = SafeJsonUtil.getJSONArray(result.getData(), "assistantList");
					for (int i = 0; i < types.size(); i++) {
						JSONObject json = SafeJsonUtil.getJSONObjectFromArray(types, i);
						if ("1".equals(SafeJsonUtil.getString(json, "type"))) {
							CacheUtils.putString(getActivity(), "ServiceId", SafeJsonUtil.getString(json, "id"));
						}
						conversationWrapperManager.addServiceStateBeanIfNotExist(types.getJSONObject(i));
					}
					JSONArray notifys = SafeJsonUtil.getJSONArray(result.getData(), "notifyList");
					// In header style the four header codes update their badges and counts through
					// addNotifyConversationCountForHeadStyle, and any other code becomes a list
					// row. If headV is null, no notification is added at all.
					if (getArguments().getInt("style") > 1) {
						if (headV != null) {
							for (int i = 0; i < notifys.size(); i++) {
								JSONObject json = SafeJsonUtil.getJSONObjectFromArray(notifys, i);
								if ("at".equals(SafeJsonUtil.getString(json, "code"))) {
									TextView at_num = headV.findViewById(R.id.at_num);
									// Badge rule: a count of 0 hides the badge, 5 shows "5", and
									// 150 shows "99+".
									if (SafeJsonUtil.getInteger(json, "count") > 0) {
										at_num.setVisibility(View.VISIBLE);
										at_num.setText(SafeJsonUtil.getInteger(json, "count") > 99 ? "99+" : "" + SafeJsonUtil
												.getInteger(json, "count"));
									} else {
										at_num.setVisibility(View.GONE);

									}
									conversationWrapperManager.addNotifyConversationCountForHeadStyle(json);
								} else if ("focus".equals(SafeJsonUtil.getString(json, "code"))) {
									TextView attention_num = headV.findViewById(R.id.attention_num);
									if (SafeJsonUtil.getInteger(json, "count") > 0) {
										attention_num.setVisibility(View.VISIBLE);
										attention_num.setText(SafeJsonUtil.getInteger(json, "count") > 99 ? "99+" : "" + SafeJsonUtil
												.getInteger(json, "count"));
									} else {
										attention_num.setVisibility(View.GONE);
									}
									conversationWrapperManager.addNotifyConversationCountForHeadStyle(json);

								} else if ("applaud".equals(SafeJsonUtil.getString(json, "code"))) {
									TextView applaud_num = headV.findViewById(R.id.applaud_num);
									if (SafeJsonUtil.getInteger(json, "count") > 0) {
										applaud_num.setVisibility(View.VISIBLE);
										applaud_num.setText(SafeJsonUtil.getInteger(json, "count") > 99 ? "99+" : "" + SafeJsonUtil
												.getInteger(json, "count"));
									} else {
										applaud_num.setVisibility(View.GONE);
									}
									conversationWrapperManager.addNotifyConversationCountForHeadStyle(json);
								} else if ("comment".equals(SafeJsonUtil.getString(json, "code"))) {
									TextView comment_num = headV.findViewById(R.id.comment_num);
									if (SafeJsonUtil.getInteger(json, "count") > 0) {
										comment_num.setVisibility(View.VISIBLE);
										comment_num.setText(SafeJsonUtil.getInteger(json, "count") > 99 ? "99+" : "" + SafeJsonUtil
												.getInteger(json, "count"));
									} else {
										comment_num.setVisibility(View.GONE);
									}
									conversationWrapperManager.addNotifyConversationCountForHeadStyle(json);
								} else {
									conversationWrapperManager.addNotifyConversationIfNotExist(notifys.getJSONObject(i));
								}
							}
						}
					} else {
						for (int i = 0; i < notifys.size(); i++) {
							conversationWrapperManager.addNotifyConversationIfNotExist(notifys.getJSONObject(i));
						}
					}
					// has_letter is kept in a static field on IndexTabActivity and also drives the
					// tab's unread marker.
					IndexTabActivity.msg_hasLetter = SafeJsonUtil.getBoolean(result.getData(), "has_letter");
					IndexTabActivity.setUnreadView(SafeJsonUtil.getBoolean(result.getData(), "has_letter"));
					// open_push equal to 1 enables the push-record entry, and the letter entry
					// takes both that flag and has_letter.
					conversationWrapperManager.addPushConversationBeanIfNotExist(
							SafeJsonUtil.getInteger(result.getData(), "open_push") == 1);
					conversationWrapperManager.addLetterConversationBeanIfNotExist(
							SafeJsonUtil.getInteger(result.getData(), "open_push") == 1,
							SafeJsonUtil.getBoolean(result.getData(), "has_letter"));
					conversationAdapter.notifyDataSetChanged();
					if (isRefresh) {
						listView.onTopBack(true, "刷新完成");
					}
				} else {
					if (isRefresh) {
						listView.onTopBack(false, "刷新失败");
					}
				}
			}
		});
	}

	/**
	 * Copies the chat service's local conversations into the manager and redraws. If any are group
	 * chats and the user is logged in, it asks the server for those groups' names and pictures and
	 * drops the local groups the server did not return.
	 */
	public void inintChatConversation() {
		if (AppAbilitySplit.judgeChat()) {
			List<MagappChatConversation> chatConversations = MagappChatCore.getInstance().getConversationService()
					.getConversationList();
			for (int i = 0; i < chatConversations.size(); i++) {
				conversationWrapperManager.addMagappChatConversationIfNotExist(chatConversations.get(i));
			}
			conversationAdapter.notifyDataSetChanged();
			final List<MagappChatConversation> groupChatConversations = new ArrayList<>();
			final List<String> groupConversationIds = new ArrayList<>();
			for (MagappChatConversation chatConversation : chatConversations) {
				// Type 2 marks a group conversation. Both lists are filled in the same order, so
				// index i refers to the same group in each, and the pruning loop below relies on
				// that.
				if (chatConversation.getConversation().conversationType == 2) {
					groupChatConversations.add(chatConversation);
					groupConversationIds.add(chatConversation.getConversation().conversationId);
				}
			}
			// The request is sent only when there is at least one group and a logged-in user; ids
			// are joined with commas, for example "a,b".
			if (groupChatConversations.size() > 0 && UserApi.checkLogin()) {
				Net net = Net.url("https://app.magsite.example/mag/easemob/ChatGroups/getChatGroupPic");
				net.showProgress(false);
				net.param("groupid", StringUtils.join(groupConversationIds.toArray(), ","));
				net.get(new Task<Result>() {
					@Override
					public void onResult(Result result) {
						if (result.success()) {
							List<GroupInfoBean> groupInfoList = JSON
									.parseArray(result.getList().toJSONString(), GroupInfoBean.class);
							// Saves each returned group's name and picture as a contact of type 2,
							// so the list can show them.
							for (GroupInfoBean groupInfoBean : groupInfoList) {
								MagappChatCore.getInstance().getContactManager().updateContact(groupInfoBean.getGroupid(),
										2, groupInfoBean.getName(), groupInfoBean.getPic());
							}
							// A local group whose id is missing from the reply is deleted from the
							// chat service, the wrapper list and the manager's chat list. For
							// example, with local groups a and b and a reply listing only a, b is
							// removed.
							for (int i = 0; i < groupChatConversations.size(); i++) {
								boolean exist = false;
								for (GroupInfoBean groupInfoBean : groupInfoList) {
									if (groupConversationIds.get(i).equals(groupInfoBean.getGroupid())) {
										exist = true;
										break;
									}
								}
								if (!exist) {
									MagappChatCore.getInstance().getConversationService()
											.deleteConversation(groupChatConversations.get(i));
									ConversationWrapper deleteConversationWrapper = null;
									for (ConversationWrapper conversationWrapper : conversationWrapperManager
											.getConversationWrappers()) {
										// Matches by reference against the same conversation
										// object that the manager holds.
										if (conversationWrapper.getConversationType() == 0 &&
												conversationWrapper.getMagappConversation() ==
														(groupChatConversations.get(i))) {
											deleteConversationWrapper = conversationWrapper;
											break;
										}
									}
									if (deleteConversationWrapper != null) {
										conversationWrapperManager.getConversationWrappers().remove(deleteConversationWrapper);
									}
									conversationWrapperManager.getMagappChatConversation()
											.remove(groupChatConversations.get(i));
								}
							}
							if (conversationAdapter != null) {
								conversationAdapter.notifyDataSetChanged();
							}
						}
					}
				});
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// On each resume, fetches assistant messages and then calls setStatus(true), so the pull
		// header also receives onTopBack after this refresh.
		new UserApi(getContext()).obtainAssistantMsg(new Task() {
			@Override
			public void onResult(Object result) {
				setStatus(true);
			}
		});
		if (AppAbilitySplit.judgeChat()) {
			if (UserApi.checkLogin()) {
				// Reconnects the chat core only for a logged-in user when it reports it is not
				// connected.
				if (!MagappChatCore.getInstance().isConnected()) {
					MagappChatCore.getInstance().reconnect(null);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registrations made in onActivityCreated, so this fragment no longer receives
		// chat or event-bus callbacks after it is destroyed.
		if (AppAbilitySplit.judgeChat()) {
			MagappChatCore.getInstance().getConversationService().removeConversationChangeCallback(conversationChangeCallback);
		}

		Ioc.get(EventBus.class).unregisterListener("chat_login_sucess", getClass().getSimpleName());
		Ioc.get(EventBus.class).unregisterListener("user_change_or_logout", getClass().getSimpleName());
		Ioc.get(EventBus.class).unregisterListener("remark_name_change", getClass().getSimpleName());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void refresh() {
		super.refresh();
		// 避免与 onResume重复刷新
		if (this.firstRefresh) {
			firstRefresh = false;
		} else {
			setStatus(false);
		}
	}
}

package net.duohuo.magappx.chat.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magappx.chat.adapter.AliConversationAdapter;
import net.duohuo.magappx.chat.bean.AliConversationListBean;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.ConversationWrapperManager;
import net.duohuo.magappx.chat.bean.GroupInfoBean;
import net.duohuo.magappx.chat.bean.MessageIndexStateBean;
import net.duohuo.magappx.chat.bean.ServiceStateBean;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.chat.view.ListSlideView;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.common.util.NotificationsUtils;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 消息页面
 */

public class AliConversationFragment extends TabFragment {

    @BindView(R.id.list)
    ListSlideView listView;

    private List<AliConversationListBean> conversationList = new ArrayList<AliConversationListBean>();
    /**
     * adapter
     */
    private AliConversationAdapter conversationAdapter;
    MagappConversationManager.ConversationChangeCallback conversationChangeCallback;

    private MessageIndexStateBean messageIndexStateBean;
    private CustomerDialog mDialog;
    EventBus bus;
    DhDB db;
    /**
     * 头部view
     */
    private View headView;
    private IndexTabActivity activity;
    AppPreference appPreference;

    ConversationWrapperManager wrapperManager = new ConversationWrapperManager();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coversation, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        db = Ioc.get(DhDB.class);
        appPreference = Ioc.get(AppPreference.class);
        initView();
        /*
        * 绑定事件监听，增加删除会话触发更新
        * */
        conversationChangeCallback = new MagappConversationManager.ConversationChangeCallback() {
            @Override
            public void addConversation(final MagappChatConversation conversation) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AliConversationListBean aliConversationListBean = new AliConversationListBean();
                        aliConversationListBean.setService(false);
                        aliConversationListBean.setConversation(conversation);
                        conversationAdapter.addConversation(aliConversationListBean);
                        conversationAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void deleteConversationList(List<MagappChatConversation> conversations) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        conversationAdapter.clear();
                        conversationAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void deleteConversation(MagappChatConversation conversation) {
            }

            @Override
            public void conversationStateChange(MagappChatConversation conversation) {
                sortConversationByLastTime(conversationList);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        conversationAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        //先移除，防止创建得时候重复增加
        MagappChatCore.getInstance().getConversationService().removeConversationChangeCallback(conversationChangeCallback);
        MagappChatCore.getInstance().getConversationService().addConversationChangeCallback(conversationChangeCallback);
        /*
        * 设置adapter
        * */
        UserApi.checkLogin();
        setAdapter();
        preference = Ioc.get(UserPreference.class);
        setStatus();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position - listView.getHeaderViewsCount() < 0) {
                    return;
                }
                int pos = position - listView.getHeaderViewsCount();
                if (conversationAdapter.getItem(pos).isService()) {
                    ServiceStateBean serviceStateBean = conversationAdapter.getItem(pos).getStateBean();
                    if (serviceStateBean.getMenu() == null) {
                        serviceStateBean.setMenu("[]");
                    }
                    if(Constants.SERVICE_CHAT_TYPE.equals(serviceStateBean.getType())){
                        UrlSchemeProxy.assistant(getActivity()).name(serviceStateBean.getName())
                                .menu(serviceStateBean.getMenu())
                                .id(serviceStateBean.getId())
                                .type(serviceStateBean.getType()).go();
                    }else{
                        UrlSchemeProxy.assistant(getActivity()).name(serviceStateBean.getName())
                                .menu(serviceStateBean.getMenu())
                                .id(serviceStateBean.getId())
                                .type("-1").go();

                    }

                } else {
                    MagappChatConversation conversation = conversationAdapter.getItem(pos).getConversation();
                    Intent intent = new Intent(getActivity(), ChatView.class);
                    intent.putExtra("id", conversation.getConversation().conversationId);
                    // 2 为群聊
                    if (conversation.getConversationType() == 2) {
                        intent.putExtra("group", "true");
                    } else {
                        intent.putExtra("group", "false");
                    }
                    intent.putExtra("name", "fjakwjefl");
                    startActivity(intent);
                }
            }
        });

        bus = Ioc.get(EventBus.class);
        bus.registerListener("refresh_msg_count", getClass().getSimpleName(), new OnEventListener() {

            @Override
            public boolean doInUI(Event event) {
                if (!isHidden) {
                    setStatus();
                }
                return super.doInUI(event);
            }
        });
        bus.registerListener("chat_login_sucess", getClass().getSimpleName(), new OnEventListener() {


            @Override
            public boolean doInUI(Event event) {
                return super.doInUI(event);
            }
        });


        bus.registerListener("loginOut", getClass().getSimpleName(), new OnEventListener() {


            @Override
            public boolean doInUI(Event event) {
                setStatus();
                return super.doInUI(event);
            }
        });

    }

    UserPreference preference;

    private void setStatus() {
        Net net = Net.url("https://app.forum.example/mag/user/v3/UserNotify/userNotifyIndex");
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                UserApi userApi = new UserApi(getActivity());
                userApi.obtainAssistantMsg();
                if (result.success()) {
                    mDialog.dismiss();

                    MessageIndexStateBean messageIndexStateBean0 = JSON.parseObject(CacheUtils.getString(getActivity(), CacheUtils.assistantList), MessageIndexStateBean.class);
                    messageIndexStateBean = JSON.parseObject(result.getData().toJSONString(), MessageIndexStateBean.class);
                    //对比本地缓存数据和网络数据
                    if (messageIndexStateBean0 != null) {
                        for (ServiceStateBean serviceStateBean0 : messageIndexStateBean0.getAssistantList()) {
                            boolean isExist = false;
                            for (ServiceStateBean serviceStateBean1 : messageIndexStateBean.getAssistantList()) {
                                if (serviceStateBean0.getId().equals(serviceStateBean1.getId())) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                db.delete(CommunityDbBean.class, "assistant_id = ? ", serviceStateBean0.getId());
                                //将用户读取编号置空
                                CacheUtils.putLong(getActivity(), "assistant_id" + serviceStateBean0.getId(), 0);
                            }
                        }
                    }

                    for (ServiceStateBean serviceStateBean : messageIndexStateBean.getAssistantList()) {
                        if ("1".equals(serviceStateBean.getType())) {
                            CacheUtils.putString(getActivity(), "ServiceId", serviceStateBean.getId());
                            break;
                        }
                    }
                    CacheUtils.putString(getActivity(), CacheUtils.assistantList, result.getData().toJSONString());
                    preference.msgInfor = result.getData().toJSONString();
                    preference.commit();
                    if (messageIndexStateBean.getFriend_apply_count() > 0) {
                        headView.findViewById(R.id.pic_apply_unread).setVisibility(View.VISIBLE);
                        ((TextView) headView.findViewById(R.id.tv_apply_unread)).setText(String.valueOf(messageIndexStateBean.getFriend_apply_count()));
                    } else {
                        headView.findViewById(R.id.pic_apply_unread).setVisibility(View.GONE);
                    }
                    if (messageIndexStateBean.getSystem_notify_count() > 0) {
                        headView.findViewById(R.id.pic_notify_unread).setBackgroundResource(R.drawable.unread_count_bg);
                        headView.findViewById(R.id.pic_notify_unread).setVisibility(View.VISIBLE);
                        headView.findViewById(R.id.tv_notify_unread).setVisibility(View.VISIBLE);
                        ((TextView) headView.findViewById(R.id.tv_notify_unread)).setText(String.valueOf(messageIndexStateBean.getSystem_notify_count()));
                    } else if (messageIndexStateBean.isHas_letter()) {
                        headView.findViewById(R.id.pic_notify_unread).setBackgroundResource(R.drawable.unread_count_bg_small);
                        headView.findViewById(R.id.tv_notify_unread).setVisibility(View.GONE);
                        headView.findViewById(R.id.pic_notify_unread).setVisibility(View.VISIBLE);
                        ((TextView) headView.findViewById(R.id.tv_notify_unread)).setText("");
                    } else {
                        headView.findViewById(R.id.pic_notify_unread).setVisibility(View.GONE);
                    }
                    if (messageIndexStateBean.getFriend_last_post_time() > Ioc.get(SharedPreferencesUtil.class).getFriendClickTime()) {
                        headView.findViewById(R.id.tv_friend_unread).setVisibility(View.VISIBLE);

                    } else {
                        headView.findViewById(R.id.tv_friend_unread).setVisibility(View.GONE);
                    }

                    if ((messageIndexStateBean.isHas_letter() || messageIndexStateBean.getFriend_last_post_time() > Ioc.get(SharedPreferencesUtil.class).getFriendClickTime())
                            && messageIndexStateBean.getSystem_notify_count() == 0
                            && messageIndexStateBean.getFriend_apply_count() == 0
                            && getUnreadMsgCountTotal() == 0) {
                        activity.getMsgTab().setMsgCountSize(6);
                        activity.getMsgTab().setUnReadCount(-10);
                        activity.getMsgTab().setMsgCountBg(R.drawable.unread_count_bg_small);

                    } else {
                        activity.getMsgTab().setMsgCountSize(8);
                        activity.getMsgTab().setMsgCountBg(R.drawable.unread_count_bg);
                        int unReadComNum = 0;
                        List<CommunityDbBean> list = db.queryList(CommunityDbBean.class, "is_read = 0");
                        if (list != null) {
                            unReadComNum = list.size();
                        }
                        int count = messageIndexStateBean.getFriend_apply_count() + messageIndexStateBean.getSystem_notify_count() + unReadComNum;
                        msgNum = getUnreadMsgCountTotal() + count;
                        activity.getMsgTab().setUnReadCount(getUnreadMsgCountTotal() + count);
                    }

                    conversationAdapter.coverAll(getAllConversations());
                    conversationAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    int msgNum;

    /**
     * 获取未读消息数
     *
     * @return
     */
    public int getUnreadMsgCountTotal() {
        return MagappChatCore.getInstance().getConversationService().getAllUnreadCount();
    }

    private void intentToLogin() {
        UrlSchemeProxy.login(getActivity()).go();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mDialog = new CustomerDialog(getActivity(), "加载中...");
        activity = (IndexTabActivity) getActivity();
        Ioc.get(SharedPreferencesUtil.class).setChatting(true);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_head_view, null);
        final View pushLayout = headView.findViewById(R.id.push_layout);
        headView.findViewById(R.id.layout_notify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserApi.checkLogin()) {
                    intentToLogin();
                    return;
                }
                UrlSchemeProxy.systemNotify(getActivity()).go();

            }
        });
        headView.findViewById(R.id.layout_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserApi.checkLogin()) {
                    intentToLogin();
                    return;
                }
                UrlSchemeProxy.siteMessageList(getActivity()).go();
            }
        });

        headView.findViewById(R.id.layout_chatApplication).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserApi.checkLogin()) {
                    intentToLogin();
                    return;
                }
                UrlSchemeProxy.chatApply(getActivity()).go();
            }
        });

        headView.findViewById(R.id.layout_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserApi.checkLogin()) {
                    intentToLogin();
                    return;
                }
                UrlSchemeProxy.friendTimeline(getActivity()).userId(Ioc.get(UserPreference.class).getUserId()).title("好友动态").go();
                Ioc.get(SharedPreferencesUtil.class).setFriendClickTime(System.currentTimeMillis());
            }
        });
        headView.findViewById(R.id.layout_visitor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserApi.checkLogin()) {
                    intentToLogin();
                    return;
                }
                UrlSchemeProxy.visitorlist(getActivity()).go();
            }
        });
        headView.findViewById(R.id.layout_nearby).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.nearby(getActivity()).go();
            }
        });

        headView.findViewById(R.id.push_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushLayout.setVisibility(View.GONE);
                pushLayout.setVisibility(View.GONE);
                writeClosePushTime();
            }
        });
        headView.findViewById(R.id.push_open_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsUtils.goToSet(getActivity());
                pushLayout.setVisibility(View.GONE);
                infoPushClick();
            }
        });
        nearPeopleNewTips();

        listView.addHeaderView(headView);

        //没有权限
        if (!NotificationsUtils.isNotificationEnabled(getActivity())) {
            if (judgePushTime()) {
                pushLayout.setVisibility(View.VISIBLE);
            } else {
                pushLayout.setVisibility(View.GONE);
            }
        } else {
            pushLayout.setVisibility(View.GONE);
        }

    }

    private boolean judgePushTime() {
        return System.currentTimeMillis() - CacheUtils.getLong(getActivity(), CacheUtils.pushTime) > 1000 * 60 * 60 * 24 * 7;
    }

    private void writeClosePushTime() {
        if (!(System.currentTimeMillis() - CacheUtils.getLong(getActivity(), CacheUtils.pushTime) > 1000 * 60 * 60 * 24 * 7)) {

            return;
        } else {
            CacheUtils.putLong(getActivity(), CacheUtils.pushTime, System.currentTimeMillis());
        }

    }

    /**
     * 附近的人 是否有新消息提示
     */
    public void nearPeopleNewTips() {
        headView.findViewById(R.id.icon_new).setVisibility(appPreference.hasNear ? View.GONE : View.VISIBLE);
        activity.getMsgTab().setNewMsgIcon(appPreference.hasNear);
    }

    private void infoPushClick() {
        SharedPreferences preferences = getActivity().getSharedPreferences("push", Context.MODE_MULTI_PROCESS);
        boolean notify = preferences.getBoolean("notify", true);
        if (notify) {
            return;
        }

        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("notify", true);
        edit.apply();
        edit.commit();
        PushAgent.getInstance(getActivity()).enable(new IUmengCallback() {

            @Override
            public void onFailure(String s, String s1) {

            }

            @Override
            public void onSuccess() {


            }
        });
    }

    private boolean periodPush(final View pushLayout) {
        if (appPreference.cache_clear_timestamp > 0 && System.currentTimeMillis() - appPreference.cache_clear_timestamp > 30000) {
            appPreference.cache_clear_timestamp = System.currentTimeMillis();
            appPreference.commit();
            ThreadWorker.execute(new net.duohuo.core.thread.Task<Void, Void, Void>(getActivity()) {
                @Override
                public void doInUI(Void transfer, Integer state) {
                    pushLayout.setVisibility(View.VISIBLE);
                }
            });
            return false;
        }
        if (appPreference.cache_clear_timestamp == 0) {
            appPreference.cache_clear_timestamp = System.currentTimeMillis();
            appPreference.commit();
        }
        return true;
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        conversationAdapter = new AliConversationAdapter(getActivity(), listView);
        listView.setAdapter(conversationAdapter);
        conversationAdapter.addAll(getAllConversations());
        conversationAdapter.notifyDataSetChanged();
    }

    /**
     * 获取所有的会话列表
     */
    private List<AliConversationListBean> getAllConversations() {
        List<AliConversationListBean> tempConversationList = new ArrayList<AliConversationListBean>();
        List<MagappChatConversation> conversationList1 = MagappChatCore.getInstance().getConversationService().getConversationList();
        final List<AliConversationListBean> groupChatConversations = new ArrayList<>();
        List<String> groupConversationIds = new ArrayList<>();
        for (int i = 0; i < conversationList1.size(); i++) {
            MagappChatConversation conversation = conversationList1.get(i);
            AliConversationListBean aliConversationListBean = new AliConversationListBean();
            aliConversationListBean.setService(false);
            aliConversationListBean.setConversation(conversation);
            tempConversationList.add(aliConversationListBean);
            if (conversation.getConversation().conversationType == 2) {
                groupChatConversations.add(aliConversationListBean);
                groupConversationIds.add(conversation.getConversation().conversationId);
            }
        }
        //从服务端获取群资料，并删除已不存在的群会话
        if (groupChatConversations.size() > 0 && UserApi.checkLogin()) {
            Net net = Net.url("https://app.forum.example/mag/easemob/ChatGroups/getChatGroupPic");
            net.showProgress(false);
            net.param("groupid", StringUtils.join(groupConversationIds.toArray(), ","));
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        List<GroupInfoBean> groupInfoBeans = JSON.parseArray(result.getList().toJSONString(), GroupInfoBean.class);
                        for (GroupInfoBean groupInfoBean : groupInfoBeans) {
                            MagappChatCore.getInstance().getContactManager().updateContact(groupInfoBean.getGroupid(), 2, groupInfoBean.getName(), groupInfoBean.getPic());
                        }
                        List<AliConversationListBean> deleteConversations = new ArrayList<>();
                        for (int i = 0; i < groupChatConversations.size(); i++) {
                            boolean conversationGroupIsExit = false;
                            for (GroupInfoBean conversationBean : groupInfoBeans) {
                                if (groupConversationIds.get(i).equals(conversationBean.getGroupid())) {
                                    conversationGroupIsExit = true;
                                    break;
                                }
                            }
                            if (!conversationGroupIsExit) {
                                deleteConversations.add(groupChatConversations.get(i));
                                MagappChatCore.getInstance().getConversationService().deleteConversation(groupChatConversations.get(i).getConversation());
                            }

                        }
                        conversationAdapter.removeAll(deleteConversations);
                        if (conversationAdapter != null) {
                            conversationAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }

        if (messageIndexStateBean != null) {
            for (int i = 0; i < messageIndexStateBean.getAssistantList().size(); i++) {
                AliConversationListBean aliConversationListBean = new AliConversationListBean();
                aliConversationListBean.setService(true);
                ServiceStateBean serviceStateBean = messageIndexStateBean.getAssistantList().get(i);
                CommunityDbBean dbBean = (db.queryFrist(CommunityDbBean.class, "assistant_id = ? order by create_time desc ", serviceStateBean.getId()));
                if (dbBean != null) {
                    serviceStateBean.setLast_time(dbBean.create_time);
                }
                if (!Constants.SERVICE_CHAT_TYPE.equals(serviceStateBean.getType())) {
                    aliConversationListBean.setStateBean(serviceStateBean);
                    tempConversationList.add(aliConversationListBean);
                } else {
                    aliConversationListBean.setStateBean(serviceStateBean);
                    tempConversationList.add(aliConversationListBean);
                }
            }
        }
        return tempConversationList;

    }

    /**
     * 以时间重新排序会话列表
     *
     * @param old
     */
    private void sortConversationByLastTime(List<AliConversationListBean> old) {
        Collections.sort(old, new Comparator<AliConversationListBean>() {
            @Override
            public int compare(AliConversationListBean con1, AliConversationListBean con2) {
                if (con2.getTime() == con1.getTime()) {
                    return 0;
                } else if (con2.getTime() > con1.getTime()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        Ioc.get(SharedPreferencesUtil.class).setChatting(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MagappChatCore.getInstance().getConversationService().removeConversationChangeCallback(conversationChangeCallback);
        Ioc.get(SharedPreferencesUtil.class).setChatting(false);
        bus.unregisterListener("refresh_msg_count", getClass().getSimpleName());
        bus.unregisterListener("chat_login_sucess", getClass().getSimpleName());
        bus.unregisterListener("loginOut", getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden) {
            setStatus();
            nearPeopleNewTips();
        } else {
            conversationAdapter.notifyDataSetChanged();
        }
    }

    private boolean isHidden = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        if (!isHidden) {
            setStatus();
        }
    }

    @Override
    public void refresh() {
        listView.smoothScrollToPosition(0);
        mDialog.show();
        setStatus();
    }

}

/*
 * Lets the user pick a recent chat to share content into. The share payload comes from the
 * "shareInfo" extra and is handed to the list adapter and to the header row. That header opens
 * MutualConcernActivity to start a new chat with the same payload. Conversations are sorted newest
 * first, and an empty list gets a placeholder header. While resumed, a "shareChat" bus event
 * closes the screen.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.openimui.adaptre.ContactsAdapter;

public class ContactsListActivity extends MagBaseActivity {
	
	@Extra(def = "")
	String type;
	
	@BindView(R.id.listview)
	ListView listView;
	
	ContactsAdapter adapter;
	
	Share share;
	
	EventBus bus;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_list_activity);
		
		setTitle("选择最近聊天");
		
		// Drops pending shareChat events before onResume registers its listener, so an earlier
		// event cannot close this screen right away.
		bus.clearEvents("shareChat");
 
		share = JSON.parseObject(getIntent().getStringExtra("shareInfo"), Share.class);
		
		List<MagappChatConversation> conversationList = MagappChatCore.getInstance().getConversationService().getConversationList();
		// Sorting happens in place on the same list the adapter receives below, so rows appear
		// newest first.
		sortConversationByLastTime(conversationList);
		
		// 头部
		View headerView = View.inflate(getActivity(), R.layout.at_group_member_list_head, null);
		headerView.findViewById(R.id.search_item).setVisibility(View.GONE);
		ImageView v = (ImageView)headerView.findViewById(net.duohuo.core.R.id.image);
		
		// 标题
		TextView titleV = (TextView)headerView.findViewById(butterknife.R.id.title);
		titleV.setText("创建新的聊天");
		// 最近聊天
		TextView toNewMessage = (TextView)headerView.findViewById(R.id.groupmember);
		toNewMessage.setText("最近聊天");
		
		// 显示箭头
		headerView.findViewById(R.id.toImage).setVisibility(View.VISIBLE);
		// 设置创建新聊天的图标
		v.setImageResource(R.drawable.icon_newmessage);
		
		// 点击事件
		headerView.findViewById(R.id.allmember).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 选择互相关注的用户来分享
				Intent intent =  new Intent();
				intent.setClass(getActivity(), MutualConcernActivity.class);
				// The share is put into a JSONObject and read back as one, so toString yields its
				// JSON text for the extra.
				JSONObject obj = new JSONObject();
				obj.put("share", share);
				intent.putExtra("shareInfo", obj.getJSONObject("share").toString());
				startActivity(intent);
			}
		});
		
		// 空布局
		View defaultPageView = View.inflate(getActivity(), R.layout.contacts_list_defaultpage, null);;
		
		// 会话列表
		adapter = new ContactsAdapter(getActivity(), conversationList, share);
		listView.addHeaderView(headerView);
		// 如果 conversationList 小于= 0 显示空布局
		if(conversationList.size() <= 0) {
			listView.addHeaderView(defaultPageView);
		}
		listView.setAdapter(adapter);
	}
	
	private void sortConversationByLastTime(List<MagappChatConversation> conversationList){
		Collections.sort(conversationList, new Comparator<MagappChatConversation>() {
			@Override
			public int compare(MagappChatConversation lhs, MagappChatConversation rhs) {
				// Compares time stamps descending. For lhs 5 and rhs 9, rhs is greater and 1 is
				// returned, so 9 sorts first; equal stamps return 0 and keep their order.
				if(rhs.getConversation().time_stamp == lhs.getConversation().time_stamp){
					return 0;
				}else if(rhs.getConversation().time_stamp > lhs.getConversation().time_stamp){
					return 1;
				}
				return -1;
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Registered between onResume and onStop only, so a shareChat event delivered in that
		// window finishes this screen.
		bus.registerListener("shareChat", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				ContactsListActivity.this.finish();
				return super.doInUI(event);
			};
		});
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		bus.unregisterListener("shareChat", getClass().getSimpleName());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

/*
 * Shows the system notification list under a header of three entry rows that open reminders, push
 * records and on-site messages. Rows already in the local table are marked read and shown first,
 * then one request runs. buildList saves each fetched notification as an unread row and returns
 * the whole table, sorted by the bean's own comparator. onLoadSuccess then sets the header badges
 * from the same response. The navigation action opens a dialog whose clear callback, like a
 * confirmed long-press delete, refreshes the adapter so the list is rebuilt from the table.
 */
package net.duohuo.magappx.chat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.SystemNotifyBean;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.dataview.SystemNotifyDataView;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.chat.view.dialog.SystemNotifyDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 通知列表 类SystemNotifyActivity
 */
public class SystemNotifyActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {
	@BindView(R.id.listview)
	MagListView listview;

	DataPageAdapter adapter;
	DhDB db;
	/**
	 * Header view kept so onLoadSuccess can update its unread badges later.
	 */
	private View view;
	private boolean isBack;
	private SystemNotifyDialog dialog;
	/**
	 * Sorted snapshot of the local table that buildList hands to the adapter.
	 */
	private List<SystemNotifyDbBean> lists = new ArrayList<SystemNotifyDbBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.systeminforms_activity);
		initView();
	}

	private void initView() {
		getNavigator().setTitle("系统通知");
		dialog = new SystemNotifyDialog(this, db);
		getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.show();
			}
		});

		view = View.inflate(this, R.layout.systeminfo_head_view, null);
		view.findViewById(R.id.layout_notice).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UrlSchemeProxy.systemRemind(SystemNotifyActivity.this).go();
			}
		});

		view.findViewById(R.id.layout_push).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), PushRecordActivity.class);
				startActivity(intent);
			}
		});

		view.findViewById(R.id.layout_on_site).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UrlSchemeProxy.siteMessageList(getActivity()).go();
			}
		});

		// The header is added before setAdapter, which older ListView versions require, and its
		// presence is why item positions below are offset.
		listview.addHeaderView(view);
		adapter = new DataPageAdapter(this, "https://app.magforum.example/mag/user/v3/UserNotify/notifyList", SystemNotifyDbBean.class,
				SystemNotifyDataView.class);
		adapter.setDataBuilder(this);
		adapter.singlePage();
		adapter.addOnLoadSuccessCallBack(this);
		listview.setAdapter(adapter);

		listview.hideMoreView();
		// Must follow the adapter setup, since queryFromDbBeforeNet does nothing while adapter is
		// null; cached rows appear before the request below is sent.
		queryFromDbBeforeNet();
		adapter.next();
		dialog.setOnClearListener(new SystemNotifyDialog.OnClearListener() {
			@Override
			public void OnClearSuccess() {
				adapter.refresh();
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				if (!OnClickUtil.isFastDoubleClick()) {
					// Positions count the header row, so with one header a tap at position 1 reads
					// adapter item 0.
					SystemNotifyDbBean beanListBean = (SystemNotifyDbBean) (SystemNotifyActivity.this.adapter.getItem(position
							- listview.getHeaderViewsCount()));
					if (beanListBean == null) {
						return;
					}
					UrlScheme.toUrl(SystemNotifyActivity.this, beanListBean.link);
				}
			}
		});

		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				// Long-presses on the header return false, so they are not consumed and no delete
				// prompt opens.
				if (position < listview.getHeaderViewsCount()) {
					return false;
				}
				Ioc.get(IDialog.class).showDialog(SystemNotifyActivity.this, "提示", "确定删除这条系统通知？", new DialogCallBack() {
					@Override
					public void onClick(int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							SystemNotifyDbBean loginMsgBean = (SystemNotifyDbBean) adapter.getItem(position
									- listview.getHeaderViewsCount());
							// The row is removed from the local table by id; refresh then rebuilds
							// the list, and buildList returns the re-read table.
							db.delete(SystemNotifyDbBean.class, "id=?", loginMsgBean.id);
							adapter.refresh();
						}
					}
				});
				return true;
			}
		});

	}

	/**
	 * Unlike queryFromDbBeforeNet, this leaves read flags untouched, so rows saved from the latest
	 * response stay unread.
	 */
	private void queryFromDbAfterNet() {
		lists = db.queryAll(SystemNotifyDbBean.class);
		Collections.sort(lists, new SystemNotifyDbBean());
	}

	/**
	 * Every stored row is set to isRead 1 and updated before display, so opening this screen marks
	 * all cached notifications read.
	 */
	private void queryFromDbBeforeNet() {
		if (adapter == null) {
			return;
		}
		lists = db.queryAll(SystemNotifyDbBean.class);
		if (lists != null && lists.size() > 0) {
			for (SystemNotifyDbBean bean : lists) {
				bean.isRead = 1;
				db.update(bean);
			}
			Collections.sort(lists, new SystemNotifyDbBean());
			adapter.addAll(lists);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public List buildList(Result result, int page) {
		if (result.success()) {
			List<SystemNotifyBean> collection = JSON.parseArray(result.getList().toJSONString(), SystemNotifyBean.class);
			for (SystemNotifyBean thisbean : collection) {
				SystemNotifyDbBean dbBean = new SystemNotifyDbBean();
				dbBean.head = thisbean.getHead();
				dbBean.content = thisbean.getContent();
				dbBean.pic = thisbean.getPic();
				dbBean.type = thisbean.getQuote();
				// SimpleDateFormat.format with a Long treats create_time as epoch milliseconds and
				// yields minute-precision text in the device time zone.
				dbBean.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(thisbean.getCreate_time()));
				dbBean.title = thisbean.getTitle();
				dbBean.link = thisbean.getLink();
				dbBean.video_url = thisbean.getVideo_url();
				dbBean.isRead = 0;
				db.save(dbBean);
			}
			queryFromDbAfterNet();

		}
		// On a failed result nothing is saved and the snapshot from the previous query is returned
		// unchanged.
		return lists;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first visit issues a refresh after
		// next(), and returning from an opened link reloads the list.
		adapter.refresh();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadSuccess(Task task, int pageIndex) {
		if (task.getResult().success()) {
			// A remind_count of 3 shows the notice badge with text 3, while zero or less hides it;
			// has_letter only toggles the on-site marker.
			int count = (int) task.getResult().get("remind_count");
			boolean has_letter = (boolean) task.getResult().get("has_letter");
			if (has_letter) {
				view.findViewById(R.id.tv_on_site_unread).setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.tv_on_site_unread).setVisibility(View.GONE);
			}
			if (count > 0) {
				view.findViewById(R.id.tv_notice_unread).setVisibility(View.VISIBLE);
				((TextView) view.findViewById(R.id.tv_notice_unread)).setText(count + "");
			} else {
				view.findViewById(R.id.tv_notice_unread).setVisibility(View.GONE);
			}
		}
	}
}

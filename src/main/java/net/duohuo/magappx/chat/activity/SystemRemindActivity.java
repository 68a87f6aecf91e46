/*
 * Shows stored system reminders and fetches new ones since a request time kept per user. Cached
 * rows are marked read and shown first; the request then goes out with request_time. buildList
 * saves page-one results as unread rows, re-reads the table in id order and moves the stored
 * request time to now. A confirmed long-press delete reloads rows from the table directly, while
 * the dialog's clear callback refreshes the adapter.
 */
package net.duohuo.magappx.chat.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.SystemRemindBean;
import net.duohuo.magappx.chat.bean.SystemRemindDbBean;
import net.duohuo.magappx.chat.dataview.SystemRemindDataView;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.chat.view.dialog.SystemRemindDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

/**
 * 提醒列表界面 类SystemRemindActivity
 */
public class SystemRemindActivity extends MagBaseActivity implements DataPage.DataBuilder {
	@BindView(R.id.listview)
	MagListView listview;

	DataPageAdapter adapter;
	DhDB db;
	private SystemRemindDialog dialog;
	private List<SystemRemindDbBean> lists;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_remind_view);
		initView();
	}

	private void initView() {
		getNavigator().setTitle("系统提醒");
		dialog = new SystemRemindDialog(this, db);
		getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.show();
			}
		});
		adapter = new DataPageAdapter(this, "https://app.magforum.example/mag/user/v1/UserNotify/remindList", SystemRemindDbBean.class,
				SystemRemindDataView.class);
		// The request time is read by user id, so each account keeps its own value.
		String remindTime = Ioc.get(SharedPreferencesUtil.class).getSystemNotifyTime(Ioc.get(UserPreference.class).getUserId());
		adapter.param("request_time", remindTime);
		adapter.setDataBuilder(this);
		adapter.singlePage();
		listview.setAdapter(adapter);
		listview.hideMoreView();
		queryFromDbBeforeNet();
		adapter.next();
		// The empty_box stub is inflated once here, and the result becomes the list's empty view,
		// shown whenever the adapter has no rows.
		ViewStub viewStub = (ViewStub) findViewById(R.id.empty_box);
		View inflate = viewStub.inflate();
		ImageView no_file_image = (ImageView) inflate.findViewById(R.id.list_empty_image);
		TextView list_empty_text = (TextView) inflate.findViewById(R.id.list_empty_text);
		no_file_image.setImageResource(R.drawable.exception_no_notification_message);
		list_empty_text.setText("暂无系统提醒");
		listview.setEmptyView(inflate);

		dialog.setOnClearListener(new SystemRemindDialog.OnClearListener() {
			@Override
			public void OnClearSuccess() {
				adapter.refresh();
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				if (!OnClickUtil.isFastDoubleClick()) {
					// Position is shifted by the header count before the adapter item is read.
					SystemRemindDbBean beanListBean = (SystemRemindDbBean) (SystemRemindActivity.this.adapter.getItem(position
							- listview.getHeaderViewsCount()));
					UrlScheme.toUrl(SystemRemindActivity.this, beanListBean.link);
				}
			}
		});

		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				if (position<listview.getHeaderViewsCount()) {
					return false;
				}
				Ioc.get(IDialog.class).showDialog(SystemRemindActivity.this, "提示", "确定删除这条系统消息？", new DialogCallBack() {
					@Override
					public void onClick(int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							SystemRemindDbBean loginMsgBean = (SystemRemindDbBean) adapter.getItem(position
									- listview.getHeaderViewsCount());
							db.delete(SystemRemindDbBean.class, "id=?", loginMsgBean.id);
							// After deleting, rows are re-read in id order and swapped into the
							// adapter directly, bypassing buildList, so request_time stays as it
							// was.
							lists = db.queryList(SystemRemindDbBean.class, "1=1 ORDER BY id asc");
							adapter.clear();
							adapter.addAll(lists);
						}
					}
				});
				return true;
			}
		});

	}

	@Override
	public List buildList(Result result, int page) {
		if (result.success()) {
			// Only results for page 1 are saved to the table.
			if(page==1){
				 List<SystemRemindBean> collection = JSON.parseArray(result.getList().toJSONString(), SystemRemindBean.class);
				 for(SystemRemindBean thisbean:collection){
					 SystemRemindDbBean dbBean = new SystemRemindDbBean();
					 dbBean.content = thisbean.getContent();
					 dbBean.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(thisbean.getCreate_time()));
					 dbBean.link=thisbean.getLink();
					 // New rows start unread; only a later visit to this screen marks them read.
					 dbBean.isRead = 0;
					 db.save(dbBean);
				 }
			}
		}
		// These steps run even when the result failed, so the request time still advances and the
		// list shows the table as it stands.
		queryFromDbAfterNet();
		// The time is stored in seconds, so 12,345,678 ms becomes 12345; the adapter param is then
		// updated so the next refresh sends the new value.
		Ioc.get(SharedPreferencesUtil.class).setSystemNotifyTime(Ioc.get(UserPreference.class).getUserId(),
				System.currentTimeMillis() / 1000);
		adapter.param("request_time",
				Ioc.get(SharedPreferencesUtil.class).getSystemNotifyTime(Ioc.get(UserPreference.class).getUserId()));
		return lists;
	}

	private void queryFromDbAfterNet() {
		// Unlike queryFromDbBeforeNet, read flags are not changed here, so newly saved rows stay
		// unread.
		lists = db.queryList(SystemRemindDbBean.class, "1=1 ORDER BY id asc");
	}

	private void queryFromDbBeforeNet() {
		// Returns without loading if called before the adapter exists.
		if (adapter == null) {
			return;
		}
		// Each stored row is set to isRead 1 and saved before being shown, so opening the screen
		// marks cached reminders read.
		lists = db.queryList(SystemRemindDbBean.class, "1=1 ORDER BY id asc");
		if (lists != null && lists.size() > 0) {
			for (SystemRemindDbBean bean : lists) {
				bean.isRead = 1;
				db.update(bean);
			}
			adapter.addAll(lists);
			adapter.notifyDataSetChanged();
		}

	}
}

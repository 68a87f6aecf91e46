/*
 * Lists past system notifications for one code. A paged adapter loads them from the history
 * endpoint, and buildList turns each one into a SystemNotifyDbBean marked as read. Tapping a row
 * opens its link through UrlScheme. A long press asks for confirmation, deletes on the server, and
 * only after success removes the local database row and the list item and fires a delete event.
 * The db, userPreference and code fields are filled by the generated proxy before use.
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
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.SystemNotifyBean;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.dataview.SystemNotifyDataView;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

public class SystemHistoryActivity extends MagBaseActivity implements DataPage.DataBuilder{
    @BindView(R.id.listview)
    MagListView listview;
	/**
	 * Injected from Ioc by the proxy, like userPreference.
	 */
	DhDB db;
	@Extra
    String title = "";
	@Extra
	String code;
	
	UserPreference userPreference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		setTitle("历史消息");
		
		
	
		final DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.historyNotifyList, SystemNotifyDbBean.class, SystemNotifyDataView.class);
		// Restricts the history to the notification category given by the code extra.
		adapter.param("code", code);
		adapter.next();
		listview.setAdapter(adapter);
		// Inflates the empty-state stub. The list shows it while the adapter has no rows.
		View empty = ((ViewStub) findViewById(R.id.empty_box)).inflate();
	    ImageView emptyImage = (ImageView) empty.findViewById(R.id.list_empty_image);
	    TextView emptyText = (TextView) empty.findViewById(R.id.list_empty_text);
	    emptyImage.setImageResource(R.drawable.exception_no_notification_message);
	    emptyText.setText("暂无历史消息");
	    listview.setEmptyView(empty);
		listview.setBackgroundResource(R.color.white);
		adapter.setDataBuilder(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				  // Taps that come too quickly after the previous one are ignored.
				  if (OnClickUtil.isFastDoubleClick()) {
		                return;
		            }
				// List positions count header rows, so the header count is subtracted to get the
				// adapter index. With one header, position 3 maps to item 2.
				SystemNotifyDbBean data = (SystemNotifyDbBean) adapter.getItem(position - listview.getHeaderViewsCount());
				if(data==null) {
					return;
				}
				UrlScheme.toUrl(getActivity(), data.link);
				
			}
		});
		 listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
	            @Override
	            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    // A long press on a header is not consumed, so no dialog opens for it.
                    if (position < listview.getHeaderViewsCount()) {
                        return false;
                    }
	                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定删除这条系统通知？",
	                        new DialogCallBack() {
	                            @Override
	                            public void onClick(int index) {
	                                // Only the positive button deletes; any other choice closes
	                                // the dialog with no effect.
	                                if (index == DialogInterface.BUTTON_POSITIVE) {
	                                	final SystemNotifyDbBean data = (SystemNotifyDbBean) adapter.getItem(position - listview.getHeaderViewsCount());
	      
	                                	Net net = Net.url(API.Chat.deleteNotify);
	                                	net.param("id", data.notifyId);
	                                	net.post(new Task<Result>() {

											@Override
											public void onResult(Result result) {
												// The local row is removed only after the server
												// confirms. It is matched on notifyId, the current
												// userId and code, so only this user's copy in this
												// category is deleted.
												if(result.success()) {
													db.delete(SystemNotifyDbBean.class, "notifyId=? and userId=? and code=?", data.notifyId,userPreference.userId,code);
		                                        	adapter.remove(position - listview.getHeaderViewsCount());
		                                        	adapter.notifyDataSetChanged();
		                                        	// Tells other listeners that a notification was
		                                        	// deleted, so they can update.
		                                        	Ioc.get(EventBus.class).fireEvent(API.Event.deleteNotify);
												}
											}
	                                		
	                                	});
	                                    
	                                }
	                            }
	                        });

	                // Returning true consumes the long press, so no item click follows it.
	                return true;
	            }
	        });
	

	}

	@Override
	public List buildList(net.duohuo.core.net.Result result, int statics) {
		// A failed result returns null, not an empty list.
		if (result.success()) {
		List<SystemNotifyBean> systemNotifyBeans = JSON.parseArray(result.getList().toJSONString(), SystemNotifyBean.class);
		List datas = new ArrayList();
		for (SystemNotifyBean systemNotifyBean : systemNotifyBeans) {
			SystemNotifyDbBean data = new SystemNotifyDbBean();
			data.head = systemNotifyBean.getHead();
			data.content = systemNotifyBean.getContent();
			data.pic = systemNotifyBean.getPic();
			// The bean's quote value is stored as the row's type.
			data.type = systemNotifyBean.getQuote();
			// create_time is formatted as "yyyy-MM-dd HH:mm" for display.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String dateStr = sdf.format(systemNotifyBean.getCreate_time());
			data.time = dateStr;
			data.title = systemNotifyBean.getTitle();
			data.link = systemNotifyBean.getLink();
			data.video_url = systemNotifyBean.getVideo_url();
			data.notifyId = systemNotifyBean.getId();
			// History items are always built as read.
			data.isRead = 1;
			datas.add(data);
		}
		return datas;
		} else {
			return null;
		}
	}

}

/*
 * Shows the notifications of one category code by copying server data into the local DhDB table
 * and then displaying rows read back from that table. On create, the stored first window is shown
 * (queryFromDbBeforeNet) before adapter.next() requests page 1 from the server. buildList saves
 * each received item, reloads a window of rows with queryFromDbAfterNet and hands that window to
 * the adapter. The window offset prePage and the last window lists are shared by buildList and
 * both query helpers. The menu, long-press and the deleteNotify bus event remove rows, then clear
 * or refresh the adapter.
 */
package net.duohuo.magappx.chat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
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
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * As the adapter's DataBuilder, every network result passes through buildList, which decides what
 * the list shows.
 */
public class NotifyActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack{

    @BindView(R.id.listview)
    MagListView listview;

    /**
     * NotifyActivity$$Proxy.inject assigns bus, db, userPreference, code and title, turning
     * missing extras into "".
     */
    @Extra
    String title = "";
    @Extra
    String code;

    EventBus bus;

    DhDB db;

    UserPreference userPreference;
    DataPageAdapter adapter;
    /**
     * prePage is the SQL row offset of the window read from the database. pageCount is both the
     * window size (30) and the fill level that tells the adapter more pages exist.
     */
    private int prePage = 0,pageCount = 30;
    /**
     * The last database window; buildList returns it and, on later pages, adds its size to
     * prePage.
     */
    private List<SystemNotifyDbBean> lists = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        // With no title a generic screen title is used; otherwise the title is joined with a fixed
        // suffix.
        if(!TextUtils.isEmpty(title)) {
            setTitle(title+"消息");
        }else {
            setTitle("通知");
        }
        listview.setBackgroundResource(R.color.grey_bg);
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> dataSource = null;
                dataSource = new ArrayList<>();
                dataSource.add("查看历史消息");
                dataSource.add("清空"+title+"消息");
                ActionSheet actionSheet = new ActionSheet(getActivity());
                actionSheet.setItems(dataSource, true);
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer data) {
                        // Item 0 opens SystemHistoryActivity with the same title and code. Item 1
                        // deletes every stored row for this code and the current user, then
                        // empties the adapter.
                        if(data == 0){
                            Intent intent = new Intent(NotifyActivity.this, SystemHistoryActivity.class);
                            intent.putExtra("title",title);
                            intent.putExtra("code",code);
                            startActivity(intent);
                        }else if(1 == data){
                            // The delete touches only the local table; no server request is made.
                            db.delete(SystemNotifyDbBean.class,"code=? and userId=?",code,userPreference.userId);
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                actionSheet.show(getActivity());
            }
        });

        ((AnimationDrawable)((ImageView)findViewById(R.id.forground)).getDrawable()).start();

        adapter = new DataPageAdapter(this, "https://app.community.example/mag/user/v3/UserNotify/notifyList", SystemNotifyDbBean.class, SystemNotifyDataView.class);
        adapter.param("code", code);
        adapter.setDataBuilder(this);
        adapter.hideProgress();
        adapter.addOnLoadSuccessCallBack(this);
        // Stops and hides the loading animation started just above once a load succeeds.
        adapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                ImageView imageView = ((ImageView)getActivity().findViewById(R.id.forground));
                AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.stop();
                imageView.setVisibility(View.GONE);
            }
        });
        listview.setAdapter(adapter);
        // Must run after the adapter is built, because queryFromDbBeforeNet returns at once when
        // adapter is null. It puts the stored rows on screen before next() fetches page 1.
        queryFromDbBeforeNet();
        adapter.next();



        View emptyView = ((ViewStub)findViewById(R.id.empty_box)).inflate();
        ImageView emptyImage = (ImageView)emptyView.findViewById(R.id.list_empty_image);
        TextView emptyText = (TextView)emptyView.findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_notification_message);
        emptyText.setText("暂无"+title+"消息提醒");
        listview.setEmptyView(emptyView);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns early when OnClickUtil.isFastDoubleClick reports true, so a quick second
                // tap does not open the link again.
                if (OnClickUtil.isFastDoubleClick()) {
                    return;
                }

                // List positions count header views, so the header count is subtracted to get the
                // adapter index. A null item is ignored.
                SystemNotifyDbBean item = (SystemNotifyDbBean) adapter.getItem(position - listview.getHeaderViewsCount());
                if(item == null){
                    return;
                }
                UrlScheme.toUrl(getActivity(), item.link);

            }


        });

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // A long press on a header is not consumed and shows no dialog.
                if(i<listview.getHeaderViewsCount()) {
                    return false;
                }

                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定删除这条系统通知？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if(which==Dialog.BUTTON_POSITIVE) {
                            SystemNotifyDbBean item = (SystemNotifyDbBean) adapter.getItem(i - listview.getHeaderViewsCount());
                            // Deletes the one row by id for the current user. refresh() then
                            // reloads from page 1, which rebuilds the window from the database.
                            db.delete(SystemNotifyDbBean.class,"id=? and userId=?",item.id,userPreference.userId);
                            adapter.refresh();
                        }
                    }
                });

                return true;
            }
        });

    }

    /**
     * A failed result returns null. On page 1 each server item becomes a SystemNotifyDbBean tagged
     * with this code and user, is marked unread and saved, and the window restarts at offset 0. On
     * later pages the offset grows by the previous window's size. Example: page 1 yields 30 stored
     * rows, which calls setMore; page 2 then reads rows 30 to 59.
     */
    @Override
    public List buildList(Result rb, int page) {
        if (!rb.success()) {
            return null;
        }
        if(page == 1) {
            List<SystemNotifyBean> notifys = JSON.parseArray(rb.getList().toJSONString(), SystemNotifyBean.class);
            for (SystemNotifyBean ab : notifys) {
                SystemNotifyDbBean bean = new SystemNotifyDbBean();
                bean.head = ab.getHead();
                bean.content = ab.getContent();
                bean.pic = ab.getPic();
                bean.type = ab.getQuote();
                // Builds the display string "yyyy-MM-dd HH:mm" from create_time. The raw
                // create_time is kept as well, because the window queries sort on it.
                bean.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(ab.getCreate_time());
                bean.create_time = ab.getCreate_time();
                bean.title = ab.getTitle();
                bean.link = ab.getLink();
                bean.video_url = ab.getVideo_url();
                bean.code = code;
                bean.isRead = 0;
                bean.from_num_str = ab.getFrom_num_str();
                bean.userId = userPreference.userId;
                bean.notifyId = ab.getId();

                db.save(bean);

            }
            // Resetting the offset makes page 1, including a refresh after a delete, always start
            // from the newest stored row.
            prePage = 0;
            queryFromDbAfterNet(false);
        }else {
            // The offset is a row count, not a server page number. The window just shown is also
            // marked read before the next one is loaded.
            prePage += lists.size();
            queryFromDbAfterNet(true);
        }
        // setMore is called only for a full window of 30 or more rows, so a shorter window ends
        // paging.
        if(lists!=null&&lists.size() >= pageCount){
            adapter.setMore();
        }

        return lists;
    }


    @Override
    public void onLoadSuccess(Task step, int page) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The listener is tagged with the class's simple name and removed under that tag in
        // onPause, so deleteNotify events refresh the list only while the screen is in the
        // foreground.
        bus.registerListener(API.Event.deleteNotify, getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregisterListener(API.Event.deleteNotify, getClass().getSimpleName());
    }
    /**
     * When appending, rows in the current window are updated before it is replaced. from_num_str
     * is cleared in memory on every row, and only rows still unread are set to isRead 1 and
     * written back. The window at prePage is then reread.
     */
    private void queryFromDbAfterNet(boolean isAppend) {

        if (isAppend) {
            for(SystemNotifyDbBean webNotify : lists){
                webNotify.from_num_str = null;
                if(webNotify.isRead == 1){
                    continue;
                }

                webNotify.isRead = 1;

                db.update(webNotify);
            }
        }
        // Rows are limited to this code and user, sorted newest first, and read as pageCount rows
        // from offset prePage.
        lists = db.queryList(SystemNotifyDbBean.class, "code=? and userId=? order by create_time desc limit ?,?", code,userPreference.userId,prePage, pageCount);

    }
    /**
     * Reads the first stored window (prePage is still 0 at this point) and marks its unread rows
     * read. The rows are added to the adapter so the list is filled before the network answers.
     */
    private void queryFromDbBeforeNet() {
        if (adapter == null) {
            return;
        }

        lists = db.queryList(SystemNotifyDbBean.class, "code=? and userId=? order by create_time desc limit ?,?", code,userPreference.userId,prePage, pageCount);
        if (lists != null && lists.size() > 0) {
            for(SystemNotifyDbBean webNotify : lists){
                webNotify.from_num_str = null;
                if(webNotify.isRead == 1){
                    continue;
                }
                webNotify.isRead = 1;

                db.update(webNotify);
            }
            adapter.addAll(lists);
            adapter.notifyDataSetChanged();
        }


    }

}

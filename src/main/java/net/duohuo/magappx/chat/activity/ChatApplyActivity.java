/*
 * Shows a paged list of incoming chat applications, each drawn by ChatApplicationDataView, with an
 * empty-state image and text when there are none. DataPageAdapter loads pages from the server and
 * calls buildList to turn each response's list into ChatApplicationBean objects. An
 * "agreeOrdelApply" event reloads the list so that handled applications can drop out. Tapping a
 * row opens that applicant's home page.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ChatApplicationBean;
import net.duohuo.magappx.chat.dataview.ChatApplicationDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class ChatApplyActivity extends MagBaseActivity implements DataPage.DataBuilder {

    DataPageAdapter adapter;

    EventBus eventBus;
    @BindView(R.id.listview)
    MagListView listSlideView;//列表

    /**
     * Holds only the most recently parsed page, not all loaded rows.
     */
    private List<ChatApplicationBean> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_apply_activity);
        initView();
    }

    private void initView(){
        listSlideView.setBackgroundResource(R.color.white);
        getNavigator().setTitle("聊天申请");
        // The data builder is set before next(), so the first page is already parsed by buildList.
        adapter = new DataPageAdapter(this, "https://app.forum.example/mag/user/v1/UserRelation/listFriendApply", ChatApplicationBean.class, ChatApplicationDataView.class);
        adapter.setDataBuilder(this);
        adapter.next();
        listSlideView.setAdapter(adapter);


        // Once the stub is inflated and set as the empty view, the list shows the placeholder
        // whenever the adapter has no rows.
        View emptyView = ((ViewStub)findViewById(R.id.empty_box)).inflate();
        ImageView emptyImage = emptyView.findViewById(R.id.list_empty_image);
        TextView emptyText = emptyView.findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_notification_message);
        emptyText.setText("暂无聊天申请");
        listSlideView.setEmptyView(emptyView);

        // The listener is registered under the event name together with this class's simple name.
        eventBus.registerListener("agreeOrdelApply", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // hideProgress runs before refresh, so the reload does not leave a loading
                // indicator showing.
                adapter.hideProgress();
                adapter.refresh();
                return super.doInUI(event);
            }
        });

        listSlideView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows come first in the positions, so they are skipped and the rest are
                // shifted down to index into the adapter.
                if (position < listSlideView.getHeaderViewsCount()) {
                    return;
                }
                // The adapter holds every loaded page, so the entry is read from it.
                ChatApplicationBean item = (ChatApplicationBean) adapter.getItem(position - listSlideView.getHeaderViewsCount());
                UrlSchemeProxy.userHome(ChatApplyActivity.this).userId(item.getFriend_id()).go();
            }
        });
    }

    @Override
    public List buildList(Result result, int count) {
        // Each response's list is turned back into JSON text and reparsed as beans; count is not
        // used.
        lists = JSON.parseArray(result.getList().toString(), ChatApplicationBean.class);
        return lists;
    }
}

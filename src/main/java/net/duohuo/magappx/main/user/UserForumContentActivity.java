/*
 * Shows a user's forum content in one list that switches between two paged sources: posts and
 * replies. onCreate builds a header view and both adapters, but only the post adapter is attached
 * and loaded at first. Tapping the left or right tab restyles the tab labels and underlines, then
 * calls adapterRefresh, which switches the header mode, attaches the matching adapter and reloads
 * it. While the activity is started, a "threadPost" event reloads the post list; onStart registers
 * that listener under the class's simple name and onStop removes it.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.dataview.ReplyDataView;
import net.duohuo.magappx.main.user.dataview.UserPostHeadDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;
import net.duohuo.magappx.main.user.model.ReplyModel;

/**
 * 作者作品列表
 */

public class UserForumContentActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.nearby_left)
    TextView nearbyTextLeft;
    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.nearby_right)
    TextView nearbyTextRight;
    @BindView(R.id.list_line_right)
    View listLineRight;

    /**
     * Both adapters live for the whole activity, so switching tabs reuses them instead of building
     * new ones.
     */
    private IncludeEmptyAdapter postAdapter;
    private IncludeEmptyAdapter replyAdapter;

    EventBus bus;

    /**
     * One header serves both tabs; its data is "forum" on the post tab and null on the reply tab.
     */
    UserPostHeadDataView userPostDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_contentlist);
        setTitle("论坛帖子");

        userPostDataView = new UserPostHeadDataView(this);
        userPostDataView.setData("forum");
        // The header is added once, before any adapter is set, so it stays in place when
        // adapterRefresh swaps adapters.
        listview.addHeaderView(userPostDataView.getRootView());

        postAdapter = new IncludeEmptyAdapter(this, "https://app.example/mag/user/v1/user/userContentList"
                , FriendDynamicBean.class, FriendDynamicDataView.class);
        postAdapter.param("type", 1);
        postAdapter.set("voice", "1");
        postAdapter.cache();
        postAdapter.setEmptyResId(R.drawable.exception_no_content, "暂无发布内容");
        listview.setAdapter(postAdapter);
        // Loads the first page for the default tab, posts.
        postAdapter.next();


        // Built now but not attached or loaded until the reply tab is chosen; its first load comes
        // from refresh() in adapterRefresh.
        replyAdapter = new IncludeEmptyAdapter(this, "https://app.example/mag/user/v1/User/userReplyList?type=1"
                , ReplyModel.class, ReplyDataView.class);
        replyAdapter.param("type", 1);
        replyAdapter.cache();
        replyAdapter.setEmptyResId(R.drawable.exception_no_content, "暂无回复内容");


    }

    @OnClick(R.id.forum_layout)
    public void liftAdapter() {
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_dark));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        adapterRefresh(true);
    }

    @OnClick(R.id.show_layout)
    public void rightAdapter() {
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_shallow));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeft.setVisibility(View.INVISIBLE);
        listLineRight.setVisibility(View.VISIBLE);
        adapterRefresh(false);
    }

    /**
     * true selects posts and false selects replies; header data, adapter and reload always change
     * together so the header matches the list shown. Example: tapping the right tab passes false,
     * sets the header data to null, attaches replyAdapter and reloads it.
     */
    public void adapterRefresh(boolean is) {
        if (is) {
            userPostDataView.setData("forum");
            listview.setAdapter(postAdapter);
            postAdapter.refresh();
        } else {
            userPostDataView.setData(null);
            listview.setAdapter(replyAdapter);
            replyAdapter.refresh();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //监听刷新
        bus.registerListener("threadPost", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                postAdapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Uses the same two keys as the registration in onStart, so posts stop reloading on this
        // event between onStop and the next onStart.
        bus.unregisterListener("threadPost", getClass().getSimpleName());
    }
}

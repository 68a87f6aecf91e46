/*
 * Shows a user's own content in one list with two tabs: published posts on the left and replies on
 * the right. Two list adapters are built in onCreate, but only one is attached to the list view at
 * a time. Each tab click restyles both tab labels and underlines, then calls adapterRefresh to
 * swap the adapter, update the shared header and reload. While the screen is visible, a
 * "show_post" event on the bus reloads the posts list.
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

public class UserReplyActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.nearby_left)
    TextView nearbyTextLeft;
    @BindView(R.id.nearby_right)
    TextView nearbyTextRight;
    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.list_line_right)
    View listLineRight;

    /**
     * Each adapter keeps its own request, cache and empty message, and both feed the same
     * listview; adapterRefresh decides which one is attached.
     */
    private IncludeEmptyAdapter postAdapter;
    private IncludeEmptyAdapter replyAdapter;

    UserPostHeadDataView userPostDataView;

    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_contentlist);
        setTitle("圈子内容");

        // The header gets "show" while the posts tab is active and null on the replies tab, so its
        // content follows the selected tab.
        userPostDataView = new UserPostHeadDataView(this);
        userPostDataView.setData("show");
        listview.addHeaderView(userPostDataView.getRootView());

        postAdapter = new IncludeEmptyAdapter(this, "https://app.sample.example/mag/user/v1/user/userContentList", FriendDynamicBean.class, FriendDynamicDataView.class);
        postAdapter.param("type", 2);
        postAdapter.set("voice","1");
        // Extra query values are set before cache() and next(), so the first load already carries
        // type and voice.
        postAdapter.cache();
        postAdapter.setEmptyResId(R.drawable.exception_no_content,"暂无发布内容");
        listview.setAdapter(postAdapter);
        // Only the posts list is loaded here, because it is the tab shown at start; the replies
        // adapter below is set up but not fetched until the right tab is tapped.
        postAdapter.next();

        replyAdapter = new IncludeEmptyAdapter(this, "https://app.sample.example/mag/user/v1/User/userReplyList?type=1", ReplyModel.class, ReplyDataView.class);
        replyAdapter.param("type", 2);
        replyAdapter.cache();
        replyAdapter.setEmptyResId(R.drawable.exception_no_content,"暂无回复内容");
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
     * Every switch reattaches the chosen adapter and calls refresh on it, so tapping the tab that
     * is already selected reloads it as well.
     */
    public void adapterRefresh(boolean isPost) {
        if (isPost) {
            userPostDataView.setData("show");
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
        // The listener is keyed by the event name plus this class's simple name, and onStop
        // removes it with the same pair, so the two keys must stay in step. It refreshes the posts
        // adapter even when the replies tab is showing.
        bus.registerListener("show_post", getClass().getSimpleName(), new OnEventListener() {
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
        bus.unregisterListener("show_post", getClass().getSimpleName());
    }

}

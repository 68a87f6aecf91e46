/*
 * Shows the user's collected items in a paged list with an empty-state hint. It reloads the list
 * when a "collect" event arrives on the event bus. The listener is registered in onCreate under
 * this class's simple name and removed with the same key in onDestroy, so both keys must stay the
 * same.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserCollectDataView;
import net.duohuo.magappx.main.user.model.UserCollectItem;

public class UserCollectActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    /**
     * Filled from the launching intent through the Extra annotation.
     */
    @Extra
    String userId;
    /**
     * Resolved from the colour resource at bind time and used as the list background.
     */
    @BindColor(R.color.grey_bg)
    int grey_bg;
    List list = new ArrayList();

    EventBus bus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // Sets the navigator's back-button title.
        getNavigator().setNaviBackTitle("首页");


        setTitle("我的收藏");
        listView.setBackgroundColor(grey_bg);

        // Final so the event listener below can refresh this same adapter.
        final DataPageAdapter adapter = new DataPageAdapter(this, "https://app.example/mag/user/v1/User/userCollectList", UserCollectItem.class, UserCollectDataView.class);
        adapter.next();
        listView.setAdapter(adapter);
        ((ViewStub) findViewById(R.id.empty_box)).inflate();
        // These ids resolve only because the empty_box stub was inflated just above.
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImage = findViewById(R.id.list_empty_image);
        TextView emptyText = findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_content);
        emptyText.setText("看到喜欢的内容可以收藏起来哦");
        // The empty-state view shows in place of rows while the adapter has none.
        listView.setEmptyView(emptyView);
        bus.registerListener("collect", UserCollectActivity.this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Hides the adapter's progress indicator, then refreshes the list.
                adapter.hideProgress();
                adapter.refresh();
                return super.doInUI(event);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check stops onDestroy from throwing when no bus is held.
        if (bus != null) {
            bus.unregisterListener("collect", UserCollectActivity.this.getClass().getSimpleName());
        }
    }
}

/*
 * Shows friends' short videos in a two-column staggered grid from API.Video.friendSmallVideoList.
 * IncludeEmptyRecycleAdapter is given two empty-state images and messages. The fragment registers
 * on the shared EventBus for "loginSuccess" and "loginOut" so that either event reloads the list.
 * Both listeners use the class's simple name as their tag and are removed by that tag in
 * onDestroy.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.adapter.IncludeEmptyRecycleAdapter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

public class FriendSmallVideoFragment extends TabFragment {

    MagScollerRecyclerView mRecyclerView = null;
    EventBus bus;
    /**
     * Kept as a field so the login listeners can reach the adapter after onActivityCreated
     * returns.
     */
    IncludeEmptyRecycleAdapter recycleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mag_test_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
        recycleAdapter = new IncludeEmptyRecycleAdapter(getActivity(), API.Video.friendSmallVideoList) {
            @Override
            public MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
                return new ShortVideoViewHolder(getActivity());
            }
        };
        // Both empty cases use the same drawable; the texts read "You have no friends yet~" and
        // "You have not logged in yet~".
        recycleAdapter.setEmptyResId(R.drawable.exception_no_content,R.drawable.exception_no_content,"您还没有好友哦~","您还没有登录哦~");
        recycleAdapter.refresh();
        mRecyclerView.setAdapter(recycleAdapter.getLRecyclerViewAdapter());

        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);

        bus = Ioc.get(EventBus.class);
        // The tag is the class's simple name, so every instance of this fragment registers under
        // the same tag, which onDestroy passes to unregisterListener.
        bus.registerListener("loginSuccess", FriendSmallVideoFragment.this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Logging in changes whose friends are listed, so the adapter reloads from the
                // first page.
                if (recycleAdapter != null) {
                    recycleAdapter.refresh();
                }
                return super.doInUI(event);
            }
        });
        bus.registerListener("loginOut", FriendSmallVideoFragment.this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // After logging out the same request is sent again, so the adapter can show its
                // not-logged-in empty state.
                if (recycleAdapter != null) {
                    recycleAdapter.refresh();
                }
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void refresh() {
        // mRecyclerView is null until onActivityCreated has run, so a refresh before that does
        // nothing.
        if(mRecyclerView!=null){
            //刷新
            if (mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same event names and tag as the registrations, so the bus stops calling into
        // this fragment's adapter.
        bus.unregisterListener("loginSuccess", FriendSmallVideoFragment.this.getClass().getSimpleName());
        bus.unregisterListener("loginOut", FriendSmallVideoFragment.this.getClass().getSimpleName());
    }
}

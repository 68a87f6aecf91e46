/*
 * Fills a two-column staggered grid with generated sample items, simulating paged loading with a
 * one-second delay. requestData starts a background thread that sleeps, then posts message -1 to
 * PreviewHandler, which builds up to REQUEST_COUNT items on the handler's thread, appends them
 * through addItems and ends the list's loading state. mCurrentCounter and the adapter's item count
 * are the shared state: refresh clears both before requesting. Load-more requests only while the
 * counter is under TOTAL_COUNTER, and otherwise marks the list as having no more data.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

public class MagTestFragment extends TabFragment {

    /**
     * Cap on generated items. With pages of 10, loads give 10, 20 and 30 items, then a final page
     * of 4 that reaches 34.
     */
    private static final int TOTAL_COUNTER = 34;
    private static final int REQUEST_COUNT = 10;
    /**
     * Held per instance, so each fragment counts only the items it has loaded. Refresh resets it to
     * 0.
     */
    private int mCurrentCounter = 0;

    private MagScollerRecyclerView mRecyclerView = null;
    private MagTestFragment.DataAdapter mDataAdapter = null;
    /**
     * Built with the fragment, so it uses the looper of the thread that constructs the fragment,
     * and messages from the loader thread are handled there.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private boolean isRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        return inflater.inflate(R.layout.mag_test_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view exists only after onCreateView has returned, which is why the list is looked up
        // here.
        mRecyclerView = getView().findViewById(R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        mRecyclerView.setPullRefreshEnabled(true);
        mDataAdapter = new MagTestFragment.DataAdapter(getActivity());

        // The wrapper adds the refresh header and load-more footer around the data rows, so
        // list-wide notifications go to it rather than to mDataAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, items are not moved between the two columns to close gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Counter and adapter are reset together, so the handler sees an empty adapter and
                // numbers the new items from 0 again.
                mCurrentCounter = 0;
                mDataAdapter.clear();
                requestData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Checks the running count, not the adapter size. Once it reaches 34, no request
                // is made and the footer shows the end.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    requestData();
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // First page, which appears after the one-second delay.
        requestData();
    }

    /**
     * Adds a page to the adapter and advances the counter by the real page size, which can
     * be under REQUEST_COUNT on the last page.
     */
    private void addItems(ArrayList<ItemModel> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void requestData() {

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Simulated latency. An interrupt only cuts the wait short, and the message is
                    // still sent.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Hands control to the handler, so the adapter and views are changed there rather
                // than on this worker thread.
                mHandler.sendEmptyMessage(-1);
            }
        }.start();
    }

    private class DataAdapter extends ListBaseAdapter<ItemModel> {

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_staggeredgrid_card;
        }
        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            FrescoImageView pic = (FrescoImageView)holder.getView(R.id.pic);
            TextView content = (TextView)holder.getView(net.duohuo.core.R.id.content);
            ItemModel itemModel = mDataList.get(position);
        }

    }

    private class PreviewHandler extends Handler {

        /**
         * Held weakly so a pending message does not keep the fragment reachable.
         */
        private WeakReference<MagTestFragment> ref;

        PreviewHandler(MagTestFragment activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MagTestFragment activity = ref.get();
            switch (msg.what) {
                case -1:
                    // The adapter's size is the starting id, so ids continue across pages. The
                    // second page gets ids 10 to 19.
                    int currentSize = activity.mDataAdapter.getItemCount();
                    ArrayList<ItemModel> list = new ArrayList<>();
                    for (int i = 0; i < REQUEST_COUNT; i++) {
                        // Stops once the total would pass TOTAL_COUNTER. With 30 items already
                        // shown, only i = 0 to 3 pass, giving 4 items.
                        if ((list.size() + currentSize) < TOTAL_COUNTER) {
                            ItemModel item = new ItemModel();
                            item.id = currentSize + i;
                            item.title = "item" + item.id;
                            // Random height from 0 to 999. Values under 100 get 400 added and land
                            // between 400 and 499, so every height ends between 100 and 999.
                            item.height = new Random().nextInt(1000);
                            if (item.height < 100)
                                item.height += 400;
                            list.add(item);
                        } else {
                            break;
                        }
                    }
                    activity.addItems(list);
                    // Ends the header or footer animation. The count passed is the nominal page
                    // size, not the number of items just added.
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    // Ends the loading state and installs a reload action on the list that repeats
                    // the request.
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
            }

        }
    }
}

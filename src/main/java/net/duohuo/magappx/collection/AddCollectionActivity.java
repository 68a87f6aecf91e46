/*
 * Lets the user pick content items and add them to the collection named by collect_id, which the
 * proxy injects. onCreate builds a three-column grid backed by the userContentList endpoint,
 * queried with type 1 and the collection id, with pull-to-refresh and load-more wired to the
 * adapter's refresh and next. add() sends the selected ids joined by commas to addCollectContent
 * and closes the screen on success.
 */
package net.duohuo.magappx.collection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import net.duohuo.core.R;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.collection.adapter.CollectionAdapter;
import net.duohuo.magappx.collection.dataview.CollectionAddViewHolder;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;

import org.apache.commons.lang3.StringUtils;

public class AddCollectionActivity extends MagBaseActivity {
    @BindView(R.id.add)
    View addV;
    @Extra
    String collect_id;
    CollectionAdapter recycleAdapter;

    MagScollerRecyclerView mRecyclerView = null;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.activity_add_collection);

        setTitle("添加作品");

        mRecyclerView = findViewById(net.duohuo.magapp.R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        // Every row, whatever its viewType, becomes a CollectionAddViewHolder built with true.
        recycleAdapter = new CollectionAdapter(getActivity(), API.Collection.userContentList) {
            @Override
            public DataPageRecycleAdapter.MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CollectionAddViewHolder(parent, true);
            }
        };
        recycleAdapter.showProgress();
        recycleAdapter.param("type", 1);
        recycleAdapter.param("collect_id", collect_id);
        // The LRecyclerView wrapper adds the refresh header and load-more footer rows around the
        // content adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // Header, footer and refresh-header rows span all 3 columns, and each content item takes
        // one cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isHeaderOrFooter = mLRecyclerViewAdapter.isHeader(position) || mLRecyclerViewAdapter.isFooter(position)
                        || mLRecyclerViewAdapter.isRefreshHeader(position);

                return isHeaderOrFooter ? layoutManager.getSpanCount() : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        recycleAdapter.refresh();
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int cnt) {
                // Pages are treated as 20 items, and a shorter page marks the end; for example, 13
                // results set no-more, so load-more stops firing.
                mRecyclerView.refreshComplete(20);
                if (task.getResult().getList().size() < 20) {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleAdapter.refresh();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads the following page; its result reaches the same success callback above.
                recycleAdapter.next();
            }
        });
    }

    @OnClick(R.id.add)
    public void add(View v) {
        // This guards against a click arriving before onCreate has built the adapter.
        if (recycleAdapter == null) {
            return;
        }
        List<String> selectId = recycleAdapter.getAddId();
        // With nothing selected, the user sees a "please add content" toast and no request is
        // sent.
        if (selectId.size() == 0) {
            showToast("请添加内容");
            return;
        }
        Net request = Net.url(API.Collection.addCollectContent);
        request.param("id", collect_id);
        // Selected ids are comma-joined; for example, ["3","8"] becomes "3,8".
        request.param("content_ids", StringUtils.join(selectId, ","));
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the screen stays open, and this callback shows no message.
                if (result.success()) {
                    showToast("添加成功");
                    finish();
                }
            }
        });
    }

}

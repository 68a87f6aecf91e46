/*
 * Shows a paged three-column grid of content that can be taken out of one collection, and removes
 * the selected items after the user confirms. The adapter loads pages from the collection content
 * list, and pull-to-refresh and load-more both go through that adapter. The remove handler reads
 * the adapter's current selection, builds a comma-separated id list and calls the removal
 * endpoint; on success the screen closes.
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

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.collection.adapter.CollectionAdapter;
import net.duohuo.magappx.collection.dataview.CollectionAddViewHolder;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;

import org.apache.commons.lang3.StringUtils;

public class RemoveCollectionActivity extends MagBaseActivity {


    /**
     * Filled by the injector before use; "" when the intent carries no id.
     */
    @Extra
    String collect_id;

    @BindView(R.id.remove)
    View removeV;

    CollectionAdapter recycleAdapter;

    MagScollerRecyclerView mRecyclerView = null;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_collection);
        setTitle("移除作品");
        mRecyclerView = findViewById(R.id.list);

        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        // Anonymous subclass so every row uses CollectionAddViewHolder instead of the adapter's
        // default holder.
        recycleAdapter = new CollectionAdapter(getActivity(), API.Collection.userContentList) {
            @Override
            public DataPageRecycleAdapter.MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new CollectionAddViewHolder(parent, false);
            }
        };
        // Both params are set before refresh() so the first request already carries type 0 and the
        // collection id.
        recycleAdapter.showProgress();
        recycleAdapter.param("type", 0);
        recycleAdapter.param("collect_id", collect_id);
        recycleAdapter.refresh();
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Ordinary items take one of the three spans; header, footer and refresh-header rows
        // return the span count (3), so they fill a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (!mLRecyclerViewAdapter.isHeader(position) && !mLRecyclerViewAdapter.isFooter(position) && !mLRecyclerViewAdapter.isRefreshHeader(position)) ? 1 : layoutManager.getSpanCount();
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        // Runs after each successful page load, for both refresh and next, to stop the header or
        // footer spinner.
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task net, int size) {
                mRecyclerView.refreshComplete(20);
                // a page shorter than 20 items means there is nothing more to load
                if (net.getResult().getList().size() < 20) {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads from the first page with the params set in onCreate.
                recycleAdapter.refresh();

            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches the following page, using the same params.
                recycleAdapter.next();
            }
        });
    }

    /**
     * Bound to the remove button by the view binding; does nothing if onCreate has not yet built
     * the adapter.
     */
    @OnClick(R.id.remove)
    public void remove(View v) {
        if (recycleAdapter != null) {
            // Selection is derived from each item's is_collect value, not from a separate
            // selection set.
            List<String> list = recycleAdapter.getSelectId();
            // With nothing selected, the user gets a "please select" toast and no dialog.
            if (list.size() == 0) {
                showToast("请选择内容");
                return;
            }
            Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "把" + list.size() + "项作品从合集中移除，移除不会删除作品", "取消", "确定", new DialogCallBack() {
                @Override
                public void onClick(int button) {
                    // Only button -1 sends the request; any other value just closes the dialog.
                    if (button == -1) {
                        Net net = Net.url(API.Collection.removeCollectContent);
                        net.param("id", collect_id);
                        // Ids are joined with commas, so ["12", "15"] is sent as "12,15".
                        net.param("content_ids", StringUtils.join(list, ","));
                        net.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // On failure the screen stays open, and this callback shows no
                                // message.
                                if (result.success()) {
                                    showToast("移除成功");
                                    finish();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

}

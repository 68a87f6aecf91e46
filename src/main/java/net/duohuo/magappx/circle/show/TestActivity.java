/*
 * Loads a list of video items from one endpoint and shows them in a two-column staggered grid,
 * loading further pages when the adapter asks for more. The first request fills `list`, then
 * creates the layout manager and adapter. Later pages are fetched by `onLoadNext` and appended to
 * the same `list`, followed by `notifyDataSetChanged`. Before parsing, every item in every page
 * gets a random "height" of 300 to 499. Paging stops once a page comes back empty or the request
 * fails.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.adapter.TestRecyclerViewAdapter;
import net.duohuo.magappx.circle.show.model.TestItem;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class TestActivity extends MagBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ArrayList<TestItem> list = new ArrayList<>();
    TestRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_label_activity);
        setTitle("测试");
        // The first request sends no "p" parameter and counts as page 1, which is why `page`
        // starts at 1.
        Net.url("https://app.site.example/mag/circle/v2/show/contentVideo").get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Clearing first means a repeated success replaces the items rather than
                    // adding to them.
                    list.clear();
                    JSONArray jsonArray = result.getList();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        // `nextInt(200)` gives 0..199, so the stored height is 300..499; for
                        // example, a draw of 57 stores 357.
                        item.put("height", new Random().nextInt(200) + 300);
                    }
                    // Serializes the edited array and parses it again, so the added "height" field
                    // reaches each `TestItem`.
                    List<TestItem> testItemList = JSON.parseArray(jsonArray.toJSONString(), TestItem.class);
                    list.addAll(testItemList);


                    // The layout manager and adapter are created only on a successful first load,
                    // so before that the grid has no adapter.
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);

                    // `onLoadNext` later appends to this same `list` field and then calls
                    // `notifyDataSetChanged` on this adapter.
                    adapter = new TestRecyclerViewAdapter(getActivity(), list);
                    recyclerView.setAdapter(adapter);


                    adapter.setOnLoadMore(new TestRecyclerViewAdapter.OnLoadMore() {
                        @Override
                        public void onLoadMore() {
                            // While the flag is true, each callback advances the page and requests
                            // it, so the first load-more asks for p=2. Once the flag is false,
                            // later callbacks only log.
                            if (isonLoadMore) {
                                page++;
                                onLoadNext(page);
                            }

                            LogUtil.i("xsx", "page: " + page);

                        }
                    });
                }

            }
        });

    }


    int page = 1;
    boolean isonLoadMore = true;

    /**
     * Reached only through the adapter's load-more callback, so `adapter` is already set when a
     * page arrives.
     */
    public void onLoadNext(int page) {
        Net request = Net.url("https://app.site.example/mag/circle/v2/show/contentVideo");
        request.param("p", page);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    JSONArray jsonArray = result.getList();

                    // A null or empty page means there is nothing more to fetch, so further
                    // load-more callbacks stop requesting.
                    if (jsonArray == null || jsonArray.isEmpty()) {
                        isonLoadMore = false;
                        return;
                    }
                    isonLoadMore = true;
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        item.put("height", new Random().nextInt(200) + 300);
                    }
                    List<TestItem> testItemList = JSON.parseArray(jsonArray.toJSONString(), TestItem.class);
                    list.addAll(testItemList);
                    adapter.notifyDataSetChanged();

                } else {
                    // A failed request also turns paging off.
                    isonLoadMore = false;
                }

            }
        });
    }

}

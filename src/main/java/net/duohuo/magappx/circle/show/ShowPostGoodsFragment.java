/*
 * Lets the user pick one goods item and hands it back to the calling activity as a result.
 * onViewCreated reads the launch arguments, then initView builds two list adapters that share the
 * same location parameters. The first adapter holds recommended goods and is shown first. The
 * second handles keyword search and is swapped into the list when the keyboard's search action
 * fires; clearing the search box swaps the recommendation adapter back. Tapping an item in either
 * list serialises it to JSON under the extra "goodsJo", sets RESULT_OK and finishes the host
 * activity.
 */
package net.duohuo.magappx.circle.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.circle.show.dataview.ShowGoodsDataView;
import net.duohuo.magappx.circle.show.model.ShowGoodsItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowPostGoodsFragment extends TabFragment {

    @BindView(R.id.searchlayout)
    View searchlayout;
    @BindView(R.id.city_layout)
    View city_layout;
    @BindView(R.id.short_search_edit)
    EditText short_search_edit;
    @BindView(R.id.horizontal)
    View horizontal;
    @BindView(R.id.listview)
    MagListView listV;

    IncludeEmptyAdapter adapter;
    IncludeEmptyAdapter searchAdapter;

    private boolean openGoodsRecommend = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without a parent, and ButterKnife.bind must run before any bound
        // field is used.
        View v = inflater.inflate(R.layout.view_goods_or_business, null);
        ButterKnife.bind(this, v);

        ShapeUtil.shapeRect(searchlayout, IUtil.dip2px(getContext(), 4), "#F0F0F0");
        // ShowPostXiguaBusinessFragment inflates the same layout and uses the city picker, so here
        // it is hidden, as is the horizontal strip below.
        city_layout.setVisibility(View.GONE);
        short_search_edit.setHint("搜索商品");

        horizontal.setVisibility(View.GONE);


        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getBoolean without a default returns false when the key is absent, so the true
        // initializer holds only until this line; a caller that omits the argument turns
        // recommendations off.
        openGoodsRecommend = getArguments().getBoolean("openGoodsRecommend");
        initView();
    }

    private void initView() {

        // recommendations are only loaded when enabled by the caller
        adapter = new IncludeEmptyAdapter((Activity) getContext(), API.Show.getRecommendGoods, ShowGoodsItem.class, ShowGoodsDataView.class) {
            @Override
            public void refresh() {
                // When recommendations are off, refresh does nothing, so the recommendation URL is
                // never requested through this path.
                if(openGoodsRecommend){
                    super.refresh();
                }
            }
        };

        LocationBean locationBean = new LocationBean();
        // getDouble returns 0.0 for a missing key, which the checks below treat as unknown.
        locationBean.setLongitude(getArguments().getDouble("lng"));
        locationBean.setLatitude(getArguments().getDouble("lat"));
        // A coordinate of 0 or Double.MIN_VALUE is sent as an empty string. For example, a missing
        // "lng" gives 0.0 and is sent as "", while 116.4 is sent as the number.
        adapter.param("lng", locationBean.getLongitude() == Double.MIN_VALUE || locationBean.getLongitude() == 0 ? "" : locationBean.getLongitude());
        adapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE || locationBean.getLatitude() == 0 ? "" : locationBean.getLatitude());
        // Pull-to-refresh is off, so loads happen only through the next and refresh calls in this
        // class.
        listV.isRefreshAble(false);
        listV.setAdapter(adapter);
        if(openGoodsRecommend){
            // Only the first page is requested, and only when enabled, which matches the guard in
            // refresh.
            adapter.next();
        }
        short_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is reset on every search so a new term replaces the old one;
                    // refresh reloads from the start before the search list is shown.
                    searchAdapter.param("keywords", short_search_edit.getText().toString());
                    searchAdapter.refresh();
                    listV.setAdapter(searchAdapter);
                }
                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });

        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                ShowGoodsItem goodsItem = (ShowGoodsItem) data;

                Intent intent = new Intent();
                JSONObject jo = (JSONObject) JSONObject.toJSON(goodsItem);
                // The business picker writes 1 under the same key, so this value tells the two
                // kinds of result apart.
                jo.put("isBussiness", -1);
                intent.putExtra("goodsJo", jo.toJSONString());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        adapter.setEmptyResId(R.drawable.exception_no_content, "暂无更多商品");
        adapter.setEmptyBackgroundResource(R.color.white);

        // The editor listener above reads this field, but initView runs in one pass on the UI
        // thread, so the field is set before any search action can arrive.
        searchAdapter = new IncludeEmptyAdapter((Activity) getContext(), API.Show.goodsSearch, ShowGoodsItem.class, ShowGoodsDataView.class);

        // Uses the same unknown-coordinate rule as the recommendation adapter, so both lists send
        // matching location parameters.
        searchAdapter.param("lng", locationBean.getLongitude() == Double.MIN_VALUE || locationBean.getLongitude() == 0 ? "" : locationBean.getLongitude());
        searchAdapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE || locationBean.getLatitude() == 0 ? "" : locationBean.getLatitude());

        searchAdapter.setEmptyResId(R.drawable.exception_no_content, "暂无相关内容哦～");
        searchAdapter.setEmptyBackgroundResource(R.color.white);
        searchAdapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                ShowGoodsItem goodsItem = (ShowGoodsItem) data;

                Intent intent = new Intent();
                JSONObject jo = (JSONObject) JSONObject.toJSON(goodsItem);
                jo.put("isBussiness", -1);
                intent.putExtra("goodsJo", jo.toJSONString());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

    }

    @OnTextChanged(R.id.short_search_edit)
    public void onTextChanged() {
        // Only an empty box switches lists; typing alone never searches, and a search needs the
        // keyboard action.
        if (TextUtils.isEmpty(short_search_edit.getText().toString())) {
            listV.setAdapter(adapter);
        }
    }
}

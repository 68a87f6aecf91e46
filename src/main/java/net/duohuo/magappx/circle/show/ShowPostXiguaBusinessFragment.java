/*
 * Lets the user pick a merchant from one of four category lists, optionally narrowed by city and
 * keyword, and returns it to the calling activity. initView builds a single adapter with location
 * and city parameters. It also adds one tab per category; tapping a tab restyles the tabs,
 * switches the adapter's URL and reloads, and a programmatic tap on the first tab starts the
 * initial load. The search box and the city picker only change parameters on that same adapter and
 * refresh it, so category, keyword and city combine in each request. Selecting an item returns it
 * as JSON under "goodsJo" with RESULT_OK and finishes the host activity.
 */
package net.duohuo.magappx.circle.show;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.circle.show.dataview.ShowBusinessDataView;
import net.duohuo.magappx.circle.show.model.ShowBusinessItem;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowPostXiguaBusinessFragment extends TabFragment {

    @BindView(R.id.searchlayout)
    View searchlayout;
    @BindView(R.id.listview)
    MagListView listV;
    @BindView(R.id.categorizelayout)
    ViewGroup categorizelayout;
    @BindView(R.id.short_search_edit)
    EditText short_search_edit;
    @BindView(R.id.cityname)
    TextView cityname;

    IncludeEmptyAdapter adapter;


    /**
     * These are parallel arrays: index i gives the label and the URL of tab i.
     */
    String [] categorizeString = new String[]{"推荐商家","附近","购买过","收藏"};
    String [] categorizeLink = new String[]{API.Show.xiguagetRecommendBusiness,API.Show.xiguagetNearbyBusiness,API.Show.xiguagetBuyBusiness,API.Show.xiguagetCollectionBusiness};

    private boolean openGoodsRecommend = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_goods_or_business, null);
        ButterKnife.bind(this, v);

        ShapeUtil.shapeRect(searchlayout, IUtil.dip2px(getContext(), 4), "#F0F0F0");
        short_search_edit.setHint("搜索商家");
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {

        // The first tab's programmatic click below replaces this URL before this class triggers
        // any load.
        adapter = new IncludeEmptyAdapter((Activity) getContext(), API.Show.getRecommendGoods, ShowBusinessItem.class, ShowBusinessDataView.class);

        // st starts empty, meaning no city filter until the city picker returns an id.
        adapter.param("st","");
        LocationBean locationBean = new LocationBean();
        locationBean.setLongitude(getArguments().getDouble("lng"));
        locationBean.setLatitude(getArguments().getDouble("lat"));
        // A coordinate of 0, which is what a missing argument yields, or Double.MIN_VALUE is sent
        // as an empty string.
        adapter.param("lng", locationBean.getLongitude() == Double.MIN_VALUE || locationBean.getLongitude() == 0 ? "" : locationBean.getLongitude());
        adapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE || locationBean.getLatitude() == 0 ? "" : locationBean.getLatitude());




        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The fixed count of 4 matches the length of both category arrays.
        for (int i = 0; i < 4; i++) {
            ViewGroup categorize = (ViewGroup)inflater.inflate(R.layout.item_goods_business_categorize,null);
            categorizelayout.addView(categorize);
            TextView textView = categorize.findViewById(R.id.text);
            // A final copy of the index lets the click listener pick the right URL.
            int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is restyled first, then the adapter's URL is swapped and the list is
                    // reloaded with the current keyword and city parameters.
                    updateCategorize((TextView) v);
                    adapter.setUrl(categorizeLink[finalI]);
                    adapter.refresh();
                }
            });

            textView.setText(categorizeString[i]);
        }


        adapter.setEmptyResId(R.drawable.exception_no_content, "还没有内容哦～");
        adapter.setEmptyBackgroundResource(R.color.white);


        listV.isRefreshAble(false);
        listV.setAdapter(adapter);
        // Simulating a tap on the first tab highlights it, sets its URL and starts the first load.
        // This must come after all tabs are added and the adapter is attached, because
        // updateCategorize walks the tab children.
        categorizelayout.getChildAt(0).findViewById(R.id.text).performClick();


        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                ShowBusinessItem bussiness = (ShowBusinessItem) data;

                Intent intent = new Intent();
                JSONObject jo = (JSONObject) JSONObject.toJSON(bussiness);
                jo.put("title",bussiness.getName());
                // 1 marks a merchant result, where the goods picker writes -1, and the title is
                // filled from the merchant name.
                jo.put("isBussiness", 1);
                intent.putExtra("goodsJo", jo.toJSONString());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        short_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is added to whichever category URL is current and stays on the
                    // adapter across tab switches until the box is cleared.
                    adapter.param("keywords", short_search_edit.getText().toString());
                    adapter.refresh();
                }
                return false;
            }
        });

    }

    /**
     * Walks every tab and compares each text view by identity. The matching tab gets white text on
     * a dark background; all others get grey text on a light background.
     */
    public void updateCategorize(TextView currentView) {
        for (int i = 0; i < categorizelayout.getChildCount(); i++) {
            View childAt = categorizelayout.getChildAt(i);
            TextView textView = childAt.findViewById(R.id.text);
            if (textView == currentView) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                ShapeUtil.shapeRect(textView, IUtil.dip2px(getContext(), 4), "#111111");
            } else {
                textView.setTextColor(Color.parseColor("#666666"));
                ShapeUtil.shapeRect(textView, IUtil.dip2px(getContext(), 4), "#F0F0F0");
            }
        }
    }


    @OnTextChanged(R.id.short_search_edit)
    public void onTextChanged() {
        // Clearing the box sends an empty keyword and reloads, which removes the filter from the
        // current tab.
        if (TextUtils.isEmpty(short_search_edit.getText().toString())) {
            adapter.param("keywords",short_search_edit.getText().toString());
            adapter.refresh();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1001 is the request code used by toShowGoodsCity.
            if (requestCode == 1001) {
                String city = data.getStringExtra("city");
                // The list reloads only when the returned city name differs from the current
                // selection; picking the same city again leaves it as is.
                if(!city.equals(selectCity)){
                    selectCity = city;
                    selectCityId = data.getStringExtra("st");
                    cityname.setText(selectCity);
                    adapter.param("st",selectCityId);
                    adapter.refresh();
                }

            }
        }
    }
    /**
     * The selected city name is passed to the picker, and its id is sent to the adapter as st.
     */
    String selectCity = "1";
    String selectCityId = "";

    @OnClick(R.id.city_layout)
    public void toShowGoodsCity(){
        // Opens the city picker with the current city; its choice comes back through
        // onActivityResult.
        Intent intent = new Intent(getContext(), ShowGoodsCityActivity.class);
        intent.putExtra("city",selectCity);
        startActivityForResult(intent,1001);
    }
}

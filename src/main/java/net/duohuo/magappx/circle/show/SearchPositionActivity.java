/*
 * Lets the user search for a place by text and returns the chosen name and coordinates to the
 * calling activity. The Google Places text search is used when a Google Maps key is set and
 * mapMakers is 1. That path uses a single-page adapter that parses results in buildList. Otherwise
 * a Baidu POI city search fills a local adapter whose paging is switched off. A search starts from
 * the search button or the keyboard's search action, and both go through searchClick. A tapped row
 * is put into an intent with type 1, address, lat and lng, set as the RESULT_OK result, and the
 * activity finishes.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.R;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.circle.show.dataview.ShowPositionDataView;
import net.duohuo.magappx.circle.show.dataview.ShowSelectDataView;
import net.duohuo.magappx.circle.show.model.GooglePositionItem;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.view.MagListView;

public class SearchPositionActivity extends MagBaseActivity implements DataPage.DataBuilder {
	@BindView(R.id.content)EditText contentV;
	@BindView(net.duohuo.magapp.R.id.listview) MagListView listV;
	@BindView(net.duohuo.magapp.R.id.search_clear)View searchClearV;
	private PoiSearch mPoiSearch;
	private String city;
	ImageView imageView;
	TextView textView;
	private DataPageAdapter adapter;
	/**
	 * This is set from whether the googleMapKey string resource is non-empty. Together with
	 * mapMakers == 1, it selects the Google path here and in searchClick.
	 */
	private boolean hasGoogleMapKey;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(net.duohuo.magapp.R.layout.activity_search_position);
		city = getIntent().getStringExtra("position_city");
		String googleMapKey = getResources().getString(net.duohuo.magapp.R.string.googleMapKey);
		hasGoogleMapKey = !TextUtils.isEmpty(googleMapKey);
		contentV.setHint(getString(net.duohuo.magapp.R.string.search_position_hint));
		contentV.requestFocus();
		contentV.setFocusable(true);
		contentV.setFocusableInTouchMode(true);
		// The keyboard is opened 200 ms later, through a post on the field, after onCreate has
		// returned.
		contentV.postDelayed( new Runnable() {
            public void run() {
				IUtil.showSoftInput(contentV);
            }
        }, 200);

		// Latitude and longitude default to 0 when they are not passed. They center the Google
		// search.
		double latitude = getIntent().getDoubleExtra("latitude", 0);
		double longitude = getIntent().getDoubleExtra("longitude", 0);
		if(hasGoogleMapKey && Ioc.get(AppPreference.class).mapMakers == 1){
			adapter = new DataPageAdapter(SearchPositionActivity.this, "https://maps.googleapis.com/maps/api/place/textsearch/json", GooglePositionItem.class, ShowPositionDataView.class);
			// Google results are limited to 5000 m around the location string, for example
			// "31.2,121.5" from latitude 31.2 and longitude 121.5.
			adapter.param("radius", 5000);
			adapter.param("key", googleMapKey);
			adapter.param("location",latitude+","+longitude);
			// singlePage stops any further page requests, and buildList turns each response into
			// rows.
			adapter.singlePage();
			adapter.setDataBuilder(this);
		} else {
			// This adapter has no URL and is filled only by the POI listener. next does nothing,
			// and refresh only calls listV.onTopBack.
			adapter = new DataPageAdapter(getActivity(),null, PoiInfo.class, ShowSelectDataView.class) {
				@Override
				public void next() {
				}

				@Override
				public void refresh() {
					listV.onTopBack(true, "");
				}
			};
		}
		listV.setAdapter(adapter);
		listV.hideTopBottom();
		// The empty view's image and text start hidden through hideView. searchClick shows them
		// again.
		View view =((ViewStub)findViewById(net.duohuo.magapp.R.id.empty_box)).inflate();
		imageView = (ImageView) view.findViewById(net.duohuo.magapp.R.id.list_empty_image);
		textView = (TextView) view.findViewById(net.duohuo.magapp.R.id.list_empty_text);
		imageView.setImageResource(net.duohuo.magapp.R.drawable.exception_no_search_results);
		textView.setText("无结果");
		listV.setEmptyView(view);
		hideView();
		listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap on a header row gives a negative index and is ignored. Other positions are
				// shifted by the header count to index the adapter.
				if(position-listV.getHeaderViewsCount()<0){
					return;
				}
				Object item = adapter.getTItem(position-listV.getHeaderViewsCount());
				// 将数据返回
				Intent i = new Intent();
				i.putExtra("type", 1);
				if (item instanceof  PoiInfo) {
					PoiInfo poiInfo = (PoiInfo) item;
					i.putExtra("address", poiInfo.name);
					// The Baidu coordinates are converted through PositionUtil, and the returned
					// wg values are sent as lat and lng.
					GpsItem wgLonAndLat = PositionUtil.convertLatLongFromBD(hasGoogleMapKey,poiInfo.location.latitude, poiInfo.location.longitude);
					i.putExtra("lat", wgLonAndLat.getWgLat());
					i.putExtra("lng", wgLonAndLat.getWgLon());

				} else  if (item instanceof  GooglePositionItem) {
					GooglePositionItem poiInfo = (GooglePositionItem) item;
					i.putExtra("address", poiInfo.getName());
					GpsItem wgLonAndLat = PositionUtil.convertLatLongFromBD(hasGoogleMapKey,latitude, longitude);
					i.putExtra("lat", wgLonAndLat.getWgLat());
					i.putExtra("lng", wgLonAndLat.getWgLon());
				}
				setResult(RESULT_OK, i);
				finish();
			}
		});
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

			// 获取POI搜索结果，包括searchInCity，searchNearby，searchInBound返回的搜索结果
			@Override
			public void onGetPoiResult(PoiResult result) {
				// Each result replaces the whole list: the old rows are cleared before getAllPoi's
				// items are added.
				adapter.clear();
				adapter.addAll( result.getAllPoi());
			}

			@Override
			public void onGetPoiDetailResult(PoiDetailResult result) {
			}

			@Override
			public void onGetPoiDetailResult(PoiDetailSearchResult result) {
			}

			@Override
			public void onGetPoiIndoorResult(PoiIndoorResult result) {
			}
		});
		contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					searchClick();
				}
				// Returning false leaves the editor's default handling of the action in place.
				return false;
			}
		});
	}

	public void hideView() {
		if (imageView != null)
			imageView.setVisibility(View.GONE);
		if (textView != null)
			textView.setVisibility(View.GONE);
	}

	public void showView() {
		if (imageView != null)
			imageView.setVisibility(View.VISIBLE);
		if (textView != null)
			textView.setVisibility(View.VISIBLE);
	}

	@OnTextChanged(R.id.content)
	public void onTextChanged(){
		// The clear button is shown only while the field has text. Emptying the field also hides
		// the no-result image and text.
		searchClearV.setVisibility(TextUtils.isEmpty(contentV.getText().toString()) ? View.GONE : View.VISIBLE);
		if(TextUtils.isEmpty(contentV.getText().toString())){
			hideView();
		}
	}

	@OnClick(net.duohuo.magapp.R.id.search_clear)
	public void onClear(View view){
		// Setting empty text triggers onTextChanged, which hides the clear button and the empty
		// message.
		contentV.setText("");
	}

	@OnClick(net.duohuo.magapp.R.id.title_back_view_text)
	public void cancelClick() {
		finish();
	}
	@OnClick(net.duohuo.magapp.R.id.search_btn)
	public void searchClick() {
		// The empty message is enabled at the start of each search, and the list's empty view
		// decides whether it shows.
		showView();
		if (!TextUtils.isEmpty(contentV.getText().toString())) {
			if(hasGoogleMapKey  && Ioc.get(AppPreference.class).mapMakers == 1) {
				// The query is added as a request parameter, and refresh reloads the Google
				// results with it.
				adapter.param("query", contentV.getText().toString());
				adapter.refresh();
			}else if(!TextUtils.isEmpty(city)) {
				// Asks for up to 30 POIs, limited to that city.
				mPoiSearch.searchInCity(new PoiCitySearchOption().city(city)
						.keyword(contentV.getText().toString()).pageCapacity(30).cityLimit(true) );
			}
			IUtil.hideSoftInput(contentV);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The POI search is released along with the activity. It is null only if onCreate did not
		// reach the point where it is created.
		if(mPoiSearch != null)
			mPoiSearch.destroy();
	}

	@Override
	public List buildList(Result result, int page) {
		List<GooglePositionItem> list = null;
		// Parses the results array of the Google response. A failed request or a parse error gives
		// an empty list, never null.
		if (result.success()) {
			try {
				list = JSON.parseArray(result.json().getString("results"), GooglePositionItem.class);

			}catch (Exception e){

			}
		}
		return list==null? new ArrayList():list;
	}
}

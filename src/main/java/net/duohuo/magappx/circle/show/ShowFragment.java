/*
 * Shows a circle's show list with a circle header above it. Its tabs pin into a container once the
 * header scrolls away, and the container slides by its own height as the user scrolls.
 * onActivityCreated builds the adapter, and every adapter refresh also reloads the circle info
 * that fills the header and may replace circleId. The scroll listener compares the current first
 * visible position with the previous one and calls Up or Down. The three boolean flags let only
 * one slide animation run at a time.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.dataview.ForumFragmentHeadDataView;
import net.duohuo.magappx.circle.forum.model.ForumFragmentHeadBean;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The head click in loadCircleInfo builds a link under this same "showList" name through
 * UrlSchemeProxy.
 */
@FragmentSchemeName("showList")
public class ShowFragment extends TabFragment{

	DataPageAdapter adapter;
	@BindView(R.id.listview)
	MagListView listview;
    @BindView(R.id.contain)
    LinearLayout containV;
	String circleId;

	ForumFragmentHeadDataView headDataView;
	/**
	 * The first visible position from the previous onScroll call, used to tell the scroll
	 * direction.
	 */
	int oldVisibleItem = 0;
	/**
	 * isUpping is set by Down while its animation runs, and isDowning is set by Up; either one
	 * blocks a new slide.
	 */
	boolean isUpping = false;
	boolean isDowning = false;
	/**
	 * True while the container is shifted down by its height.
	 */
	boolean isContainShow = false;

	ShowListHeadModel model = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_forum_style_list_fragment, null);
		ButterKnife.bind(this, view);
		ProxyTool.inject(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		circleId = getArguments().getString("circleId");
		listview.setBackgroundResource(R.color.white);
		headDataView = new ForumFragmentHeadDataView(getContext());
		adapter=new DataPageAdapter(getActivity(), "https://app.example/mag/circle/v1/show/contentNewv3", "show_item", this){
			@Override
			public void refresh() {
				super.refresh();
                // Each list refresh also reloads the circle header, so the header and the list
                // update together.
                loadCircleInfo();
			}
		};
		adapter.param("circle_id", circleId);
		// uniqid and the "position" argument, sent as "tab", are added only when uniqid is
		// non-empty.
		if (!TextUtils.isEmpty(getArguments().getString("uniqid"))) {
			adapter.param("uniqid", getArguments().getString("uniqid"));
			adapter.param("tab", getArguments().getString("position"));
		}
		adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int next) {
                if (result.success()) {
					JSONArray array = result.json().getJSONArray("list");
					if (array.size() > 0) {
						// On the first page only, the first item's style sets the wrap layout for
						// the whole adapter. "pintu" wraps it, and any other style clears it with
						// (0, 0). Later pages leave the layout unchanged.
						if (next == 1) {
							JSONObject content = array.getJSONObject(0);
							if (content.getString("style_type") != null && content.getString("style_type").equals("pintu")) {
								content.put("_type", "pintu");
								adapter.setWrapLayout(R.layout.dataview_wrap_layout, com.haodanku.sdk.R.id.container);
							} else {
								adapter.setWrapLayout(0, 0);
							}
						}
						for (int i = 0; i < array.size(); i++) {
							JSONObject content = array.getJSONObject(i);
							if (content.getString("style_type") != null && content.getString("style_type").equals("pintu")) {
								content.put("_type", "pintu");
							}
							// "friends" items are retagged as "show_friends". An item's style_type
							// can equal only one of the two values, so at most one tag applies.
							if (content.getString("style_type") != null && content.getString("style_type").equals("friends")) {
								content.put("_type", "show_friends");
							}
                        }
                        List collect = TypeBean.parseList(array.toJSONString(), ShowItem.class);
                        return collect;
                    }
                }
                return null;
            }
        });
        listview.addHeaderView(headDataView.getRootView());
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Pin the tabs once the header has scrolled out of view
				if (firstVisibleItem + 1 > listview.getHeaderViewsCount()) {
					headDataView.tabsAddTo(containV);
				} else {
					headDataView.resetTabs();
				}
				// Scrolling further down the list calls Up and scrolling back calls Down. An
				// unchanged position calls neither.
				if (firstVisibleItem > oldVisibleItem) {
					Up();
				}
				if (firstVisibleItem < oldVisibleItem) {
					Down();
				}
				oldVisibleItem = firstVisibleItem;
			}
		});
		listview.setAdapter(adapter);
		adapter.cache();
        adapter.refresh();
        listview.setAutoLoad();
	}

	/**
	 * Runs only when the container is not shown and no slide is running. It animates translationY
	 * from 0 to the container's height over 300 ms, so a height of 120 ends at 120. isUpping
	 * blocks further slides until the animation ends.
	 */
	public void Down() {
		if (!isContainShow && !isDowning && !isUpping) {
			isUpping = true;
			isContainShow = true;
			// Before layout getHeight is 0, so the animation runs but nothing moves.
			ValueAnimator va = ValueAnimator.ofFloat(0, containV.getHeight());
			va.setTarget(containV);
			va.setDuration(300).start();
			va.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					isUpping = false;
				}
			});
			va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					Float s = (Float) animation.getAnimatedValue();
					ViewHelper.setTranslationY(containV, s);
				}
			});
		}
	}

	/**
	 * The reverse of Down: it runs only while the container is shown and slides translationY from
	 * its height back to 0. isContainShow is cleared at once, while isDowning stays set until the
	 * animation ends.
	 */
	public void Up() {
		if (isContainShow && !isDowning && !isUpping) {
			isContainShow = false;
			isDowning = true;
			ValueAnimator va = ValueAnimator.ofFloat(containV.getHeight(), 0);
			va.setTarget(containV);
			va.setDuration(300).start();
			va.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					isDowning = false;
				}
			});
			va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					Float s = (Float) animation.getAnimatedValue();
					ViewHelper.setTranslationY(containV, s);
				}
			});
		}
	}

	/**
	 * Fetches circle info with circle_id and no progress dialog, with caching on. On success, the
	 * "circle" object supplies a new circleId, which later header clicks and reloads use. The same
	 * object is parsed into the header bean, and the head view gets a click that opens the
	 * showList scheme for that id. Any exception while reading or binding is caught and ignored,
	 * and the header keeps its previous state.
	 */
	private void loadCircleInfo() {
        Net net = Net.url("https://app.example/mag/circle/v1/show/circleInfo");
		net.param("circle_id", circleId);
        net.showProgress(false);
        net.cache();
		net.get(new Task<Result>() {

			@Override
			public void onResult(Result result) {
				if (result.success()) {
					try {
						circleId = result.json().getJSONObject("circle").getString("id");
						ForumFragmentHeadBean dateBean = JSON.parseObject(result.json().getJSONObject("circle").toJSONString(), ForumFragmentHeadBean.class);
						headDataView.setData(dateBean);
						headDataView.getRootView().findViewById(R.id.head).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UrlSchemeProxy.showList(getContext()).circleId(circleId).go();
							}
						});
					} catch (Exception e) {

					}
				}
			}
		});
    }

}

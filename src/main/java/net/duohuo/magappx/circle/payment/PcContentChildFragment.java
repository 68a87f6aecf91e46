/*
 * Shows one tab of a paid circle's content and picks its layout from the "style_type" field of the
 * JSON passed in the "tab" argument. For "grid" it hides the list box and runs a two-column
 * staggered recycler view whose adapter pages the content endpoint, with pull-to-refresh wired to
 * refresh() and load-more wired to next(). Any other style shows a list view under a row of
 * category labels and two sort switches. Tapping a label or a switch changes one request parameter
 * on the list adapter and reloads it. onViewCreated reads the "tab" and optional "refreshable"
 * arguments, so they have to be in the fragment's arguments.
 */
package net.duohuo.magappx.circle.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.adapter.IncludeEmptyRecycleAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

public class PcContentChildFragment extends TabFragment {

	@BindView(R.id.listview)
	MagListView listView;
	@BindView(R.id.list_box)
	View listBox;

	@BindView(R.id.box)
	LinearLayout boxV;
	@BindView(R.id.comment)
	TextView commentV;
	@BindView(R.id.post)
	TextView postV;

	/**
	 * Shown only in grid style; recycleAdapter and mLRecyclerViewAdapter are assigned only in that
	 * branch of onViewCreated.
	 */
	@BindView(R.id.list) MagScollerRecyclerView mRecyclerView = null;
	IncludeEmptyRecycleAdapter recycleAdapter ;
	LRecyclerViewAdapter mLRecyclerViewAdapter = null;

	/**
	 * Count the grid mode treats as a full page: it is passed to refreshComplete, and a loaded
	 * list shorter than it ends paging.
	 */
	private static final int REQUEST_COUNT = 10;


	/**
	 * Assigned only in the non-grid branch; the category labels and both sort switches reload the
	 * list through it.
	 */
	IncludeEmptyAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_pc_children_content, null);
		// Fills the @BindView fields, which onViewCreated and the click handlers use.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		JSONObject object = SafeJsonUtil.parseJSONObject(getArguments().getString("tab"));
		String style = SafeJsonUtil.getString(object, "style_type");

		if ("grid".equals(style)) {
			listBox.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
			mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
			mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
			(recycleAdapter = new IncludeEmptyRecycleAdapter(getActivity(), "https://app.example/mag/circle/v1/show/contentNewByFeeCircle") {
				@Override
				public DataPageRecycleAdapter.MagViewHolder onCreateMagViewHolder(ViewGroup parent, int viewType) {
					return new ShortVideoViewHolder(parent.getContext());
				}
			}).setEmptyResId(R.drawable.exception_no_content, "暂无内容");
			recycleAdapter.param("circle_id", SafeJsonUtil.getString(object, "id"));
			recycleAdapter.param("cat_type_id", SafeJsonUtil.getString(object, "cat_type_id"));

			recycleAdapter.refresh();

			// Pull-to-refresh stays on unless the caller passes "refreshable" as false.
			mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable", true));

			mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
			mRecyclerView.setAdapter(mLRecyclerViewAdapter);

			recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
				@Override
				public void onLoadSuccess(Task task, int type) {
					// Runs after every successful load, first page or next, so the refresh and
					// load-more indicators are ended either way.
					mRecyclerView.refreshComplete(REQUEST_COUNT);
					// a short page means there is nothing more to load
					if(task.getResult().getList().size() < REQUEST_COUNT){
						mRecyclerView.setNoMore(true);
					}
				}
			});

			// Two vertical columns; with GAP_HANDLING_NONE the layout manager does not move items
			// around to close gaps between columns while scrolling.
			StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
					StaggeredGridLayoutManager.VERTICAL);

			staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
			staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
			mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

			// Pull-down reloads from the first page, while reaching the end asks the adapter for
			// the next page.
			mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh() { recycleAdapter.refresh(); }
			});

			mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore() { recycleAdapter.next(); }
			});

		} else {
			listBox.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
			// Maps the style to a list item layout: "normal" gives "show_item", "info" gives
			// "info_show_item", and any other value, including a missing one, gives "pintu".
			String itemId = "normal".equals(style) ? "show_item" : "info".equals(style) ? "info_show_item" : "pintu";

			JSONArray category = SafeJsonUtil.getJSONArray(object, "category");
			// Clears the label row first, so only the categories from this tab's JSON are shown.
			boxV.removeAllViews();
			for (int i = 0; i < category.size(); i++) {
				JSONObject categoryJO = SafeJsonUtil.getJSONObjectFromArray(category, i);
				// Only entries whose "show" is 1 get a label; hidden entries are skipped and can't
				// be selected.
				if(1 == SafeJsonUtil.getInteger(categoryJO, "show")){
					View child = LayoutInflater.from(getActivity()).inflate(R.layout.payment_circle_category_item, null);
					boxV.addView(child);
					TextView categoryV = child.findViewById(R.id.category);
					categoryV.setText(SafeJsonUtil.getString(categoryJO, "name"));
					// The entry with id 0 starts highlighted, which matches the initial "category"
					// parameter of 0 set on the adapter below.
					if (SafeJsonUtil.getInteger(categoryJO, "id") == 0) {
						categoryV.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
					} else {
						categoryV.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
					}
					categoryV.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Recolors every label, dark for the tapped one and light for the
							// rest, so exactly one category looks selected.
							for (int i = 0; i < boxV.getChildCount(); i++) {
								View array = boxV.getChildAt(i);
								TextView cateV = array.findViewById(R.id.category);
								if (cateV == v) {
									cateV.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
								} else {
									cateV.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
								}
							}
							// categoryJO is captured per loop pass, so each label sends its own
							// id, for example 3, and the list reloads from the first page.
							adapter.param("category", SafeJsonUtil.getString(categoryJO, "id"));
							adapter.refresh();
						}
					});
				}
			}

			(adapter = new IncludeEmptyAdapter(getActivity(), "https://app.example/mag/circle/v1/show/contentNewByFeeCircle", itemId, this)).setEmptyResId(R.drawable.exception_no_content, "暂无内容");
			// The first request uses category 0 and sort 1, matching the highlighted id-0 label
			// and the comment switch handled by onSelectComment.
			adapter.param("circle_id", SafeJsonUtil.getString(object, "id"));
			adapter.param("class_id", SafeJsonUtil.getString(object, "class_id"));
			adapter.param("cat_type_id", SafeJsonUtil.getString(object, "cat_type_id"));
			adapter.param("category", 0);
			adapter.param("sort", 1);

			listView.setAdapter(adapter);
			adapter.refresh();
			listView.isRefreshAble(false);
		}
	}

	/**
	 * Sort 1 reloads the list and moves the selected look to the comment switch, giving the post
	 * switch a transparent background.
	 */
	@OnClick(R.id.comment)
	public void onSelectComment(View v) {
		adapter.param("sort", 1);
		adapter.refresh();
		commentV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
		commentV.setBackgroundResource(R.drawable.bg_payment_circle_switch_select);
		postV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
		postV.setBackgroundResource(R.color.transparent);
	}

	/**
	 * Mirror of onSelectComment: sort 2 reloads the list and moves the selected look to the post
	 * switch.
	 */
	@OnClick(R.id.post)
	public void onSelectPost(View v) {
		adapter.param("sort", 2);
		adapter.refresh();
		postV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
		postV.setBackgroundResource(R.drawable.bg_payment_circle_switch_select);
		commentV.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
		commentV.setBackgroundResource(R.color.transparent);
	}

}

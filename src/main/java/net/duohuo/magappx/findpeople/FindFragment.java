/*
 * Shows a paged list of recommended users, with a header of config-driven views above it, plus a
 * filter entry that opens PeopleFilterActivity through the login check. init builds the list, its
 * header and its adapter once, and every refresh of the adapter also reloads the header through
 * loadHead. setFilter copies the logged-in user's stored filter from SharedPreferences into the
 * request params. A "FINDPEOPLE_FILTER" event, listened for from onResume until onDestroy,
 * reapplies that filter and refreshes the list.
 */
package net.duohuo.magappx.findpeople;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.findpeople.dataview.FindPeopleUserCardDataview;
import net.duohuo.magappx.findpeople.model.FindPeopleUser;
import net.duohuo.magappx.index.IndexFragment;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

@FragmentSchemeName("seekUsers")
public class FindFragment extends TabFragment {

	@BindView(R.id.listview)
	MagListView listView;
	@BindView(R.id.filterlayout)
	View filterlayout;

	private IncludeEmptyAdapter adapter;
	View view;
	LinearLayout topLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is inflated, bound and initialised once and kept across view recreation,
		// so its list keeps a single header, footer and adapter.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_findpeople_find, null);
			view = wrapRootView(inflater, view);
			ButterKnife.bind(this, view);
			init();
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The title and a navigator action that opens the filter screen are set only when a
		// FragmentDisplayActivity hosts this fragment directly.
		if (getActivity() instanceof FragmentDisplayActivity) {
			((FragmentDisplayActivity) getActivity()).setTitle("发现");

			((FragmentDisplayActivity) getActivity()).getNavigator().setAction(R.drawable.user_navi_icon_screen, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
						@Override
						public void onLogin() {
							Intent intent = new Intent(getActivity(), PeopleFilterActivity.class);
							FindFragment.this.startActivity(intent);
						}
					});
				}
			});

		}

		// When nested in IndexFragment, the in-layout filter bar is made visible and opens the
		// same filter screen behind the same login check.
		if (getParentFragment() instanceof IndexFragment) {
			filterlayout.setVisibility(View.VISIBLE);
			filterlayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
						@Override
						public void onLogin() {
							Intent intent = new Intent(getActivity(), PeopleFilterActivity.class);
							FindFragment.this.startActivity(intent);
						}
					});
				}
			});
		}
	}


	private void init() {
		topLayout = new LinearLayout(getActivity());
		topLayout.setOrientation(LinearLayout.VERTICAL);
		// topLayout is the list header that loadHead fills; it is added before setAdapter is
		// called.
		listView.addHeaderView(topLayout);
		View footView = LayoutInflater.from(getActivity()).inflate(R.layout.friend_index_foot_empty_view, null);
		listView.addFooterView(footView);
		// Overriding both refresh variants keeps the header in step with the list, so each reload
		// of page data also re-requests the header config.
		adapter = new IncludeEmptyAdapter(getActivity(), API.FindPeople.findUserPage, FindPeopleUser.class, FindPeopleUserCardDataview.class) {
			@Override
			public void refresh() {
				super.refresh();
				loadHead();
			}

			@Override
			public void refreshWithLoading() {
				super.refreshWithLoading();
				loadHead();
			}
		};
		adapter.setKeyName("user_id");
		// Filter params are set before the first load, so the initial request already carries
		// them.
		setFilter(adapter);
		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
			@Override
			public void onLoadSuccess(Task task, int pageIndex) {
				// Only a successful page 1 sets the title from "page_name", so loading later pages
				// leaves the title unchanged.
				if (getActivity() instanceof FragmentDisplayActivity && task.getResult().success() && pageIndex == 1) {
					JSONObject data = task.getResult().json();
					((FragmentDisplayActivity) getActivity()).setTitle(SafeJsonUtil.getString(data, "page_name"));
				}
			}
		});

		adapter.param("type", "recommend_page");
		adapter.setEmptyResId(R.drawable.exception_no_content,"～");
		listView.setAdapter(adapter);
		listView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.grey_bg));
		adapter.cache();
		adapter.refreshWithLoading();

	}


	public void loadHead() {
		Net n = Net.url(API.FindPeople.loadPageConfig);
		n.param("type", "recommend_page");
		n.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					JSONArray cnmps = result.getData().getJSONArray("cnmps");
					// Old header views are cleared only on success, so a failed request keeps the
					// previous header; an absent or empty "cnmps" leaves the header empty.
					topLayout.removeAllViews();
					if (cnmps != null && cnmps.size() > 0) {
						DataViewUtil.addView(topLayout, cnmps);
					}
				}
			}
		});
	}


	@Override
	public void onResume() {
		super.onResume();
		// The listener is keyed by this class's simple name, and onDestroy uses the same key to
		// unregister it.
		Ioc.get(EventBus.class).registerListener("FINDPEOPLE_FILTER", this.getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				if (adapter != null) {
					setFilter(adapter);
					// This goes through the overridden refresh, so the header is reloaded along
					// with the list.
					adapter.refresh();
				}
				return false;
			}
		});
	}


	private void setFilter(DataPageAdapter adapter) {
		// When no user is logged in, nothing is set here, and any params from an earlier call stay
		// on the adapter.
		if (UserApi.checkLogin()) {
			SharedPreferences preferences = Ioc.getApplicationContext().getSharedPreferences("peoplefilter", 0);
			// The filter is stored under the user id as the key; a missing entry falls back to
			// "{}", which sends an empty object as "filter".
			JSONObject data = SafeJsonUtil.parseJSONObject(preferences.getString(Ioc.get(UserPreference.class).userId + "", "{}"));
			adapter.param("filter", data.toJSONString());
			JSONArray interests = SafeJsonUtil.getJSONArray(data, "interest");
			StringBuilder tagsBuilder = new StringBuilder();
			// Joins the interests with commas and no trailing comma, e.g. ["a","b","c"] gives
			// "a,b,c", while an empty list gives an empty tag.
			for (int i = 0; i < interests.size(); i++) {
				tagsBuilder.append(SafeJsonUtil.getString(interests, i + ""));
				if (i < interests.size() - 1) {
					tagsBuilder.append(",");
				}
			}
			adapter.param("tag", tagsBuilder.toString());
		}

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		Ioc.get(EventBus.class).unregisterListener("FINDPEOPLE_FILTER", getClass().getSimpleName());
	}
}

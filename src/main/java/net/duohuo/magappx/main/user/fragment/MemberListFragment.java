/*
 * Shows a member list tab that can load one of two list types from the same paged endpoint. Once
 * the activity exists, it labels both tab headers and inflates the empty-state stub as the list's
 * empty view. It then marks the left tab selected and loads type 2. Tapping either header restyles
 * both headers and the empty hint, then rebuilds the adapter with type 1 or type 2. `imageView`
 * and `textView` stay null until `onActivityCreated` has run, so the tab handlers depend on that
 * call order.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.chat.dataview.NearByDataView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName(value = "activeUserList")
public class MemberListFragment extends TabFragment {
	@BindView(R.id.listview)
	MagListView listView;
	/**
	 * Replaced by a new instance on every `initData` call, so only the last selected tab's data is
	 * kept.
	 */
	DataPageAdapter adapter;
	@BindColor(R.color.grey_dark)
	int grey_dark;
	@BindColor(R.color.grey_shallow)
	int grey_shallow;
	ImageView imageView;
	TextView textView;
	@BindView(R.id.nearby_left)
	TextView newestRegister;

	@BindView(R.id.nearby_right)
	TextView lastActive;

	@BindView(R.id.empty_box)
	ViewStub stub;
	
	View viewStub;
	
	@BindView(R.id.padding_views)
	View paddingViews;
	
	@BindView(R.id.list_line_left)
	View listLineLeft;
	@BindView(R.id.list_line_right)
	View listLineRight;
	
	@Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_near_by, null);
        view.setBackgroundResource(R.color.white);
        ButterKnife.bind(this,view);
        ProxyTool.inject(this);
        return view;
    }
	
	@Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

		setFragmentTitle(1, "会员列表");

		newestRegister.setText("在线会员");


		lastActive.setText("最新注册");

		paddingViews.setVisibility(View.VISIBLE);

		// `ViewStub.inflate` swaps the stub out of its parent and cannot be repeated on the same
		// stub, so this runs once per created view. The found views are reused by later tab
		// switches.
		viewStub = stub.inflate();
		imageView = viewStub.findViewById(R.id.list_empty_image);
		textView = viewStub.findViewById(R.id.list_empty_text);
        listView.setEmptyView(viewStub);

		imageView.setImageResource(R.drawable.exception_no_user);
		initStub();


		// Type 2 goes with the left-tab styling that `initStub` just applied.
		initData(2);
	}
	
	/**
	 * 切换到在线会员标签
	 */
	private void initStub() {
		listLineLeft.setVisibility(View.VISIBLE);
		listLineRight.setVisibility(View.INVISIBLE);
		textView.setText("暂无在线会员");

		newestRegister.setTextColor(grey_dark);
		lastActive.setTextColor(grey_shallow);
	}


	/**
	 * Each call builds a fresh adapter with the given `type` parameter. It calls `cache` and
	 * `next` before attaching, so the list drops the previous tab's rows.
	 */
	public void initData(int type){
		adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/User/newRegisterAndLastActive", NearByUserInfo.class, NearByDataView.class);
		adapter.param("type",type);
		adapter.cache();
		adapter.next();
		listView.setAdapter(adapter);
	}


	/**
	 * Bound to the `nearby_people` view. It selects the right-hand header and reloads with type 1.
	 */
	@OnClick(R.id.nearby_people)
	public void newestRegisterClick() {
		listLineRight.setVisibility(View.VISIBLE);
		listLineLeft.setVisibility(View.INVISIBLE);
		textView.setText("暂无最新注册");

		newestRegister.setTextColor(grey_shallow);
		lastActive.setTextColor(grey_dark);

		initData(1);
	}

	@OnClick(R.id.nearby_dynamic)
	public void lastActiveClick() {
		// Restores the left-header styling and the default type 2 list.
		initStub();

		initData(2);
	}


	

}

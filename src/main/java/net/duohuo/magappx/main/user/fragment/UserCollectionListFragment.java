/*
 * Shows a white, non-refreshable list of collections loaded from the URL passed in the fragment
 * arguments. Rows render through the `collectItem` item type, and a "no collections" hint with a
 * picture appears when the list is empty.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class UserCollectionListFragment extends TabFragment {
	@BindView(R.id.listview)
	MagListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.include_listview, null);
		 view.setBackgroundResource(R.color.white);
		ButterKnife.bind(this,view);
		ProxyTool.inject(this);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		 listView.isRefreshAble(false);
		 // Needs an arguments bundle with a `url` entry; a missing bundle makes `getArguments()`
		 // return null and this line throws.
		 IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(getActivity(), getArguments().getString("url"), "collectItem");
		 // Keys the adapter reads to build its empty state: the hint text and the picture
		 // resource.
		 adapter.set("EMPTY_KEY_HINT", "暂无合集");
		adapter.set("EMPTY_KEY_PIC",R.drawable.exception_no_content);
		 adapter.cache();
		 // Starts the first load and then attaches the adapter, so cached rows can appear right
		 // away.
		 adapter.next();
		 listView.setAdapter(adapter);
	}
}

/*
 * Shows a paged list of picture albums under the scheme name galleryAlbumList. The first
 * onCreateView inflates and wraps the list, binds it and creates an adapter. The adapter loads
 * album items from the album-list endpoint, renders each one with GalleryAlbumDataView, and asks
 * for the first page.
 */
package net.duohuo.magappx.picspecial.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.picspecial.bean.GalleryAlbumItem;
import net.duohuo.magappx.picspecial.dataview.GalleryAlbumDataView;

@FragmentSchemeName("galleryAlbumList")
public class GalleryAlbumListFragment extends TabFragment {

    View view;

    @BindView(R.id.listview)
    MagListView listview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and then reused, so recreating the fragment's view keeps the list
        // that was already loaded.
        if (view == null) {
            getArguments().getString("_page");
            view = inflater.inflate(R.layout.include_listview, null);
            view = wrapRootView(inflater, view);
            ButterKnife.bind(this, view);
            ProxyTool.inject(this);
            DataPageAdapter adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/info/v1/pics/albumList", GalleryAlbumItem.class, GalleryAlbumDataView.class);
            listview.setAdapter(adapter);
            // Starts loading the first page as soon as the adapter is attached to the list.
            adapter.next();

        }
        return view;
    }
}

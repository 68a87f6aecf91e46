/*
 * Shows all video albums in a paged, auto-loading list on a white background.
 */
package net.duohuo.magappx.video;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.VideoAlbumDataView;
import net.duohuo.magappx.video.model.RecommendAlbumBean;

/**
 * 全部专辑: every video album.
 */
public class VideoAlbumListActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("全部专辑");
        listView.setBackgroundColor(Color.WHITE);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Video.albumList, RecommendAlbumBean.class, VideoAlbumDataView.class);
        // The first page is requested before the adapter is set on the list; unlike the
        // single-album screen, no parameter is added to the request.
        adapter.next();
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }
}

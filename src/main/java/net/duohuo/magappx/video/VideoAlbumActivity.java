/*
 * Shows a paged, auto-loading list of one album's videos, requested with the album id taken from
 * the extras.
 */
package net.duohuo.magappx.video;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.VideoAlbumItemDataView;
import net.duohuo.magappx.video.model.VideoDetailItem;

/**
 * A video album: its videos, titled with the album's name.
 */
public class VideoAlbumActivity extends MagBaseActivity {
    @Extra
    String albumId;
    @Extra
    String title;

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // The title is read here, so the extras must already be filled when this line runs; an
        // absent title arrives as the empty string.
        setTitle(title);
        listView.setBackgroundColor(Color.WHITE);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Video.albumVideoList, VideoDetailItem.ListInfo.class, VideoAlbumItemDataView.class);
        // The album id is sent to the request as album_id; it is the empty string, not null, when
        // the intent carried none.
        adapter.param("album_id", albumId);
        // Starts loading the first page before the adapter is set on the list view.
        adapter.next();
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }
}

/*
 * Tests the recommended-album strip and the two screens it leads to, against a LocalServer that
 * answers the album list and an album's videos. setUp builds a CardRecordActivity as the host that
 * starts activities for the strip. tapCell fills the strip with ALBUMS, lays it out, taps a cell
 * and builds the activity it started; open does the same for any later screen. firstRow waits for
 * a list's first data row. tearDown stops the server.
 */
package net.duohuo.magappx.video;

import static net.duohuo.magappx.TestApp.await;
import static net.duohuo.magappx.index.IndexFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.TestApp;
import net.duohuo.magappx.main.user.CardRecordActivity;
import net.duohuo.magappx.video.dataview.VideoRecommendAlbumDataView;
import net.duohuo.magappx.video.model.RecommendAlbumBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The recommended albums' strip: a cell opens its album (id and title apart), which lists its videos
 * and opens a video's page; 更多专辑 opens the album list, whose rows open their albums.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAlbumTest {
    /**
     * One album, so the strip has two cells: this album and 更多专辑.
     */
    static final String ALBUMS = "[{\"album_id\":\"5\",\"title\":\"江边影像\",\"pic_url\":\"https://app.site.example/files/river.png\"}]";
    LocalServer server;
    Activity host;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer().answer("/mag/circle/v1/video/albumList", "{\"success\":true,\"list\":" + ALBUMS + "}")
                .answer("/mag/circle/v1/video/albumVideoList", "{\"success\":true,\"list\":[{\"video_content_id\":\"31\",\"title\":\"Fireworks\",\"source\":\"Amy\",\"duration\":62}]}");
        TestApp.init(false);
        // The host only provides the context for the strip and records which activities were
        // started.
        host = Robolectric.buildActivity(CardRecordActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the strip's cell (the last is 更多专辑) and opens the screen it starts. */
    Activity tapCell(boolean more) throws Exception {
        VideoRecommendAlbumDataView strip = new VideoRecommendAlbumDataView(host);
        strip.setData(JSON.parseArray(ALBUMS, RecommendAlbumBean.class));
        ViewGroup cells = strip.getRootView().findViewById(R.id.recyclerview);
        // A RecyclerView adds its children only during layout, so the strip is measured 320 px
        // wide with free height and then laid out before the cells are counted.
        strip.getRootView().measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        strip.getRootView().layout(0, 0, 320, strip.getRootView().getMeasuredHeight());
        assertEquals(2, cells.getChildCount());
        TestApp.click(cells.getChildAt(more ? 1 : 0));
        return open(host);
    }

    Activity open(Activity from) throws Exception {
        // Takes the newest intent started from the screen and builds the activity it names, with
        // that intent, through setup.
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    View firstRow(Activity screen) throws Exception {
        ListView list = screen.findViewById(R.id.listview);
        // Rows load after the request returns, so await polls until the adapter holds more than
        // its header and footer views.
        assertTrue(await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()));
        // The first data row sits right after the header views in the adapter.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void anAlbumCellOpensTheAlbumsVideos() throws Exception {
        Activity album = tapCell(false);
        assertTrue(album instanceof VideoAlbumActivity);
        assertEquals("江边影像", ((TextView) album.findViewById(R.id.navi_title)).getText().toString());
        View row = firstRow(album);
        // Duration 62 is shown as 01:02, one minute and two seconds.
        assertTrue(shows(row, "Fireworks") && shows(row, "01:02"));
        // The trailing & makes sure album_id is exactly 5 and not a longer number that starts with
        // 5.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/mag/circle/v1/video/albumVideoList") && r.contains("album_id=5&")));
        TestApp.click(row);
        Intent video = shadowOf(album).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("31", video.getStringExtra("contentId"));
    }

    @Test
    public void moreAlbumsListsTheAlbums() throws Exception {
        Activity albums = tapCell(true);
        assertTrue(albums instanceof VideoAlbumListActivity);
        View row = firstRow(albums);
        assertTrue(shows(row, "江边影像"));
        TestApp.click(row);
        Activity album = open(albums);
        assertTrue(album instanceof VideoAlbumActivity);
        assertEquals("江边影像", ((TextView) album.findViewById(R.id.navi_title)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAlbumListShowsALongTitleWhole() throws Exception {
        // Replaces the setUp answer before the strip is tapped, so the album list screen loads the
        // long title.
        server.answer("/mag/circle/v1/video/albumList", "{\"success\":true,\"list\":[{\"album_id\":\"5\",\"title\":\"江边影像：烟花彩排、早茶探店与晨跑十公里\"}]}");
        View row = firstRow(tapCell(true));
        row.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 320, row.getMeasuredHeight());
        TextView name = row.findViewById(R.id.name);
        // Native graphics lay out the real text; an ellipsis count of 0 on the last line means no
        // part of the title was cut off.
        assertEquals(0, name.getLayout().getEllipsisCount(name.getLineCount() - 1));
    }
}

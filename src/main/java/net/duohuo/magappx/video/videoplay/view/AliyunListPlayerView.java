/*
 * A vertical RecyclerView sits in a SwipeRefreshLayout, with one AliPlayer for all rows. When
 * scrolling stops, pageTo takes the first fully visible row. If that row changed, pageTo plays it,
 * reports it to OnPageListener and, near the end of the list, asks OnRefreshDataListener for more.
 * The url is found in two lookups, position to uuid and then uuid to url. Both tables are filled
 * from outside through addUrl and setCorrelationTable. Playback is held back while paused or in
 * the background.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.video.adapter.AliyunRecyclerViewAdapter;
import net.duohuo.magappx.video.model.VideoItem;

/**
 * A full-screen list of short videos, one per page: swiping snaps to the next video and plays it.
 * Pulling at the top refreshes, reaching the last two pages asks for more. Each row's url is kept
 * under a uuid, and the correlation table maps a row's position to its uuid.
 */
public class AliyunListPlayerView extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final AliyunRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * One player serves every row, so starting a row stops whatever it played before.
     */
    private final AliPlayer player;
    /**
     * Maps a uuid to its url; a second addUrl for the same uuid replaces the first.
     */
    private final Map<String, String> urls = new HashMap<>();
    private SparseArray<String> correlationTable = new SparseArray<>();
    private OnRefreshDataListener onRefreshDataListener;
    private OnPageListener onPageListener;
    /**
     * -1 means no row yet, so pageTo(0) after setData always counts as a change.
     */
    private int currentPosition = -1;
    /**
     * Set by a tap and cleared by every page change. While true, startPlay does nothing.
     */
    private boolean paused;
    private boolean onBackground;

    public AliyunListPlayerView(Context context) {
        this(context, null);
    }

    public AliyunListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = AliPlayerFactory.createAliPlayer(context);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // PagerSnapHelper makes each fling land on one whole row, so the first fully visible
        // position is the row on screen.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        mRecyclerViewAdapter = new AliyunRecyclerViewAdapter(context, this);
        recyclerView.setAdapter(mRecyclerViewAdapter);
        refreshLayout.addView(recyclerView);
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshDataListener != null) onRefreshDataListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Only the idle state is handled, so a swipe in progress does not start the player
                // for every row it passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This returns -1 when no row is fully visible, which pageTo ignores.
                    pageTo(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
    }

    private void pageTo(int position) {
        // A drag that snaps back to the same row does not restart its video.
        if (position < 0 || position == currentPosition) {
            return;
        }
        currentPosition = position;
        // A new page always starts unpaused, even if the previous row was paused by a tap.
        paused = false;
        startPlay();
        if (onPageListener != null) onPageListener.onPage(position);
        // The last two pages ask for more, so the next page is there before the user gets to it.
        if (onRefreshDataListener != null && position >= mRecyclerViewAdapter.getItemCount() - 2) {
            // With 10 rows, positions 8 and 9 both trigger this, so moving from 8 to 9 calls
            // onLoadMore twice before the data may have come.
            onRefreshDataListener.onLoadMore();
        }
    }

    private void startPlay() {
        // If the position has no uuid yet, or the uuid has no url, this gives null and nothing
        // plays until a later call.
        String url = urls.get(correlationTable.get(currentPosition));
        if (url == null || onBackground || paused) {
            return;
        }
        UrlSource source = new UrlSource();
        source.setUri(url);
        // The previous row's video is stopped before the new source is set; prepare and start then
        // run straight away.
        player.stop();
        player.setDataSource(source);
        player.prepare();
        player.start();
    }

    public void setData(List<VideoItem> list) {
        // Only urls is cleared here; correlationTable is replaced only through
        // setCorrelationTable.
        urls.clear();
        // The reset makes pageTo(0) below play row 0 even if row 0 was current before.
        currentPosition = -1;
        mRecyclerViewAdapter.setData(list);
        mRecyclerViewAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        // Posted so that paging runs after the current message, once the RecyclerView has taken
        // the new data.
        post(new Runnable() {
            @Override
            public void run() {
                pageTo(0);
            }
        });
    }

    public void addMoreData(List<VideoItem> list) {
        // Nothing is played here; the new rows start when the user scrolls to them.
        mRecyclerViewAdapter.addMoreData(list);
    }

    public void addUrl(String url, String uuid) {
        urls.put(uuid, url);
    }

    public SparseArray<String> getCorrelationTable() {
        return correlationTable;
    }

    public void setCorrelationTable(SparseArray<String> correlationTable) {
        // The caller's array itself is stored, not a copy, so the caller's later changes to it are
        // seen too.
        this.correlationTable = correlationTable;
        // Retries the current row, which may have had no uuid when pageTo ran. A row that is
        // already playing is stopped and started again from its url.
        if (currentPosition >= 0 && !paused) {
            startPlay();
        }
    }

    /**
     * The id of the post shown at the position, or "" when there is none there.
     */
    public String getContentId(int position) {
        List<VideoItem> values = mRecyclerViewAdapter.getValues();
        if (values == null || position < 0 || position >= values.size()) {
            return "";
        }
        // Reads "id" from the row's show object through SafeJsonUtil.
        return SafeJsonUtil.getString(values.get(position).show, "id");
    }

    public AliyunRecyclerViewAdapter getmRecyclerViewAdapter() {
        return mRecyclerViewAdapter;
    }

    public void hideRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * A tap on the video pauses it, the next tap plays it again.
     */
    public void onPauseClick() {
        // Because the flag also blocks startPlay, neither a new correlation table nor a return
        // from the background starts a video while paused.
        paused = !paused;
        if (paused) {
            player.pause();
        } else {
            player.start();
        }
    }

    public void setOnBackground(boolean onBackground) {
        this.onBackground = onBackground;
        if (onBackground) {
            // A video the user paused is left paused, so his next tap goes on from there.
            if (!paused) {
                player.stop();
            }
        } else {
            // On return, the current row restarts from its url because startPlay sets the source
            // again, unless the user had paused it.
            startPlay();
        }
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        player.setScaleMode(scaleMode);
    }

    public void destroy() {
        // After release, any later call that reaches the player meets a released one, so this must
        // come last.
        player.stop();
        player.release();
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public void setOnPageListener(OnPageListener onPageListener) {
        this.onPageListener = onPageListener;
    }

    /**
     * onRefresh comes from the pull gesture and onLoadMore from pageTo; the caller ends the
     * spinner with hideRefresh.
     */
    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnPageListener {
        void onPage(int position);
    }
}

/*
 * A ListView that calls onLoadMore once when scrolled to the very top, then stays silent until
 * onLoadSuccess clears the loading flag.
 */
package net.duohuo.magapp.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 聊天列表,滑到顶部时加载更早的消息
 */
public class MagChatListView extends ListView {
    OnLoadCallback onLoadCallback;
    boolean loading;

    public interface OnLoadCallback {
        void onLoadMore();
    }

    public MagChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires only when the first row is fully in view (its top at or below the list's
                // top) and there are more items than are visible, so a list that fits on screen
                // never loads.
                if (firstVisibleItem == 0 && totalItemCount > 0 && !loading && onLoadCallback != null
                        && getChildAt(0) != null && getChildAt(0).getTop() >= 0 && visibleItemCount < totalItemCount) {
                    loading = true;
                    onLoadCallback.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadCallback(OnLoadCallback onLoadCallback) {
        this.onLoadCallback = onLoadCallback;
    }

    public void onLoadSuccess(String msg) {
        // The message argument is ignored; any call re-arms loading.
        loading = false;
    }
}

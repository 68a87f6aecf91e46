// Stand-in for LRecyclerView's ILoadMoreFooter (com.github.jdsjlzx): the footer LRecyclerView drives while loading more.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    void onReset();

    void onLoading();

    void onComplete();

    void onNoMore();

    View getFootView();
}

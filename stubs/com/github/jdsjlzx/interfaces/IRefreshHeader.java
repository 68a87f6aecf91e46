// Stand-in for LRecyclerView's IRefreshHeader (com.github.jdsjlzx): the pull-to-refresh header; LRecyclerView sets its height.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    View getHeaderView();

    /** pulled to height px; a release at refreshHeight or more starts the refresh */
    void onMove(int height, int refreshHeight);

    void onRefreshing();

    void onReset();
}

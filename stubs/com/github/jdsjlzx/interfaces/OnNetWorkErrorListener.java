// Stand-in for LRecyclerView's OnNetWorkErrorListener (com.github.jdsjlzx): a tap on the failed footer reloads.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}

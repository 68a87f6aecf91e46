// Stand-in for LRecyclerView's LoadingFooter (com.github.jdsjlzx): the footer states, and a plain text footer used when none is set.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;

public class LoadingFooter extends TextView implements ILoadMoreFooter {
    public enum State {
        Normal, NoMore, Loading, NetWorkError
    }

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, p, 0, p);
    }

    public void setState(State state) {
        setText(state == State.Loading ? "加载中..." : state == State.NoMore ? "没有更多了"
                : state == State.NetWorkError ? "网络不给力，点击重试" : "");
    }

    @Override
    public void onReset() {
        setState(State.Normal);
    }

    @Override
    public void onLoading() {
        setState(State.Loading);
    }

    @Override
    public void onComplete() {
        setState(State.Normal);
    }

    @Override
    public void onNoMore() {
        setState(State.NoMore);
    }

    @Override
    public View getFootView() {
        return this;
    }
}

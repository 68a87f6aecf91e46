/*
 * Pull-to-refresh header for LRecyclerView that switches its tip text and arrow image as the list
 * reports the drag distance, the start of a refresh and the reset.
 */
package net.duohuo.magappx.common.view.refreshview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

import net.duohuo.magapp.R;

/**
 * LRecyclerView 的下拉刷新头: 下拉刷新 / 松开刷新 / 加载中...
 */
public class MagRefreshHeader extends RelativeLayout implements IRefreshHeader {

    /**
     * Public so callers can reach the inner layout directly.
     */
    public View layoutV;
    private final ImageView arrayV;
    private final TextView tipsV;

    public MagRefreshHeader(Context context) {
        super(context);
        inflate(context, R.layout.mag_refresh_header, this);
        layoutV = findViewById(R.id.layout);
        arrayV = findViewById(R.id.array);
        tipsV = findViewById(R.id.tips);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public void onMove(int height, int refreshHeight) {
        // At or past refreshHeight the tip asks to release; for example, 120 against 100 shows the
        // release text.
        tipsV.setText(height >= refreshHeight ? "松开刷新" : "下拉刷新");
    }

    @Override
    public void onRefreshing() {
        arrayV.setImageResource(R.drawable.pull_refresh_loading_anim);
        // The drawable is set first, then started only if the resource is an AnimationDrawable.
        if (arrayV.getDrawable() instanceof AnimationDrawable) ((AnimationDrawable) arrayV.getDrawable()).start();
        tipsV.setText("加载中...");
    }

    @Override
    public void onReset() {
        // The loading animation is stopped before the image is replaced, so it does not keep
        // running.
        if (arrayV.getDrawable() instanceof AnimationDrawable) ((AnimationDrawable) arrayV.getDrawable()).stop();
        arrayV.setImageResource(R.drawable.pull_down1);
        tipsV.setText("下拉刷新");
    }
}

/*
 * Shows every picture of a set as a four-column grid of square thumbnails and returns the index of
 * the tapped one. The pictures arrive as a JSON string in the "pics" extra and are parsed into
 * GalleryBean.ListBean entries. A tap sets RESULT_OK with an int "position" extra and finishes, so
 * the caller reads the index in onActivityResult.
 */
package net.duohuo.magappx.picspecial;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.picspecial.bean.GalleryBean;

import java.util.List;

/**
 * 图集缩略图，点一张回到图集的那一页（结果 "position"）
 */
public class ThumbnailActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(4);
        // Each cell side is a quarter of the display width, so four cells fill a row; a
        // 1080-pixel-wide display gives 270-pixel squares.
        int size = IUtil.getDisplayWidth() / 4;
        List<GalleryBean.ListBean> pics = SafeJsonUtil.parseList(getIntent().getStringExtra("pics"), GalleryBean.ListBean.class);
        for (int i = 0; i < pics.size(); i++) {
            FrescoImageView image = new FrescoImageView(this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            grid.addView(image, params);
            // An entry without a pic still adds an empty cell, so grid positions keep matching
            // list indexes.
            if (pics.get(i).getPic() != null) image.loadView(pics.get(i).getPic().getUrl(), R.color.image_def);
            // Copied into a final local so each click lambda reports its own index.
            final int position = i;
            image.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent().putExtra("position", position));
                finish();
            });
        }
        // The grid is wrapped in a ScrollView so sets taller than the screen can scroll.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(grid);
        // The scroll view is added to the layout's container only after setContentView, because
        // findViewById needs the content to be inflated first.
        setContentView(R.layout.activity_info_container);
        ((ViewGroup) findViewById(R.id.container)).addView(scroll);
        setTitle("全部图片");
    }
}

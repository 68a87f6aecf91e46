/*
 * Shows the first four Pic entries of a list as square cells, each with a play mark when the
 * picture has a video URL. Each cell carries its Pic as a tag, and tapping a cell opens
 * LookPictureActivity with the adapter's full raw list and the tapped picture's index in it.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindViews;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.LookPictureActivity;
import net.duohuo.magappx.common.base.GridPageAdapter;
import net.duohuo.magappx.common.dataview.model.Pic;

public class PicGridDataView extends DataView<List<Pic>> implements View.OnClickListener{



    @BindViews({R.id.pic1,R.id.pic2,R.id.pic3,R.id.pic4})
    FrescoImageView[] picVs;

    @BindViews({R.id.play1,R.id.play2,R.id.play3,R.id.play4})
    ImageView[] plays;


    /**
     * Cells per row, used only for sizing; the view still has four cells.
     */
    private int column = 3;

    public PicGridDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.data_view_pic_grid_for_list,null));

        // One 5dp gap sits between each pair of columns; at 1080px and density 3 that gives (1080
        // - 30) / 3 = 350 px per square cell.
        int margin = (column - 1) *5;
        int imageWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context,margin)) / column;
        for (FrescoImageView  frescoImageView : picVs) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frescoImageView.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageWidth;
            frescoImageView.setOnClickListener(this);
            frescoImageView.setLayoutParams(layoutParams);

        }


    }

    @Override
    public void bindView(List<Pic> list) {
        for (int i = 0; i < picVs.length; i++) {
            FrescoImageView imageView = picVs[i];
            ImageView play = plays[i];
            // A null list, or one with fewer than four entries, leaves the extra cells invisible
            // but still taking space.
            if(list != null && list.size() > i){
                Pic pic = list.get(i);
                imageView.loadView(pic.getUrlSmall(),R.color.image_def);
                play.setVisibility(TextUtils.isEmpty(pic.getVideoUrl())?View.GONE:View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);

                imageView.setTag(pic);
            }else {
                // Clearing the tag makes a tap on a hidden cell do nothing in onClick.
                imageView.setTag(null);
                imageView.setVisibility(View.INVISIBLE);
                play.setVisibility(View.INVISIBLE);
            }
        }


    }

    @Override
    public void onClick(View v) {
        Pic pic  = (Pic) v.getTag();
        if(pic == null){
            return;
        }

        // The adapter must be a GridPageAdapter, and its raw list must be an ArrayList for the
        // cast below, or a ClassCastException follows.
        GridPageAdapter gridPageAdapter = (GridPageAdapter) getAdapter();
        List<Pic> picList =  (List<Pic>) gridPageAdapter.getRawList();
        if(picList == null){
            return;
        }

        // indexOf compares with equals, so a Pic that is not in the list gives -1.
        int position = picList.indexOf(pic);
        Intent intent = new Intent(context, LookPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("picList",(ArrayList)picList);
        intent.putExtras(bundle);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
}

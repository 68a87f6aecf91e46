/*
 * Shows one square photo cell sized for three columns; tapping it opens a viewer over every photo
 * in the same adapter. The constructor inflates and sizes the image, bindView loads the item's
 * URL, and click gathers the adapter's items and starts the viewer at this cell's position.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.LookPicDesActivity;
import net.duohuo.magappx.circle.business.model.GridViewPhotoItem;

public class GridViewPhotoDataView extends DataView<GridViewPhotoItem>{
    @BindView(R.id.pic)
    FrescoImageView pic;
    GridViewPhotoItem photoItem = null;

    public GridViewPhotoDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.photo_shop_item, null));
        // With a 1080px screen where 20dp is 60px, each cell is (1080 - 60) / 3 = 340px square.
        int w = (IUtil.getDisplayWidth() - IUtil.dip2px(context,20)) / 3;
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) pic.getLayoutParams();
        layoutParams.height = w;
        layoutParams.width = w;
        pic.setWidthAndHeight(w, w);
        pic.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(GridViewPhotoItem obj) {
        photoItem = obj;
        pic.loadView(photoItem.getPicUrl(),R.color.image_def);
    }

    @OnClick(R.id.pic)
    public void click(){
        List<GridViewPhotoItem> picList = new ArrayList<>();
        // Each adapter value is cast to TypeBean and its data to GridViewPhotoItem, so any other
        // entry type fails here.
        for (int i = 0; i < getAdapter().getCount(); i++) {
            picList.add((GridViewPhotoItem) ((TypeBean) getAdapter().getValues().get(i)).data);
        }
        Intent intent = new Intent(context, LookPicDesActivity.class);
        // Carried as a Serializable extra, so the list's items must be serializable too.
        intent.putExtra("picList", (Serializable) picList);
        intent.putExtra("position", getPosition());
        context.startActivity(intent);
        // The zoom transition applies only when the context is an Activity.
        if(context instanceof Activity){
            ((Activity)context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }

    @Override
    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context,msg);
    }

}

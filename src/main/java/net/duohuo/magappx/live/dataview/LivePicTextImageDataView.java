/*
 * Shows one picture entry in a live broadcast's picture-and-text list. The constructor inflates
 * the picture row layout and sets the picture's height, and it relies on setView having already
 * bound picV. bindView loads the image address from the entry's "data" key and shows the bottom
 * spacer only on the last entry of a group. Tapping the picture calls toDetial, which opens
 * PhotoPagerActivity on that single image.
 */
package net.duohuo.magappx.live.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;

public class LivePicTextImageDataView extends DataView<JSONObject> {


    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.bottom_space)
    View bottomV;
    @BindView(R.id.top_space)
    View topV;

    public LivePicTextImageDataView(Context context){
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_pictext_pic, null));
        ViewGroup.LayoutParams laypanams = picV.getLayoutParams();
        // Keeps a 310:183 width-to-height ratio over the display width minus 65dp, using integer
        // arithmetic. For example, on a 1080px-wide screen where dip2px returns 195, the height is
        // (1080-195)*183/310 = 161955/310 = 522.
        laypanams.height = (IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 65)) * 183 / 310;
        picV.setControllerListener(new GifsControllerListener(picV, context));
        picV.setLayoutParams(laypanams);
        picV.setAnim(true);
    }


    @Override
    public void bindView(JSONObject data) {
        picV.loadView(SafeJsonUtil.getString(data,"data"), R.color.image_def);
        // Picture rows never show the top spacer, whatever their position in the group.
        topV.setVisibility(View.GONE);

        // "islast" is the flag that LivePicTextFragment's data builder puts on the final item of
        // each content group, so the spacer separates groups.
        if (SafeJsonUtil.getBoolean(data,"islast")) {
            bottomV.setVisibility(View.VISIBLE);
        } else {
            bottomV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.pic)
    public void toDetial(View view) {
        // The pager gets a one-element array, so index 0 below always points at this picture.
        String[] images = {SafeJsonUtil.getString(getData(),"data")};
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("pics", images);
        int index = 0;
        intent.putExtra("index", index);
        context.startActivity(intent);
        // The zoom transition is applied only when the context is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }
}

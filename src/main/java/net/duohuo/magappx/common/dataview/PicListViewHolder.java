/*
 * Binds one staggered-grid picture card. After the base class fills the card, it paints the
 * content box on a dark background and sets the text colours. For entries whose _type is not
 * "pic_ad", it also colours the author name by VIP status, and it shows the applaud count and
 * icon. The views come from PicListViewHolder_ViewBinding, and the constructor already relies on
 * them being bound.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.StaggeredViewHolder;
import net.duohuo.magappx.common.util.ShapeUtil;

public class PicListViewHolder extends StaggeredViewHolder {
    @BindView(R.id.view_box)
    View viewBoxV;

    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.click)
    TextView clickV;

    @BindView(R.id.applaud_layout)
    LinearLayout applaudV;

    @BindView(R.id.applaud_icon)
    ImageView applaudIconV;

    @BindView(R.id.content_box)
    ViewGroup contentBoxV;

    @BindView(butterknife.R.id.title)
    TextView titleV;

    @BindView(R.id.des)
    TextView desV;

    /**
     * viewBoxV is read right after super returns, so the view binding must have run inside the
     * superclass constructor, or this call gets null; dip2px of 0 gives 0 px whatever the density.
     */
    public PicListViewHolder(Context context) {
        super(context,3);
        //设置边框颜色和值
        ShapeUtil.shapeRect(viewBoxV, IUtil.dip2px(mcontext, 0), "#000000");
    }


    @Override
    public void bindValue(JSONObject dataItem, int index) {
        // The base bind runs first so that the colours set below override whatever it applied.
        super.bindValue(dataItem, index);
        // Any exception in the styling steps is caught and dropped, so it does not leave
        // bindValue.
        try {
            //边框背景
            ShapeUtil.shapeRect(contentBoxV, IUtil.dip2px(mcontext, 10), "#161616");
            titleV.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            //简介
            desV.setTextColor(ContextCompat.getColor(mcontext, R.color.mark_50));
            // Ad entries skip this block and keep whatever content, name and count colours they
            // already have.
            if (!"pic_ad".equals(SafeJsonUtil.getString(dataItem,"_type"))) {
                contentV.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
                boolean is_vip = "1".equals(SafeJsonUtil.getString(dataItem, "user.is_vip"));
                String  vip_name_color = SafeJsonUtil.getString(dataItem, "user.vip_name_color");
                // VIP authors (user.is_vip equal to "1") get the colour string from
                // user.vip_name_color; everyone else gets white at alpha 0x66, about 40% opacity.
                nameV.setTextColor(is_vip?SafeJsonUtil.parseColor(vip_name_color):Color.parseColor("#66ffffff"));
                clickV.setTextColor(ContextCompat.getColor(mcontext, R.color.grey_shallow));
            }

        }catch (Exception e){

        }

    }

    @Override
    protected void bindApplaudView(JSONObject dataItem) {
            // A count below 1 shows the word 赞 instead of a number: a count of 0 gives 赞, and 12
            // gives "12".
            clickV.setText(SafeJsonUtil.getInteger(dataItem,"applaud_count")<1?"赞":""+SafeJsonUtil.getInteger(dataItem,"applaud_count"));
            // The filled icon marks entries the user has applauded (is_applaud true); all others
            // get the grey icon.
            applaudIconV.setImageResource(SafeJsonUtil.getBoolean(dataItem,"is_applaud")?R.drawable.photo_action_like_f:R.drawable.photo_action_like_grey_n);

    }
}

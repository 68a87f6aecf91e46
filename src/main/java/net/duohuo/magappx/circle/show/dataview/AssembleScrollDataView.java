/*
 * Shows a list of items as a horizontal row of chips inside labelBoxV, hiding the whole box when
 * the list is null or empty. bindView reuses existing children and inflates new ones only when the
 * list is longer than the row. It hides any leftover children. String items become images loaded
 * from a URL, and TagBean items become text labels with an icon and a click action. The
 * constructor's type picks the chip height and the right-edge shadow gradient. Colour setters take
 * effect on the next bindView call.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.TagBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.ShapeUtil;

public class AssembleScrollDataView extends DataView<List<? extends Object>>{

    /**
     * Type constants for the constructor: FLOW_WHITE and FLOW_BLACK give 20dp chips with a white
     * or black right shadow; any other value, NORMAL included, gives 26dp chips with a white
     * shadow.
     */
    public static final int NORMAL = 1;
    public static final int FLOW_WHITE = 2;
    public static final int FLOW_BLACK = 3;
    @BindView(R.id.label_box)
    LinearLayout labelBoxV;
    @BindView(R.id.shadow_right)
    View shadowRightV;
    @BindView(R.id.assemble_box)
    View assembleBoxV;
    private LayoutInflater mLayoutInflater;
    /**
     * Chip height in pixels, fixed in the constructor and applied to every image or label on each
     * bind.
     */
    private int height;
    /**
     * Both colours are read on every bindView, so changing them affects only chips bound
     * afterwards, not those already shown.
     */
    int backgroundColor;
    int textColor;

    public AssembleScrollDataView(Context context, View view) {
        this(context,view,NORMAL);
    }

    public AssembleScrollDataView(Context context, View view,int type) {
        super(context, view);
        mLayoutInflater = LayoutInflater.from(context);
        backgroundColor = Color.parseColor("#F5F5F5");
        textColor = Color.parseColor("#999999");
        if(type == FLOW_WHITE){
            height = IUtil.dip2px(context,20);
            ShapeUtil.shapeRectShadow(shadowRightV,"#0FFFFFFF","#FFFFFFFF", GradientDrawable.Orientation.LEFT_RIGHT);
        }else if(type == FLOW_BLACK){
            height = IUtil.dip2px(context,20);
            ShapeUtil.shapeRectShadow(shadowRightV,"#0F000000","#FF000000", GradientDrawable.Orientation.LEFT_RIGHT);
        }else{
            height = IUtil.dip2px(context,26);
            ShapeUtil.shapeRectShadow(shadowRightV,"#0FFFFFFF","#FFFFFFFF", GradientDrawable.Orientation.LEFT_RIGHT);
        }

    }

    /**
     * Replaces the right-edge gradient with the given colour strings, still fading left to right.
     */
    public void setShadow(String start,String end){
        ShapeUtil.shapeRectShadow(shadowRightV,start,end, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void bindView(List<? extends Object> list) {
        // A null or empty list hides the container and returns early, leaving the existing
        // children untouched for later reuse.
        if(list == null || list.size() == 0){
            assembleBoxV.setVisibility(View.GONE);
            return;
        }
        assembleBoxV.setVisibility(View.VISIBLE);

        // Reuse example: with 5 children and a list of 3, children 0 to 2 are rebound and 3 to 4
        // are hidden below; with a list of 7, all 5 are rebound and 2 more are inflated.
        for (int i = 0; i < list.size(); i++) {
            View imageV;
            if(i < labelBoxV.getChildCount()){
                imageV = labelBoxV.getChildAt(i);
            }else {
                // Inflating with a null root ignores the layout's root layout parameters, so
                // addView gives the chip the LinearLayout defaults.
                imageV = mLayoutInflater.inflate(R.layout.data_view_assemble_scroll,null);
                labelBoxV.addView(imageV);
            }
            imageV.setVisibility(View.VISIBLE);
            FrescoImageView pic = imageV.findViewById(R.id.pic);
            TextView name = imageV.findViewById(R.id.name);
            // Colour and background are reapplied each time because a reused child may still carry
            // settings from an earlier bind.
            name.setTextColor(getTextColor());
            ShapeUtil.shapeRect(name,IUtil.dip2px(context,25),getBackgroundColor());
            Object object = list.get(i);
            // A String is taken as an image URL passed through API.fixUrl; clearing the listener
            // stops a child that earlier showed a TagBean from still navigating.
            if(object instanceof String){
                pic.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
                layoutParams.height = height;
                pic.setLayoutParams(layoutParams);
                FrescoResizeUtil.loadPic(pic, API.fixUrl((String) list.get(i)));
                imageV.setOnClickListener(null);
            }else if(object instanceof TagBean){
                pic.setVisibility(View.GONE);
                name.setVisibility(View.VISIBLE);
                TagBean bean = (TagBean) object;
                // The icon depends on the tag type; for any other type, a reused label keeps
                // whatever left drawable it already had.
                if(bean.getType() == TagBean.TYPE_CIRCLE_NAME){
                    setDrawableLeft(name,R.drawable.share_icon_source);
                }else if(bean.getType() == TagBean.TYPE_CIRCLE_LOCATION){
                    setDrawableLeft(name,R.drawable.icon_share_post_location_f);
                }else if(bean.getType() == TagBean.TYPE_CIRCLE_COLLECTION){
                    setDrawableLeft(name,R.drawable.icon_informationlist_collection);
                }
                ViewGroup.LayoutParams layoutParams = name.getLayoutParams();
                layoutParams.height = height;
                name.setLayoutParams(layoutParams);
                name.setText(bean.getName());
                // The bean is stored as the view's tag so the click handler reads the bean from
                // the latest bind, not one captured earlier.
                imageV.setTag(bean);
                imageV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TagBean bean = (TagBean) v.getTag();
                        // Location tags open the map screen with coordinates parsed by
                        // SafeJsonUtil.getDouble, the tag name as title and isWatching set; every
                        // other tag type follows its link through UrlScheme.
                        if(bean.getType() == TagBean.TYPE_CIRCLE_LOCATION){
                            Intent intent = new Intent(context, ChatMapActivity.class);
                            //进入定位地图
                            intent.putExtra("latitude", SafeJsonUtil.getDouble(bean.getLat()));
                            intent.putExtra("longitude", SafeJsonUtil.getDouble(bean.getLng()));
                            intent.putExtra("title", bean.getName());
                            intent.putExtra("isWatching", true);
                            context.startActivity(intent);
                        }else {
                            UrlScheme.toUrl(context,bean.getLink());
                        }
                    }
                });
            }
        }
        // Surplus children are hidden, not removed, so a longer list on a later bind can reuse
        // them without inflating.
        for (int i = list.size(); i < labelBoxV.getChildCount(); i++) {
            labelBoxV.getChildAt(i).setVisibility(View.GONE);
        }
    }

    private void setDrawableLeft(TextView nameV, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // setCompoundDrawables draws using the drawable's own bounds, so a 12dp square is set
        // first or the icon would not be sized.
        drawable.setBounds(0, 0, IUtil.dip2px(context,12),  IUtil.dip2px(context,12));
        nameV.setCompoundDrawables(drawable, null, null, null);
    }
}

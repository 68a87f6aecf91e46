/*
 * Renders a JSON array of shortcut entries as a row of icon-and-title items inside boxV, and each
 * item opens its jump_url through UrlScheme when tapped. Callers may switch on darkMode and
 * darkModeWithBg before binding; the flags only steer the styling applied in bindView and are
 * never cleared.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.ShapeUtil;

/**
 * 快速导航dataview
 *
 */

public class CircleQuickToolDataView extends DataView<JSONArray> {


    @BindView(R.id.box)
    LinearLayout boxV;
    /**
     * Set by darkMode; when true, bindView gives each item a white 32dp rounded background and
     * grey_dark text.
     */
    boolean isDarkMode;
    /**
     * Read only inside the isDarkMode branch, so on its own it changes nothing.
     */
    boolean isDarkModeWithBg;

    public CircleQuickToolDataView(Context context ) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.view_circle_quick_tool,null));
    }

    /**
     * Only affects items built by later bindView calls; items already shown keep their old
     * styling.
     */
    public  void darkMode(){
        this.isDarkMode = true ;
    }
    public  void darkModeWithBg(){
        this.isDarkModeWithBg = true ;
    }



    @Override
    public void bindView(JSONArray data) {
        // boxV is cleared first, so binding again shows each entry once; a
        // null array throws here.
        boxV.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final JSONObject jo = SafeJsonUtil.getJSONObjectFromArray(data,i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_circle_quick_tool,null);
            boxV.addView(view);
            View layout = view.findViewById(R.id.layout);
            FrescoImageView  icon = view.findViewById(R.id.icon);
            icon.loadView(SafeJsonUtil.getString(jo,"pic_url"));
            TextView text = view.findViewById(R.id.text);
            text.setText(SafeJsonUtil.getString(jo,"title"));
            // Example: with both flags set, the white style is applied and then overwritten by the
            // translucent #66FFFFFF background and grey_shallow text; with neither set, the item
            // layout keeps its own styling.
            if(isDarkMode){
                ShapeUtil.shapeRect(layout,IUtil.dip2px(getContext(),32),"#FFFFFF");
                text.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
                 if(isDarkModeWithBg){
                     ShapeUtil.shapeRect(layout,IUtil.dip2px(getContext(),32),"#66FFFFFF");
                     text.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_shallow));
                 }

            }



            // Each listener holds its own entry jo, so a tap opens the link of the item that was
            // tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlScheme.toUrl(getContext(),SafeJsonUtil.getString(jo,"jump_url"));

                }
            });

        }

    }



}

/*
 * Builds a row of equal-width menu buttons from a JSON array. Each entry's "name" becomes a
 * centered TextView. Tapping a button either shows the entry's "sub_button" items in a popup above
 * it or passes the entry's "link" to UrlScheme.toUrl. Calling setData again rebuilds the whole
 * row.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;

/**
 * 服务号底部菜单:无子菜单的直接打开链接,有子菜单(sub_button)的弹出子菜单
 */
public class CustomMenuView extends LinearLayout {

    public CustomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(JSONArray menus) {
        // Earlier buttons are cleared first, so a second call replaces the row instead of
        // appending to it.
        removeAllViews();
        for (int i = 0; i < menus.size(); i++) {
            final JSONObject menu = SafeJsonUtil.getJSONObjectFromArray(menus, i);
            final TextView textView = new TextView(getContext());
            textView.setText(SafeJsonUtil.getString(menu, "name"));
            textView.setGravity(Gravity.CENTER);
            textView.setMinHeight(getResources().getDimensionPixelSize(android.R.dimen.app_icon_size));
            textView.setOnClickListener(v -> {
                JSONArray subs = SafeJsonUtil.getJSONArray(menu, "sub_button");
                if (subs != null && subs.size() > 0) {
                    // The width is read at tap time, after layout, so the popup gets the button's
                    // real measured width.
                    new CustomMenuPopupWindow(getContext(), subs, textView.getWidth()).showAbove(textView);
                } else {
                    UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(menu, "link"));
                }
            });
            // A width of 0 with weight 1 splits the row equally. For example, three menus each
            // take a third of the width.
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}

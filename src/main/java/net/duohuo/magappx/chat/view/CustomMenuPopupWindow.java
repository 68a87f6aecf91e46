/*
 * Vertical popup that lists a service-account submenu from a JSON array. Each entry shows its
 * name, and a tap closes the popup and opens its link through UrlScheme. showAbove places the
 * popup directly over an anchor view.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.DimenUtils;

/**
 * 服务号菜单的子菜单
 */
public class CustomMenuPopupWindow extends PopupWindow {

    public CustomMenuPopupWindow(final Context context, JSONArray items, int width) {
        super(new LinearLayout(context), width, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout root = (LinearLayout) getContentView();
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = DimenUtils.dip2px(context, 12);
        // One TextView per array element; an empty array gives an empty popup.
        for (int i = 0; i < items.size(); i++) {
            final JSONObject item = SafeJsonUtil.getJSONObjectFromArray(items, i);
            TextView textView = new TextView(context);
            textView.setText(SafeJsonUtil.getString(item, "name"));
            textView.setPadding(pad, pad, pad, pad);
            textView.setOnClickListener(v -> {
                dismiss();
                // The link is read at click time from the item the lambda captured.
                UrlScheme.toUrl(context, SafeJsonUtil.getString(item, "link"));
            });
            root.addView(textView);
        }
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showAbove(View anchor) {
        // Measured first because the popup is not laid out yet, and its height is needed for the
        // offset.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Moves the popup up by the anchor height plus its own height so its bottom meets the
        // anchor's top, e.g. anchor 48 and popup 200 give y -248.
        showAsDropDown(anchor, 0, -anchor.getHeight() - getContentView().getMeasuredHeight());
    }
}

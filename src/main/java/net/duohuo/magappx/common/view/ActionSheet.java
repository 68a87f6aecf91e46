/*
 * Builds a dialog anchored at the bottom of the screen, listing rows followed by a separate cancel
 * row. Items are added before show. Each string row's tag holds its running index as text, and
 * each object row's tag holds the object itself; onClick turns that tag into the value the
 * listener receives, then closes the sheet. show builds a new dialog on each call and re-attaches
 * the same item container, so a sheet can be shown again. dismiss and the dialog's dismiss
 * listener both clear the dialog field, so the dialog is closed only once.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.dataview.model.ActionItem;

/**
 * 底部弹出的操作列表; 文字项以它在列表中的序号(含之前加入的头部)回调, 对象项(ActionItem 及带 name 的 bean)显示其 name 并回调对象本身
 */
public class ActionSheet implements View.OnClickListener {

    public interface OnActionClickListener<T> {
        void onAction(T selected);
    }

    Context context;
    Dialog dialog;
    LinearLayout itemBox;
    List<View> itemViews = new ArrayList<>();
    /**
     * Raw type: the listener gets either an Integer index or the item object, so the caller casts
     * according to the kind of items it added.
     */
    OnActionClickListener listener;

    public ActionSheet(Context context) {
        this.context = context;
        itemBox = new LinearLayout(context);
        itemBox.setOrientation(LinearLayout.VERTICAL);
    }

    public void setItems(String... items) {
        setItems(Arrays.asList(items), false);
    }

    public void setItems(String item, boolean warn) {
        setItems(Arrays.asList(item), warn);
    }

    public void setItems(List items) {
        setItems(items, false);
    }

    /**
     * @param warn 最后一项用红色
     */
    public void setItems(List items, boolean warn) {
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            // Non-string items are converted with fastjson; if that gives a JSON object, its name
            // field becomes the label, otherwise the item's text form is used.
            Object json = o instanceof String ? o : JSON.toJSON(o);
            TextView v = textItem(json instanceof JSONObject ? ((JSONObject) json).getString("name") : String.valueOf(o));
            if (warn && i == items.size() - 1) v.setTextColor(Color.RED);
            // The index is itemViews.size() before adding, so it counts all earlier rows,
            // including views from addItemView: with one header row and string items A and B, they
            // report 1 and 2.
            v.setTag(o instanceof String ? itemViews.size() + "" : o);
            v.setOnClickListener(this);
            addItemView(v);
        }
    }

    public void setListItems(List<ActionItem> items) {
        setItems(items, false);
    }

    private TextView textItem(String text) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTextSize(16);
        v.setTextColor(Color.parseColor("#333333"));
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(Color.WHITE);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, IUtil.dip2px(context, 50)));
        return v;
    }

    /**
     * Views added here count toward the indexes of later string rows but get no click handler from
     * this class.
     */
    public void addItemView(View view) {
        itemViews.add(view);
        itemBox.addView(view);
    }

    /**
     * Indexes cover every added row, custom views included, but not the cancel row.
     */
    public View getiTtem(int index) {
        return itemViews.get(index);
    }

    public int getItemCount() {
        return itemViews.size();
    }

    public void update() {
        itemBox.requestLayout();
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // Nothing is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) return;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#f1f1f1"));
        // The item container outlives each dialog, so it is detached from the previous dialog's
        // root before joining the new one.
        if (itemBox.getParent() != null) ((LinearLayout) itemBox.getParent()).removeView(itemBox);
        root.addView(itemBox);
        TextView cancel = textItem("取消");
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = IUtil.dip2px(activity, 8);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // A close not started by dismiss() reaches only this listener; it clears the field so
        // later dismiss calls do nothing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog != null) {
                    dialog = null;
                    dismiss();
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            // The field is cleared before closing, so the dismiss listener then sees null and does
            // not call dismiss again.
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        Object selected = v.getTag();
        // String tags are the indexes written by setItems; a null or non-numeric tag falls back to
        // the row's position in itemViews.
        if (selected == null || selected instanceof String) {
            try {
                selected = Integer.parseInt(String.valueOf(v.getTag()));
            } catch (Exception e) {
                selected = itemViews.indexOf(v);
            }
        }
        if (listener != null) {
            listener.onAction(selected);
        }
        // The sheet closes after every selection, once the listener has run.
        dismiss();
    }
}

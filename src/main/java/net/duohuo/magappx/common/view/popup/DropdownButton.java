/*
 * Shows the selected option's name with a ▾ marker. On click it opens a modal ListPopupWindow,
 * anchored to itself, that lists every option's name. Picking a row closes the popup, updates the
 * label and passes the index to the listener; setData updates the label without notifying.
 */
package net.duohuo.magappx.common.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import net.duohuo.magappx.common.dataview.model.DropBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选按钮: 显示当前选项名, 点击弹出选项列表, 选中后回调位置
 */
public class DropdownButton extends LinearLayout {

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position);
    }

    private final TextView textV;
    private List<DropBean> data = new ArrayList<>();
    private OnDropItemSelectListener listener;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textV = new TextView(context);
        textV.setTextSize(14);
        textV.setTextColor(0xff333333);
        textV.setCompoundDrawablePadding(6);
        // Until data with a valid selection arrives, only the marker shows.
        textV.setText("▾");
        addView(textV, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> showList());
    }

    public void setData(List<DropBean> data) {
        setData(data, 0);
    }

    public void setData(List<DropBean> data, int selected) {
        // A null list becomes an empty one, so select and showList never see null; a non-null list
        // is stored by reference.
        this.data = data == null ? new ArrayList<>() : data;
        select(selected);
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        // Out-of-range positions are ignored and the old label stays; for example, setData with an
        // empty list keeps the previous text.
        if (position >= 0 && position < data.size()) textV.setText(data.get(position).getName() + " ▾");
    }

    private void showList() {
        // An empty list opens no popup.
        if (data.isEmpty()) return;
        List<String> names = new ArrayList<>();
        // Names are read from data each time the popup opens, so later changes to the list show on
        // the next click.
        for (DropBean b : data) names.add(b.getName());
        // A new popup is built on every click.
        ListPopupWindow pop = new ListPopupWindow(getContext());
        pop.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        pop.setAnchorView(this);
        pop.setModal(true);
        pop.setOnItemClickListener((parent, view, position, id) -> {
            pop.dismiss();
            select(position);
            if (listener != null) listener.onDropItemSelect(position);
        });
        pop.show();
    }
}

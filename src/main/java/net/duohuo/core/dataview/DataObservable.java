/*
 * Keeps each DataView that has shown this bean, once per view, so that notifyChange makes every
 * one of them rebind it.
 */
package net.duohuo.core.dataview;

import java.util.ArrayList;
import java.util.List;

/**
 * 可被观察的数据基类：显示它的 DataView 在 notifyChange 时重新显示
 */
public class DataObservable {

    private transient List<DataView> views = new ArrayList<>();

    void addView(DataView view) {
        if (!views.contains(view)) views.add(view);
    }

    public void notifyChange() {
        for (DataView view : views) view.notifyChange();
    }
}

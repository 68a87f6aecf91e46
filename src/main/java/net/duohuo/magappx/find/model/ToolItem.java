/*
 * Tool entry data whose DataChange base keeps a list of DataViews to refresh when notifyChange is
 * called. The nested EditState uses the same mechanism for the edit flag.
 */
package net.duohuo.magappx.find.model;

import net.duohuo.core.dataview.DataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具条目；isAdd 表示已加入我的工具
 */
public class ToolItem extends DataChange {
    public String title;
    public String pic;
    public String picId;
    public String link;
    public String marking;
    public boolean isAdd;

    /**
     * 编辑状态，所有工具格子共用
     */
    public static class EditState extends DataChange {
        public boolean isEdit;
    }
}

class DataChange {
    /**
     * Transient, so serialization of the item skips the listener list.
     */
    private transient List<DataView> callBacks = new ArrayList<>();

    public void registerDataChangeCallBack(DataView dataView) {
        // Registering the same view twice adds it only once.
        if (!callBacks.contains(dataView)) callBacks.add(dataView);
    }

    public void unRegisterDataChangeCallBack(DataView dataView) {
        callBacks.remove(dataView);
    }

    public void notifyChange() {
        // Iterating a copy lets a view unregister during its callback without a
        // ConcurrentModificationException.
        for (DataView dataView : new ArrayList<>(callBacks)) {
            dataView.notifyChange();
        }
    }
}

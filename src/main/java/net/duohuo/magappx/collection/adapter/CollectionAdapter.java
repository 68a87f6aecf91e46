/*
 * Extends the paged recycler adapter with two queries over its loaded JSON items. Each query picks
 * item ids by the item's is_collect flag.
 */
package net.duohuo.magappx.collection.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.DataPageRecycleAdapter;

public  abstract  class  CollectionAdapter extends DataPageRecycleAdapter {
    public CollectionAdapter(Context viewContext, String url) {
        super(viewContext, url);
    }

    /**
     * Returns, in list order, the ids of items whose is_collect is neither 1 nor -1. For example,
     * items with values 0, 1 and -1 yield only the first id. The scan covers only pages already
     * loaded.
     */
    public List<String> getSelectId(){
        List<String> result = new ArrayList<>();
        for (int i = 0; i < vaules.size(); i++) {
            JSONObject json = (JSONObject) vaules.get(i);
            int is_collect = SafeJsonUtil.getInteger(json, "is_collect");
            if (is_collect!=1&&is_collect!=-1){
                result.add(SafeJsonUtil.getString(json,"id"));
            }
        }
        return  result;
    }

    /**
     * Collects the ids of items ticked for adding (is_collect -1).
     */
    public List<String> getAddId(){
        // Scans the same loaded list as getSelectId, so an item is returned by at most one of the
        // two methods.
        List<String> result = new ArrayList<>();
        for (int i = 0; i < vaules.size(); i++) {
            JSONObject json = (JSONObject) vaules.get(i);
            if (SafeJsonUtil.getInteger(json, "is_collect") == -1){
                result.add(SafeJsonUtil.getString(json,"id"));
            }
        }
        return  result;
    }

}

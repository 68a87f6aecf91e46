/*
 * Turns each JSON object in an array into a typed bean and a matching DataView from
 * TypeBeanRegister, both chosen by its "_type" value, and appends the filled views to a ViewGroup.
 */
package net.duohuo.magappx.common.dataview;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBeanRegister;

public class DataViewUtil {


    public static void addView(ViewGroup viewGroup, JSONArray array){
        if(array==null||array.size()==0){
            return;
        }
        for (int i=0;i<array.size();i++){
            JSONObject object =array.getJSONObject(i);
            String type = object.getString("_type");
            Class beanType =TypeBeanRegister.instance().getType(type);
            DataView view = TypeBeanRegister.instance().buildView(viewGroup.getContext(),type);
            // An entry whose type lacks a registered bean class or view is skipped. Each view is
            // attached to viewGroup before it gets its data.
            if(beanType!=null&&view!=null){
                Object bean = JSON.parseObject(object.toJSONString(), beanType);
                view.addToView(viewGroup);
                view.setData(bean);
            }
        }
    }




}

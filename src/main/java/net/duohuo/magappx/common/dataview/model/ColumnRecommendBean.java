/*
 * Holds one column recommendation module: a list type, a string of circle ids and the column
 * items, on top of whatever BaseModuleItem carries.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.specialcolumn.bean.ColumnListBean;

/**
 *专栏推荐
 */
public class ColumnRecommendBean extends BaseModuleItem{
	/**
	 * fastjson fills this from the "list_type" key. The other fields map by their own names.
	 */
	@JSONField(name = "list_type")
	private String listType;

	private String circle_ids;

	private List<ColumnListBean> items;

	public String getListType() {
		return listType;
	}

	public void setListType(String listType) {
		this.listType = listType;
	}


	public String getCircle_ids() {
		return circle_ids;
	}

	public void setCircle_ids(String circle_ids) {
		this.circle_ids = circle_ids;
	}

	public List<ColumnListBean> getItems() {
		return items;
	}

	public void setItems(List<ColumnListBean> items) {
		this.items = items;
	}
}

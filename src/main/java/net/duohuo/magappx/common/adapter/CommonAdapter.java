/*
 * Shows a JSONArray of JSONObjects as list rows. getView gets or reuses a row holder through
 * MagViewHolder.get with the fixed item layout, then hands the holder and the row's object to the
 * subclass's convert. clear and addAll change the array under a private lock, then call
 * notifyDataSetChanged.
 */
package net.duohuo.magappx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public abstract class CommonAdapter extends BaseAdapter {
	protected Context mContext;
	protected final int mItemLayoutId;
	private final Object lock = new Object();
	protected LayoutInflater mInflater;
	/**
	 * The caller's array is stored by reference, so clear and addAll also change the array that
	 * was passed in.
	 */
	private final JSONArray sortItems;

	public CommonAdapter(Context context, JSONArray sortItems,int itemLayoutId) {
		this.mContext = context;
		this.sortItems = sortItems;
		this.mInflater = LayoutInflater.from(context);
		this.mItemLayoutId = itemLayoutId;
	}

	@Override
	public int getCount() {
		return sortItems.size();
	}

	@Override
	public JSONObject getItem(int position) {
		return sortItems.getJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are only positions, so an item's id shifts when items are cleared or added.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MagViewHolder viewHolder = getViewHolder(position, convertView,
				parent);
		convert(viewHolder, getItem(position));
		return viewHolder.getConvertView();
	}

	private MagViewHolder getViewHolder(int position, View convertView,
			ViewGroup parent) {

		return MagViewHolder.get(mContext, convertView, parent,
				mItemLayoutId, position);
	}



	public abstract void convert(MagViewHolder holder, JSONObject item);
	public void clear(){
		synchronized (lock) {
			sortItems.clear();

		}
		notifyDataSetChanged();
	}
	public void addAll(JSONArray array){
		// A null array is ignored and no redraw is requested.
		if(array==null){
			return;
		}
		synchronized (lock) {
			sortItems.addAll(array);
		}
		notifyDataSetChanged();
	}


}

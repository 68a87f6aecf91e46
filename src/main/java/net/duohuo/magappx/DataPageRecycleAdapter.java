/*
 * RecyclerView adapter whose items live in vaules and are filled page by page by a RecycleDataPage
 * wrapped around a Net request for the given URL. Request parameters, caching, progress and paging
 * calls are forwarded to that Net or data page. Subclasses create MagViewHolder instances, which
 * receive the adapter and their item in onBindViewHolder. addAll, remove and clear change the list
 * under one lock and send the matching change notifications. getLRecyclerViewAdapter lazily wraps
 * this adapter for the LRecyclerView library.
 */
package net.duohuo.magappx;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.cache.CachePolicy;

public abstract class DataPageRecycleAdapter extends RecyclerView.Adapter<DataPageRecycleAdapter.MagViewHolder> {

	/**
	 * Backing list for every position; getItemCount and binding read it directly.
	 */
	public List<Object> vaules = new ArrayList<>();
	/**
	 * Arbitrary values that holders or callers attach to the adapter through set and get.
	 */
	Map<String,Object> extras = new HashMap<>();
	Net net;

	RecycleDataPage dataPage;

	Context mcontext;

	LRecyclerViewAdapter lRecyclerViewAdapter;

	private final Object lock = new Object();

	public DataPageRecycleAdapter(Context context,String url) {
		this.mcontext = context;
		net = Net.url(url);
		net.showProgress(false);
		dataPage = new RecycleDataPage(net, this);
	}
	
	public DataPageRecycleAdapter(Context context,String url,Class clazz) {
		this.mcontext = context;
		net = Net.url(url);
		net.showProgress(false);
		dataPage = new RecycleDataPage(net, this,clazz);
	}


	/**
	 * Mirror of the request parameters that holds only meaningful values, since a null or empty
	 * string value is removed here though still passed to net.
	 */
	public HashMap<String, Object> params =  new HashMap<>();
	
	public void param(String key,Object value){
		net.param(key, value);
		if(value == null){
			params.remove(key);
			return;
		}
		if(value instanceof String && TextUtils.isEmpty((String) value)){
			params.remove(key);
		}else{
			params.put(key, value);
		}
	}

	public void setDataBuilder(DataPage.DataBuilder dataBuilder){
		dataPage.setDataBuilder(dataBuilder);
	}
	
	public  <M> void set(String key,M m){
		extras.put(key, m);
	}
	
	public <M> M get(String key){
		// Unchecked cast; asking for the wrong type throws ClassCastException where the result is
		// assigned.
		return (M) extras.get(key);
	}
	
	public void cache(){
		net.cache();
	}

	public void cache(CachePolicy cachePolicy){
		net.cache(cachePolicy);
	}
	
	public void singlePage() {
		dataPage.singlePage();
	}
	
	public void refresh() {
		dataPage.refresh();
	}
	
	public Boolean hasMore() {
		return dataPage.hasMore();
	}
	
	public void next() {
		dataPage.next();
	}

	public void hideProgress(){
		net.showProgress(false);
	}


	public void showProgress(){
		net.showProgress(true);
	}


	public void addOnLoadSuccessCallBack(
			DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack) {
		dataPage.addOnLoadSuccessCallBack(onLoadSuccessCallBack);
	}
	
	
	public void setTempOnLoadSuccessCallBack(
			DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack) {
		dataPage.setTempOnLoadSuccessCallBack(onLoadSuccessCallBack);
	}


	public void setOnLoadPageListener(DataPage.OnLoadPageListener onLoadPageListener) {
		dataPage.setOnLoadPageListener(onLoadPageListener);
	}

	@Override
	public abstract MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

	@Override
	public void onBindViewHolder(MagViewHolder holder, int position) {
		holder.setAdapter(this);
		holder.bindValue(vaules.get(position),position);

	}

	@Override
	public void onBindViewHolder(MagViewHolder holder, int position, List<Object> payloads) {
		// With payloads present nothing is rebound, so a partial change notification leaves the
		// holder's current content as it is.
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position);
		}
	}

	@Override
	public int getItemCount() {
		return vaules.size();
	}
	
	public abstract static class MagViewHolder<T> extends RecyclerView.ViewHolder{
		DataPageRecycleAdapter adapter;
		public MagViewHolder(View itemView) {
			super(itemView);
			// Binds the subclass's annotated views once, when the holder is created.
			ButterKnife.bind(this, itemView);
		}
		public void setAdapter(DataPageRecycleAdapter adapter){
			this.adapter = adapter;
		}
		public DataPageRecycleAdapter getAdapter(){
			return adapter;
		}

		public abstract void bindValue(T value,int position);
		
	}



	public void addAll(List list) {
		if(list == null){
			return;
		}
		int previousDataSize = vaules.size();
		// 多线程 List
		synchronized (lock) {
			vaules.addAll(list);
			// The inserted range starts at the old size; for example 10 items plus a page of 5
			// notifies positions 10 to 14.
			notifyItemRangeInserted(previousDataSize, list.size());
		}
	}

	public void remove(int position){
		// 多线程 List
		synchronized (lock) {
			// An out-of-range position is ignored, and no notifications are sent for it.
			if( position < vaules.size() && position >= 0 ){
				vaules.remove(position);
			} else {
				return;
			}
		}
		notifyItemRemoved(position);
		if (position != vaules.size()) {
			// Items after the removed one shift down by one, so they are rebound with their new
			// position; for example removing position 2 of 5 refreshes positions 2 and 3. Removing
			// the last item needs no range update.
			notifyItemRangeChanged(position, this.vaules.size()- position);
		}

	}

	public void clear() {
		// 多线程 List
		synchronized (lock) {
			vaules.clear();
		}
		// A full reset, because after clearing there are no positions left to describe.
		notifyDataSetChanged();
	}

	public LRecyclerViewAdapter getLRecyclerViewAdapter(){
		if(lRecyclerViewAdapter == null){
			lRecyclerViewAdapter = new LRecyclerViewAdapter(this){
				@Override
				public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
					// The detach callback is forwarded to the base wrapper only while an inner
					// adapter exists and only for this adapter's own holders.
					if(getInnerAdapter()!=null){
						if(holder instanceof MagViewHolder){
							super.onViewDetachedFromWindow(holder);
						}
					}
				}
			};
		}
		return lRecyclerViewAdapter;
	}
}

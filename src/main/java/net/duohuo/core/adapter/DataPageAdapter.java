/*
 * A BeanAdapter that owns a Net request for one URL and a DataPage paging that request into
 * itself. The constructors decide row typing: a registered type name gives both the parse Type and
 * the view through TypeBeanRegister, a Type plus DataView class registers that class under
 * "default", and the URL-only form leaves the type null. Most other methods forward to the request
 * or the DataPage; refresh and next turn the progress display off, while refreshWithLoading turns
 * it on.
 */
package net.duohuo.core.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Type;
import java.util.HashMap;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBeanRegister;
import net.duohuo.core.net.Loading;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.cache.CachePolicy;

public class DataPageAdapter extends BeanAdapter {
	Net netRequest;
	
	/**
	 * Separate from BeanAdapter's fragment, which is the one getView hands to DataViews.
	 */
	Fragment fragment;
	
	/**
	 * Mirrors only the non-null, non-empty parameter values set through param.
	 */
	public HashMap<String, Object> params = new HashMap<String, Object>() ; 

	DataPage dataPage;
	
	/**
	 * Changes the URL of the same request; paging state stays as it is until the next refresh.
	 */
	public void setUrl(String url){
		netRequest.setUrl(url);
	}
	public void setKeyName(String keyName){
		dataPage.setKey(keyName);
	}
	public DataPageAdapter(Activity context, String url,String type) {
		super(context, type);
		netRequest = Net.url(url);
		netRequest.showProgress(false);
		Type mtype = TypeBeanRegister.instance().getType(type);
		dataPage = new DataPage(netRequest, mtype, this);
	}
	
	public DataPageAdapter(Activity context, String url,String type,Fragment fragment) {
		super(context, type , fragment);
		this.fragment = fragment;
		netRequest = Net.url(url);
		netRequest.showProgress(false);
		Type mtype = TypeBeanRegister.instance().getType(type);
		dataPage = new DataPage(netRequest, mtype, this);
	}


	public DataPageAdapter(Activity context, String url) {
		super(context, "");
		netRequest = Net.url(url);
		netRequest.showProgress(false);
		dataPage = new DataPage(netRequest, null, this);
	}

	/**
	 * The DataView class is stored under "default", which is also the adapter's viewType, so every
	 * plain item and every TypeBean with an empty type uses it.
	 */
	public DataPageAdapter(Activity context, String url, Type type, Class<? extends DataView> dataViewClass) {
		super(context, "default");
		this.setDataView("default", dataViewClass);
		netRequest = Net.url(url);
		netRequest.showProgress(false);
		dataPage = new DataPage(netRequest, type, this);
	}
	
	public DataPageAdapter(Activity context, String url, Type type, Class<? extends DataView> dataViewClass,Fragment fragment) {
		super(context, "default");
		this.fragment = fragment ;
		this.setDataView("default", dataViewClass);
		netRequest = Net.url(url);
		netRequest.showProgress(false);
		dataPage = new DataPage(netRequest, type, this);
	}
	/**
	 * Once set, no call here turns blacklist filtering back on.
	 */
	public void setSkipBlack(){
		this.dataPage.skipblack = true ;
	}

	public void cache() {
		netRequest.cache();
	}

	/**
	 * DataPage later switches the policy per page unless it is POLICY_NOCACHE.
	 */
	public void cache(CachePolicy policy) {
		netRequest.cache(policy);
	}

	public void singlePage() {
		dataPage.singlePage();
	}

	public void refresh() {
		netRequest.showProgress(false);
		dataPage.refresh();
	}

	public void refreshWithLoading() {
		netRequest.showProgress(true);
		dataPage.refresh();
	}

	/**
	 * The value always reaches the request, even when null or empty, but null or "" removes the
	 * key from params. Example: param("cat", "") sends "" and drops "cat" from params.
	 */
	public void param(String key, Object value) {
		netRequest.param(key, value);
		if(value == null){
			params.remove(key);
			return;
		}
		if(value instanceof String && TextUtils.isEmpty((String)value)) {
			params.remove(key);
			return;
		}
		params.put(key, value);
	}
	

	public void setStep(int step) {
		dataPage.setStep(step);

	}

	public Boolean hasMore() {
		return dataPage.hasMore();
	}

	public void next() {
		netRequest.showProgress(false);
		dataPage.next();
		
	}

	public void setDataBuilder(DataPage.DataBuilder builder) {
		dataPage.setDataBuilder(builder);
	}

	public void hideProgress() {
		netRequest.showProgress(false);
	}

	public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack) {
		dataPage.addOnLoadSuccessCallBack(onLoadSuccessCallBack);
	}

	public void setTempOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack) {
		dataPage.setTempOnLoadSuccessCallBack(onLoadSuccessCallBack);
	}

	public void setOnLoadPageListener(DataPage.OnLoadPageListener onLoadPageListener) {
		dataPage.setOnLoadPageListener(onLoadPageListener);
	}

	/**
	 * Both return the Loading object the request creates for the given view.
	 */
	public Loading loadView(View btn) {
		return netRequest.loadView(btn);
	}

	public Loading loadingView(View loading) {
		return netRequest.loadingView(loading);
	}
	
	public void setMore(){
		dataPage.setMore();
	}
	
	public void setNomore(){
		dataPage.setNomore();
	}
}

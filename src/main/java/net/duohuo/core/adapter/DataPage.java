/*
 * Pages a Net request into a BeanAdapter. next() bumps page, sends last_time, step and p, and
 * issues a GET whose Task filters each successful response in buildResult and appends it in
 * onResult, clearing the adapter first while page is at most 1. isLoading blocks overlapping
 * loads, hasMore stops paging after an empty page, keyList holds keys already seen so later pages
 * drop duplicates, and lastTime carries the server's last_time from one page to the next.
 * Registered callbacks run with the Task and requested page before the rows are added.
 */
package net.duohuo.core.adapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.BlacklistHelper;

public class DataPage {

	/**
	 * 0 means nothing loaded yet; next() increments it before the request, so the first request
	 * sends p=1.
	 */
	int page = 0;

	/**
	 * Pages below this number keep caching on network error; from this page on caching is turned
	 * off.
	 */
	int cachePage = 5;

	boolean hasMore = true;

	boolean isLoading = false;

	boolean refreshPending = false;

	Net netRequest;

    Class type;

	BeanAdapter adapter;

	DataBuilder databuilder;

	boolean singlePage = false;

	/**
	 * Values of zero or less send the default step of 20.
	 */
	public int specialStep;

	boolean skipblack = false ;

	public OnLoadSuccessCallBack tempCallBack;

	public String lastTime = "";

	public boolean isIgnore = false;

	private final Object lock = new Object();

	List<OnLoadSuccessCallBack> onLoadSuccessCallBacks = new ArrayList<>();

	List<String> keyList = new ArrayList<>();

	/**
	 * JSON field used as each row's identity for duplicate filtering.
	 */
	String keyName = "id" ;

	OnLoadPageListener onLoadPageListener;

	public interface OnLoadSuccessCallBack<T> {
		void onLoadSuccess(Task<T> net, int page);
	}

	public interface OnLoadPageListener {
		void onLoadPageListener(int page);
	}

	public interface DataBuilder<T> {
		List<T> buildList(Result netResult, int page);
	}

	/**
	 * type is cast to Class, so any other Type implementation throws here; null is accepted.
	 */
	public DataPage(Net net, Type type, BeanAdapter adapter) {
		super();
		this.adapter = adapter;
		this.netRequest = net;
        this.type = (Class) type;
	}

	public void cachePage(int cachePage) {
		this.cachePage = cachePage;
	}

	public void setKey(String key){
		this.keyName = key ;
	}

	/**
	 * page is reset to 0 so next() clears keyList and loads page 1; a refresh during a load waits
	 * for it to end and drops its result.
	 */
	public void refresh() {
		if (isLoading) {
			refreshPending = true;
			return;
		}
		hasMore = true;
		synchronized (lock) {
			page = 0;
			next();
		}
	}

	public void setStep(int step) {
		this.specialStep = step;

	}

	public Boolean hasMore() {

		return hasMore;
	}

	public void singlePage() {
		singlePage = true;
	}

	public void next() {
		if (isLoading) {
			return;
		}
		if (!hasMore) {
			return;
		}
		if (page == 0){
			keyList.clear();
		}
		page++;
		// page has already been incremented, so single-page mode stops every call after the first.
		if ((singlePage && page > 1)) {
			return;
		}
		if(page == 1){
			lastTime = "";
		}
		netRequest.param("last_time", lastTime);
		netRequest.param("step", specialStep <= 0 ? 20 : specialStep);
		isLoading = true;
		// Captured because refresh() may reset page before the response arrives; callbacks and the
		// DataBuilder receive this value.
		final int requestPage = page;
		netRequest.param("p", page);
		if (onLoadPageListener != null) {
			onLoadPageListener.onLoadPageListener(page);
		}
		netRequest.get(new Task<List>() {

			@Override
			public void onResult(List result) {
				// The pending refresh starts only here, after buildResult has cleared isLoading,
				// and this result is not added.
				if (refreshPending) {
					refreshPending = false;
					refresh();
					return;
				}
				if(page <= 1){
					adapter.clear();
				}
				for (OnLoadSuccessCallBack call : onLoadSuccessCallBacks) {
					call.onLoadSuccess(this, requestPage);
				}
				if (tempCallBack != null) {
					tempCallBack.onLoadSuccess(this, requestPage);
					tempCallBack = null;
				}
				addList(result);
			}

			@Override
			public void onError() {
				super.onError();
				isLoading = false;
				if (refreshPending) {
					refreshPending = false;
					refresh();
				}
			}

			@Override
			public Object buildResult(Result res) {
				// A cached result leaves isLoading set; only a network result clears it.
				if (!res.isCache()) {
					isLoading = false;
				}
				if (res.success()) {
					if (netRequest.cachePolicy() != CachePolicy.POLICY_NOCACHE) {
						if (!res.isCache()) {
							// Example with cachePage 5: page 3 switches to POLICY_ON_NET_ERROR and
							// page 5 to POLICY_NOCACHE, after which the outer test keeps this
							// block from running again on this request.
							if (page < cachePage) {
								netRequest.cache(CachePolicy.POLICY_ON_NET_ERROR);
							} else {
								netRequest.cache(CachePolicy.POLICY_NOCACHE);
							}
						}
					}

                    JSONArray jsList = res.getList();
					// Judged on the raw list before filtering, so a page whose rows are all
					// duplicates or blocked still counts as having more.
					hasMore = (jsList != null && jsList.size() > 0);
					JSONArray nlist = new JSONArray();
					for (int i = 0; jsList != null && i < jsList.size(); i++) {
						// A row is dropped when its key was recorded earlier and this is not page
						// 1, or when it is blacklisted and skipblack is off. Example: id "7"
						// recorded on page 1 and returned again on page 2 is dropped.
						JSONObject jo =  jsList.getJSONObject(i);
						// 去掉重复数据；未设置 skipblack 时过滤黑名单中的数据
						if(!(jo.containsKey(keyName) && keyList.contains(jo.getString(keyName)) && page != 1)
								&& (skipblack || !BlacklistHelper.isBlocked(jo))){
							nlist.add(jo);
						}
						// Keys are recorded only from network results and not in single-page mode,
						// so a cached page never marks rows as seen.
						if(jo.containsKey(keyName) && !res.isCache() && !singlePage){
							keyList.add(jo.getString(keyName));
						}
					}


					// The filtered list replaces the response's list, and the Result is rebuilt
					// from it while originPlain keeps the unfiltered text.
					res.jo.put("list", nlist);


					String plain = res.plain();
					res = new Result(res.jo.toJSONString());
					res.originPlain = plain;
					List resultList = null;
					// In either path last_time is read after building and is sent with the next
					// page. null is returned when the response failed or has no list.
					if (databuilder != null) {
						resultList = databuilder.buildList(res, requestPage);
						JSONObject json = res.json();
						if(json.containsKey("last_time")){
							lastTime = json.getString("last_time");
						}
						return resultList;
					} else {
						JSONObject json = res.json();
						if(json.containsKey("last_time")){
							lastTime = json.getString("last_time");
						}
						JSONArray listNode = res.getList();
						if (listNode != null) {
							resultList = TypeBean.parseList(
									listNode.toJSONString(), type);
							return resultList;
						}
					}

				}
				return null;
			}

		});
	}

	/**
	 * In single-page mode any delivered list ends paging.
	 */
	public void addList(List list) {
		if (singlePage) {
			hasMore = false;
		}
		adapter.addAll(list);
	}

	public void setDataBuilder(DataBuilder builder) {
		this.databuilder = builder;

	}

	/**
	 * A callback equal to one already registered is not added twice.
	 */
	public void addOnLoadSuccessCallBack(OnLoadSuccessCallBack onLoadSuccessCallBack) {
		if (!onLoadSuccessCallBacks.contains(onLoadSuccessCallBack)) {
			onLoadSuccessCallBacks.add(onLoadSuccessCallBack);
		}
	}

	public void setOnLoadPageListener(OnLoadPageListener onLoadPageListener) {
		this.onLoadPageListener = onLoadPageListener;
	}

	public void setTempOnLoadSuccessCallBack(OnLoadSuccessCallBack onLoadSuccessCallBack) {
		this.tempCallBack = onLoadSuccessCallBack;
	}

	public void setMore() {
		hasMore = true;
	}

	public void setNomore() {
		hasMore = false;
	}
}

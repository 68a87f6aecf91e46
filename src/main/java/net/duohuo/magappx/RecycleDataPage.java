/*
 * Loads a list page by page through a shared Net and appends the items to a
 * DataPageRecycleAdapter. Each request sends p, step=20 and a last_time cursor. The response is
 * filtered to drop blacklisted items and keys already seen on earlier pages, then turned into
 * items by a DataBuilder, by fastjson parsing into the given type, or kept as raw JSON objects.
 * refresh restarts at page 1 and the adapter is cleared when that page lands. isLoading allows one
 * request at a time, and refreshPending defers a refresh that arrives mid-load until the running
 * request ends.
 */
package net.duohuo.magappx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.BlacklistHelper;

/**
 * 再包一层list,滑动到底部就调用next即可
 *
 *
 */
public class RecycleDataPage {
    /**
     * Last page number requested; 0 makes the next call to next fetch page 1.
     */
    int page = 0;
    /**
     * Fresh results below this page number keep an on-network-error cache; from this page on the
     * Net's caching is turned off.
     */
    int cachePage = 5;//默认第5页不缓存
    boolean hasMore = true;
    boolean isLoading = false;
    boolean refreshPending = false;
    boolean singlePage = false;
    public String lastTime = "";
    private final Object lock = new Object();
    List<DataPage.OnLoadSuccessCallBack> onLoadSuccessCallBacks = new ArrayList<>();
    Net net;
    DataPageRecycleAdapter adapter;
    DataPage.DataBuilder databuilder;
    public DataPage.OnLoadSuccessCallBack tempCallBack;
    /**
     * Keys collected from fresh, multi-page results since paging last restarted, used to skip
     * repeats on later pages.
     */
    List<String> keyList = new ArrayList<>();
    String keyName = "id";
    public interface OnLoadPageListener{
        public void onLoadPageListener(int page);
    }
    DataPage.OnLoadPageListener onLoadPageListener;
    Class type;

    public RecycleDataPage(Net net, DataPageRecycleAdapter adapter) {
        this.adapter = adapter;
        this.net = net;
    }

    /**
     * The type must be a Class, or the cast throws; when it is set, items without a DataBuilder
     * are parsed into that class.
     */
    public RecycleDataPage(Net net, DataPageRecycleAdapter adapter , Type type) {
        this.adapter = adapter;
        this.net = net;
        this.type = (Class)type;
    }


    public void cachePage(int cachePage) {
        this.cachePage = cachePage;
    }

    public void setKey(String key){
        this.keyName = key;
    }

    /**
     * Resets the cursor and loads page 1; a refresh during a load waits for it to end and drops its
     * result.
     */
    public void refresh() {
        if (isLoading) {
            refreshPending = true;
            return;
        }
        hasMore = true;
        synchronized(lock) {

            page = 0;
            next();
        }

    }

    public Boolean hasMore(){
        return hasMore;
    }

    public void singlePage(){
        this.singlePage = true;
    }

    public boolean isIgnore = false;

    public void next() {
        if(isLoading){
            return;
        }
        if(!hasMore){
            return;
        }
        // Going back to page 1 clears the remembered keys.
        if(page == 0){
            keyList.clear();
        }
        page ++;
        // With singlePage set, the counter advances to 2 but no second request goes out.
        if(singlePage && page > 1){
            return;
        }
        // The first page sends an empty cursor; each later page sends the last_time from the
        // response before it.
        if(page == 1){
            lastTime = "";
        }
        net.param("last_time", lastTime);
        // Every request carries step=20 along with the cursor and page number.
        net.param("step",20);

        isLoading = true;
        final int p = page;
        net.param("p", p);
        if(this.onLoadPageListener != null){
            this.onLoadPageListener.onLoadPageListener(page);
        }
        net.get(new Task<List>() {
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
            public Object buildResult(Result result) {
                if (result.success()) {
                    // A fresh result sets the cache policy to POLICY_ON_NET_ERROR while page is
                    // below cachePage, and to POLICY_NOCACHE otherwise, unless caching is already
                    // off. With the default 5, page 5 turns caching off, and this branch is
                    // skipped from then on.
                    if (net.cachePolicy() != CachePolicy.POLICY_NOCACHE && !result.isCache()) {
                        net.cache(page < cachePage ? CachePolicy.POLICY_ON_NET_ERROR : CachePolicy.POLICY_NOCACHE);
                    }
                    List datalist = new ArrayList();
                    JSONArray array =  result.getList() ;
                    // An empty or missing list ends paging.
                    hasMore = array != null && array.size() > 0;
                    JSONArray jsonArray = new JSONArray();
                    List<String> neiKeyList = new ArrayList<>();
                    for(int i = 0 ; i < array.size() ; i ++){
                        JSONObject object = array.getJSONObject(i);
                        // Keep the item if it has no key, if its key is new, or if this is page 1;
                        // then drop blacklisted ones. Example: after page 1 showed id 12, an id 12
                        // on page 3 is left out.
                        if (!object.containsKey(keyName) || !keyList.contains(object.getString(keyName)) || page == 1) {
                            if(!BlacklistHelper.isBlocked(object)){
                                jsonArray.add(object);
                            }
                        }
                        if (object.containsKey(keyName)) {
                            if(!result.isCache() && !singlePage){
                                neiKeyList.add(object.getString(keyName));
                            }
                        }
                    }
                    // Keys are merged only after the loop, so two items with one key on the same
                    // page both pass.
                    keyList.addAll(neiKeyList);
                    // Writing the filtered list back and re-wrapping the response means the
                    // builder and the parsing below see only kept items.
                    result.jo.put("list",jsonArray);

                    Result nresult  =new Result(result.jo.toJSONString());

                    if (databuilder != null) {
                        datalist = databuilder.buildList(nresult,p);
                        if(nresult.json().containsKey("last_time")){
                            lastTime = nresult.json().getString("last_time");
                        }

                    }else{
                        if(nresult.json().containsKey("last_time")){
                            lastTime = nresult.json().getString("last_time");
                        }
                        JSONArray jsonArry = nresult.getList();
                        if (jsonArry != null) {
                            // With a type, the filtered array is serialized and parsed into
                            // instances of that class; without one, the raw JSON objects are
                            // added.
                            if(type != null){
                                datalist = JSON.parseArray(jsonArry.toJSONString(),type);
                            } else{
                                for (int i = 0; i < jsonArry.size(); i++) {
                                    datalist.add(jsonArry.get(i));
                                }
                            }

                        }
                    }
                    return datalist;
                }
                return null;
            }

            @Override
            public void onResult(List list) {
                // isLoading is cleared before the pending check so the deferred refresh can start;
                // its page 1 replaces this result, which is discarded.
                isLoading = false;
                if (refreshPending) {
                    refreshPending = false;
                    refresh();
                    return;
                }
                // The first page replaces what the adapter holds; later pages are appended.
                if (page <= 1) {
                    adapter.clear();
                }
                for (DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack : onLoadSuccessCallBacks) {
                    onLoadSuccessCallBack.onLoadSuccess(this, p);
                }
                // The one-shot callback runs after the registered callbacks and is then dropped.
                if(tempCallBack != null){
                    tempCallBack.onLoadSuccess(this, p);
                    tempCallBack = null;
                }
                addList(list);
            }


        });
    }


    public void addList(List dataList) {
        if (singlePage) {
            // Single-page mode ends paging after the first batch is added.
            hasMore = false;
        }
        adapter.addAll(dataList);

    }

    public void setDataBuilder(DataPage.DataBuilder databuilder) {
        this.databuilder = databuilder;
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack) {
        // A callback already registered is not added again.
        if (!onLoadSuccessCallBacks.contains(onLoadSuccessCallBack)) {
            onLoadSuccessCallBacks.add(onLoadSuccessCallBack);
        }
    }

    public void setTempOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack tempCallBack) {
        this.tempCallBack = tempCallBack;
    }

    /**
     * 设置更多
     * hasMore=true
     */
    public void setMore(){
        this.hasMore = true;
    }

    public void setOnLoadPageListener(DataPage.OnLoadPageListener onLoadPageListener){
        this.onLoadPageListener = onLoadPageListener;
    }

    public interface DataBuilder {

         List buildList(Result result,int page);
    }


    public interface OnLoadSuccessCallBack{
          void onLoadSuccess(Task task, int page);

    }

}

/*
 * Fetches the app's page configuration, ads, cloud-ad ids and tool lists from the server and keeps
 * them in the shared CacheManager and AppPreference, where other code reads them back by key. A
 * static block and loadPageTask install a Net URL rewrite that swaps the default host prefix for
 * one of BuildConfig.extra_url_base, chosen by the static bankupUrlIndex. An unknown-host error on
 * the page request moves that index to the next base and retries. loadPageTask writes each
 * non-empty top-level field of the page response to the cache and fires an EventBus event named
 * after its key. The ad and tool loaders parse server lists into PicAd and ToolItem objects.
 */
package net.duohuo.magappx.common.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.duohuo.cloudad.CloudAdUtil;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.find.model.ToolItem;

public class ConfigService {
    EventBus bus;

    /**
     * Index into BuildConfig.extra_url_base of the backup base in use, with -1 meaning none; it is
     * static, and the rewriter reads it on every call, so raising it changes later rewrites as
     * well.
     */
    static int bankupUrlIndex = -1;

    static {
        // Restores the index saved in AppPreference when the class is first loaded; the rewrite is
        // installed only if the index points inside extra_url_base, so -1 or an out-of-range value
        // leaves URLs as they are.
        AppPreference appPreference = Ioc.get(AppPreference.class);
        bankupUrlIndex = appPreference.bankupUrlIndex;
        if (bankupUrlIndex > -1 && bankupUrlIndex < BuildConfig.extra_url_base.length) {
            Net.setUrlChange(new Net.UrlChange() {
                @Override
                public String onChange(String origin) {
                    // Only the first occurrence of the default prefix is replaced, so a URL of
                    // prefix plus "mag/x" becomes backup base plus "mag/x"; URLs on any other host
                    // pass through unchanged.
                    if (origin.startsWith("https://app.forum.example/")) {
                        return origin.replaceFirst("https://app.forum.example/", BuildConfig.extra_url_base[bankupUrlIndex]);
                    }
                    return origin;
                }
            });
        }
    }

    public ConfigService() {
        bus = Ioc.get(EventBus.class);
    }

    public void loadPage() {
        this.loadPageTask(null);
    }

    /**
     * Requests the page configuration without a progress dialog; the optional task gets onError,
     * or the raw Result once caching has finished, and a response whose success() is false reaches
     * neither.
     */
    public void loadPageTask(final Task task) {
        Net msg_net = Net.url(API.Common.page);
        msg_net.showProgress(false);
        msg_net.get(new Task<Result>() {

            @Override
            public void onUnKnowHostError() {
                super.onUnKnowHostError();
                // Moves to the next backup base and retries; with two backup bases the index goes
                // -1, 0, 1, and a third unknown-host error makes it 2, which puts the page URL
                // back on the default host and stops retrying.
                bankupUrlIndex++;
                if (bankupUrlIndex < BuildConfig.extra_url_base.length) {
                    API.Common.page = BuildConfig.extra_url_base[bankupUrlIndex] + "mag/index/v2/index/pages";
                    loadPage();
                } else {
                    API.Common.page = "https://app.forum.example/mag/index/v2/index/pages";
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (task != null) {
                    task.onError();
                }
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The rewrite for the current backup index is installed only after a request
                    // succeeds on that base, so later Net requests go to a host that is known to
                    // answer.
                    if (bankupUrlIndex > -1 && bankupUrlIndex < BuildConfig.extra_url_base.length) {
                        Net.setUrlChange(new Net.UrlChange() {
                            @Override
                            public String onChange(String origin) {
                                if (origin.startsWith("https://app.forum.example/")) {
                                    return origin.replaceFirst("https://app.forum.example/", BuildConfig.extra_url_base[bankupUrlIndex]);
                                }
                                return origin;
                            }
                        });
                    }
                    CacheManager cacheManager = Ioc.get(CacheManager.class);
                    JSONObject jo = result.json();
                    // Each top-level key except success and fragment_key is cached as a string
                    // under its own name and announced on the EventBus; empty values are skipped,
                    // so the previously cached value for that key stays.
                    Set<String> keys = jo.keySet();
                    for (String key : keys) {
                        if (key.equals("success") || key.equals("fragment_key")) {
                            continue;
                        }
                        String value = jo.getString(key);
                        if (!TextUtils.isEmpty(value)) {
                            // index_fragment and option_list are rewritten only when the server's
                            // fragment_key differs from the cached one or either cached entry is
                            // empty; with the same key and both entries cached, both keys are
                            // skipped and no event fires for them.
                            if ("index_fragment".equals(key) || "option_list".equals(key)) {
                                String fragment_key = jo.getString("fragment_key");
                                String local_fragment_key = cacheManager.get("fragment_key", null);
                                String index_fragment = cacheManager.get("index_fragment", null);
                                String optionList = cacheManager.get("option_list", null);
                                if (fragment_key.equals(local_fragment_key) && !TextUtils.isEmpty(index_fragment)
                                        && !TextUtils.isEmpty(optionList)) {
                                    continue;
                                } else {
                                    if ("index_fragment".equals(key)) {
                                        // MonitorCenter sees index_fragment only when the cached
                                        // copy is actually replaced, not when it is kept.
                                        MonitorCenter.loadConfig = value;
                                    }
                                    cacheManager.create(key, null, value);
                                    bus.fireEvent(key);
                                }
                            } else {
                                cacheManager.create(key, null, value);
                                bus.fireEvent(key);
                            }
                        }
                    }

                    // Written after the loop, so the comparisons above always use the fragment_key
                    // from the previous successful load.
                    cacheManager.create("fragment_key", null, jo.getString("fragment_key"));
                    if (task != null) {
                        task.onResult(result);
                    }
                }
            }
        });
    }

    /**
     * Reads back a value cached by loadPageTask under the given key without any network call; null
     * if nothing is cached.
     */
    public String loadPage(String key) {
        CacheManager cacheManager = Ioc.get(CacheManager.class);
        String result = cacheManager.get(key, null);
        return result;
    }

    public void loadAd(String plcae, final Task<List<PicAd>> task) {
        loadAd(plcae, true, task);
    }

    /**
     * The task receives only the ads currently inside their time window, or null when success() is
     * false.
     */
    public void loadAd(String plcae, boolean useCache, final Task<List<PicAd>> task) {
        Net ad_net = Net.url("https://app.forum.example/mag/operative/v1/ad/listNotEndByPlace");
        ad_net.showProgress(false);
        ad_net.param("place", plcae);
        if (useCache) {
            ad_net.cache();
        }
        ad_net.get(new Task<List<PicAd>>() {
            @Override
            public Object buildResult(Result origin) {
                if (origin.success()) {
                    List<PicAd> list = JSON.parseArray(origin.getList().toString(), PicAd.class);
                    List<PicAd> listShow = new ArrayList<PicAd>();
                    // Times are compared in seconds, and an ad is kept only strictly inside its
                    // window: beginTime 100 and endTime 200 shows at 150, but not at exactly 100
                    // or 200.
                    long currentTime = System.currentTimeMillis() / 1000;
                    for (PicAd ad : list) {
                        if (ad.beginTime < currentTime && ad.endTime > currentTime) {
                            listShow.add(ad);
                        }
                    }
                    return listShow;
                }
                return null;
            }

            @Override
            public void onResult(List<PicAd> r) {
                if (task != null) {
                    task.onResult(r);
                }
            }
        });

    }

    /**
     * Fetches cloud ad ids, from a different endpoint when BuildConfig.cjad is set, and stores the
     * whole data object in AppPreference.cloudAdConfig.
     */
    public void loadCloudAdIds() {
        String url = "https://app.forum.example/mag/open/cloudAd/getCloudAdIds?type=2";
        if (BuildConfig.cjad) {
            url = "https://app.forum.example/mag/index/v1/cloudAd/getChuangJianAdIds?type=2";
        }
        Net net = Net.url(url);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The old media_id is read before cloudAdConfig is overwritten, so
                    // CloudAdUtil.init runs only on the first load that yields a media_id; a later
                    // change of the id is saved but does not re-initialise.
                    ConfigService dataService = Ioc.get(ConfigService.class);
                    String media_id = dataService.loadCloudAdIdByType("media_id");
                    AppPreference appPreference = Ioc.get(AppPreference.class);
                    appPreference.cloudAdConfig = SafeJsonUtil.getString(result.jo, "data");
                    appPreference.commit();

                    String new_media_id = SafeJsonUtil.getString(result.getData(), "media_id");
                    if (TextUtils.isEmpty(media_id)) {
                        if (!TextUtils.isEmpty(new_media_id)) {
                            CloudAdUtil.init(Ioc.getApplicationContext(), new_media_id);
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up one field, such as media_id, in the data object that loadCloudAdIds saved.
     */
    public String loadCloudAdIdByType(String type) {
        AppPreference appPreference = Ioc.get(AppPreference.class);
        String cloudAdConfig = appPreference.cloudAdConfig;
        JSONObject jo = SafeJsonUtil.parseJSONObject(cloudAdConfig);
        return SafeJsonUtil.getString(jo, type);
    }

    /**
     * Rebuilds the ad list from the response cached by loadAd, keyed by the URL and a map holding
     * only the place parameter; unlike loadAd the list is not filtered by time, and null means
     * nothing was cached.
     */
    public List<PicAd> listAdFromCache(String plcae) {
        CacheManager cacheManager = Ioc.get(CacheManager.class);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("place", plcae);
        //加载广告
        // under the url loadAd's request keeps, after Net's host switch
        String url = "https://app.forum.example/mag/operative/v1/ad/listNotEndByPlace";
        String result = cacheManager.get(Net.urlChange == null ? url : Net.urlChange.onChange(url), map);
        if (!TextUtils.isEmpty(result)) {
            JSONObject jo = SafeJsonUtil.parseJSONObject(result);
            JSONArray ja = SafeJsonUtil.getJSONArray(jo, "list");
            List<PicAd> list = SafeJsonUtil.parseList(ja.toString(), PicAd.class);
            return list;
        }
        return null;
    }


    /**
     * Returns the first cached ad for the place, or null when there is no cache or the cached list
     * is empty.
     */
    public PicAd loadAdFromCache(String plcae) {
        List<PicAd> list = listAdFromCache(plcae);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns the user's saved tools from the userstools cache entry, or an empty list when none
     * are saved.
     */
    public List<ToolItem> loadUserTools() {
        CacheManager cacheManager = Ioc.get(CacheManager.class);
        String result = cacheManager.get("userstools", null);
        List<ToolItem> list = new ArrayList<ToolItem>();
        if (!TextUtils.isEmpty(result)) {
            list = JSON.parseArray(result, ToolItem.class);
        }
        return list;
    }

    /**
     * Overwrites userstools with the given list and fires user_tools_change on the EventBus.
     */
    public void saveUserTools(List<ToolItem> list) {
        String result = JSON.toJSONString(list);
        CacheManager cacheManager = Ioc.get(CacheManager.class);
        cacheManager.create("userstools", null, result);
        Ioc.get(EventBus.class).fireEvent("user_tools_change");
    }

    /**
     * Compares the server's default tool array, serialised to JSON, with the copy cached under
     * default; a difference in order counts as a change just as one in content does.
     */
    public boolean isDefToolChange(JSONArray defAT) {
        CacheManager cacheManager = Ioc.get(CacheManager.class);
        String defresult = cacheManager.get("default", null);
        return !defresult.equals(defAT.toJSONString());
    }

    /**
     * Fetches all tools and the default set under POLICY_BEFORE_AND_AFTER_NET and builds the
     * user's tool list in buildResult; the task must not be null, since onResult calls it
     * directly.
     */
    public void loadUserTools(Task<List<ToolItem>> task) {
        Net items_net = Net.url("https://app.forum.example/mag/config/v1/Tools/toolsAllGet");
        items_net.cache(CachePolicy.POLICY_BEFORE_AND_AFTER_NET);
        items_net.showProgress(false);
        items_net.get(new Task<List<ToolItem>>() {

            @Override
            public Object buildResult(Result result) {
                if (result.success()) {
                    CacheManager cacheManager = Ioc.get(CacheManager.class);
                    // Indexes every tool from all groups by marking, so saved or default entries
                    // can be swapped for the server's current object; a marking repeated across
                    // groups keeps the last one seen.
                    Map<String, JSONObject> marking_map = new HashMap<String, JSONObject>();
                    JSONArray ALLAT = result.getData().getJSONArray("all");
                    for (int i = 0; i < ALLAT.size(); i++) {
                        JSONArray AT = ALLAT.getJSONObject(i).getJSONArray("items");
                        for (int j = 0; j < AT.size(); j++) {
                            JSONObject allO = AT.getJSONObject(j);
                            marking_map.put(allO.getString("marking"), allO);
                        }
                    }

                    String result2 = cacheManager.get("userstools", null);
                    JSONArray backtools = new JSONArray();
                    if (TextUtils.isEmpty(result2)) {
                        //第一次加载,就加载默认的
                        JSONArray defAT = result.getData().getJSONArray("default");
                        for (int i = 0; i < defAT.size(); i++) {
                            JSONObject defO = defAT.getJSONObject(i);
                            JSONObject realO = marking_map.get(defO.getString("marking"));
                            if (realO != null) {
                                // Defaults whose marking the server no longer lists are dropped;
                                // the rest are marked isAdd.
                                realO.put("isAdd", true);
                                backtools.add(realO);
                            }
                        }
                    } else {
                        // When the default set changed, user items whose picId matches an old
                        // default are removed, then those matching a new default, then any equal
                        // to a new default; the new defaults followed by the remaining items are
                        // saved. With old defaults A,B, new defaults B,C and user list A,B,D, the
                        // result is B,C,D. This branch neither refreshes entries from marking_map
                        // nor sets isAdd.
                        if (isDefToolChange(result.getData().getJSONArray("default"))) {
                            //默认菜单有变化，需要处理
                            JSONArray reales = JSONArray.parseArray(result2);
                            List<ToolItem> myitems = JSON.parseArray(reales.toJSONString(), ToolItem.class);
                            String defresult = cacheManager.get("default", null);
                            List<ToolItem> odeflist = JSON.parseArray(defresult, ToolItem.class);
                            if (odeflist == null) {
                                odeflist = new ArrayList<>();
                            }
                            List<ToolItem> ndeflist = JSON.parseArray(result.getData().getJSONArray("default").toJSONString(), ToolItem.class);
                            List<ToolItem> reallist = new ArrayList<>();

                            //删除原来默认列表中有的
                            for (int i = 0; i < odeflist.size(); i++) {
                                ToolItem ti = odeflist.get(i);
                                for (int j = 0; j < myitems.size(); j++) {
                                    ToolItem mt = myitems.get(j);
                                    if (ti.picId.equals(mt.picId)) {
                                        reallist.add(mt);
                                    }
                                }
                            }
                            myitems.removeAll(reallist);
                            reallist.clear();
                            //删除与新默认列表 picId 相同的
                            for (int i = 0; i < ndeflist.size(); i++) {
                                ToolItem ti = ndeflist.get(i);
                                for (int j = 0; j < myitems.size(); j++) {
                                    ToolItem mt = myitems.get(j);
                                    if (ti.picId.equals(mt.picId)) {
                                        reallist.add(mt);
                                    }
                                }
                            }
                            myitems.removeAll(reallist);
                            reallist.clear();
                            //删除新默认列表中有的
                            myitems.removeAll(ndeflist);
                            ndeflist.addAll(myitems);
                            String result3 = JSON.toJSONString(ndeflist);
                            cacheManager.create("userstools", null, result3);
                            backtools = JSON.parseArray(result3);
                        } else {
                            // With unchanged defaults, the saved list is refreshed from
                            // marking_map in its saved order, dropping markings the server no
                            // longer lists.
                            JSONArray myALT = JSONArray.parseArray(result2);
                            for (int i = 0; i < myALT.size(); i++) {
                                JSONObject myO = myALT.getJSONObject(i);
                                JSONObject realO = marking_map.get(myO.getString("marking"));
                                if (realO != null) {
                                    realO.put("isAdd", true);
                                    backtools.add(realO);
                                }
                            }
                        }
                    }
                    // The default set is cached on every successful load, so the next call
                    // compares against it.
                    cacheManager.create("default", null, result.getData().getJSONArray("default").toJSONString());
                    return JSON.parseArray(backtools.toJSONString(), ToolItem.class);
                }
                return null;
            }

            @Override
            public void onResult(List<ToolItem> newtlist) {
                task.onResult(newtlist);
            }
        });
    }

}

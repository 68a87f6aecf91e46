/*
 * Runs a search screen: a text field at the top, optional suggestion sections, and a web view that
 * shows the results. Launch extras can limit the search to a circle, a forum or a punch-card
 * circle. When none is given, list headers show discovery items, hot words, history and extra
 * config views, and onLoadSuccess fills them from one adapter request. search encodes the trimmed
 * input, loads the result URL in the web view, and records the term in a local history that holds
 * at most ten rows per app code.
 */
package net.duohuo.magappx.more;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.more.adapter.HotSearchHistoryDataView;
import net.duohuo.magappx.more.adapter.HotSearchWordDataView;
import net.duohuo.magappx.more.adapter.IndexSearchDataView;
import net.duohuo.magappx.more.adapter.IndexSearchDataViewTop;
import net.duohuo.magappx.more.bean.HotSearchHistoryBean;
import net.duohuo.magappx.more.bean.HotSearchItem;
import net.duohuo.magappx.more.bean.IndexSearchBean;

public class IndexSearchActivity extends BaseWebActivity implements DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.short_search_cancel)
    TextView shortSearchCancel;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.short_search_edit)
    EditText shortSearchEdit;
    @BindView(R.id.search_clear)
    View searchClearV;
    @BindView(com.umeng.R.id.webView)
    MagBizWebView webView;
    /**
     * The adapter and the four section views below exist only for an unscoped search; in a scoped
     * search they stay null.
     */
    DataPageAdapter adapter;
    IndexSearchDataViewTop indexSearchDataViewTop;
    IndexSearchDataView indexSearchDataView;
    HotSearchWordDataView hotSearchWordDataView;
    HotSearchHistoryDataView hotSearchHistoryDataView;
    DhDB db;
    /**
     * Holds the last term searched or picked; saveToDB reads it to find or write the history row.
     */
    private String edInput;

    @Extra
    String url;
    @Extra
    String fid; //吧
    @Extra
    String circleId; //圈子
    @Extra
    String punchCardCircleId; //打卡圈子
    /**
     * Query key and value for the scope chosen in init; both stay empty for an unscoped search.
     */
    String params = "";
    String value = "";
    /**
     * Container for the views built from "operative_config"; it is cleared and refilled on each
     * successful load.
     */
    LinearLayout topLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_search_activity);
        findViewById(R.id.icon_navi_back).setVisibility(View.GONE);
        ShapeUtil.shapeRect(shortSearchEdit, IUtil.dip2px(getActivity(), 35), "#f1f1f1");
        // Registers a WebObj for this activity with the web layer.
        addWebObj(new WebObj(this, this));
        db = Ioc.get(DhDB.class);
        init();
    }

    public void init() {

        // The proxy turns a missing url extra into "", so this fallback to the site's search URL
        // also covers a launch without that extra.
        if (TextUtils.isEmpty(url)) {
            url = Ioc.get(SiteConfig.class).seekUrl;
        }

        shortSearchEdit.requestFocus();
        shortSearchEdit.setFocusable(true);
        shortSearchEdit.setFocusableInTouchMode(true);
        Handler handler = new Handler();
        // The soft keyboard is shown 500 ms after init rather than at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IUtil.showSoftInput(shortSearchEdit);
            }
        }, 500);


        // Only one scope is used, in the order circleId, then fid, then punchCardCircleId; e.g. if
        // both circleId and fid are set, only circle_id is sent.
        if (!TextUtils.isEmpty(circleId)) {
            params = "circle_id=";
            value = circleId;
        } else if (!TextUtils.isEmpty(fid)) {
            params = "fid=";
            value = fid;
        }else if(!TextUtils.isEmpty(punchCardCircleId)){
            params = "punch_card_circle_id=";
            value = punchCardCircleId;
        }


        shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the key event unconsumed, so the system's default
                // handling still runs after the search.
                return false;
            }
        });

        // Suggestion sections are built only when no scope extra is set; any scope hides the whole
        // function area instead.
        if (TextUtils.isEmpty(fid) && TextUtils.isEmpty(circleId) && TextUtils.isEmpty(punchCardCircleId)) {
            indexSearchDataViewTop = new IndexSearchDataViewTop(getActivity());
            topLayout = new LinearLayout(getActivity());
            hotSearchWordDataView = new HotSearchWordDataView(getActivity());
            topLayout.setOrientation(LinearLayout.VERTICAL);
            indexSearchDataView = new IndexSearchDataView(getActivity());
            hotSearchHistoryDataView = new HotSearchHistoryDataView(getActivity());

            // Header order sets what appears on screen: top view, operative config, discovery, hot
            // words, then history.
            listView.addHeaderView(indexSearchDataViewTop.getRootView());
            listView.addHeaderView(topLayout);
            listView.addHeaderView(indexSearchDataView.getRootView());
            listView.addHeaderView(hotSearchWordDataView.getRootView());
            listView.addHeaderView(hotSearchHistoryDataView.getRootView());

            adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/config/v1/Tools/toolsDefaultGetFour");
            // Starts the adapter's first request; its success arrives in onLoadSuccess through the
            // callback registered below.
            adapter.next();
            listView.setAdapter(adapter);
            adapter.addOnLoadSuccessCallBack(this);
            indexSearchDataViewTop.setData(new Object());
            // Reads history for the current app code, newest first, at most ten rows, once when
            // the screen opens.
            List<HotSearchHistoryBean> hisLists = db.queryList(HotSearchHistoryBean.class, "code='" + UrlScheme.appcode + "' ORDER BY timestamp desc LIMIT ? ,10", -10);
            hotSearchHistoryDataView.setData(hisLists);
            // Picking a history entry puts it in the field, moves the cursor to the end and
            // searches at once.
            hotSearchHistoryDataView.AddOnClickListener(new HotSearchHistoryDataView.OnClickListener() {
                @Override
                public void onClickListener(String msg) {
                    edInput = msg;
                    shortSearchEdit.setText(msg);
                    shortSearchEdit.setSelection(msg.length());
                    if (!TextUtils.isEmpty(msg)) {
                        shortSearchEdit.setSelection(msg.length());
                    }
                    search();
                }
            });
            //点击搜索打开网页搜索

            hotSearchWordDataView.addOnClickListener(new HotSearchWordDataView.AddOnClickListener() {
                @Override
                public void addOnClickListener(String msg) {
                    edInput = msg;
                    shortSearchEdit.setText(msg);
                    if (!TextUtils.isEmpty(msg)) {
                        shortSearchEdit.setSelection(msg.length());
                    }
                    search();
                }
            });
        } else {
            findViewById(R.id.functionlayout).setVisibility(View.GONE);
        }
    }

    /**
     * Searching an existing term for the same app code only refreshes that row's timestamp, so
     * each term has one row per app code.
     */
    private void saveToDB() {
        HotSearchHistoryBean temp = db.queryFrist(HotSearchHistoryBean.class, "text = ? and code = ?", edInput, UrlScheme.appcode);
        if (temp == null) { //没有记录
            saveDbData(new HotSearchHistoryBean(), false);
        } else {
            saveDbData(temp, true);
        }
    }

    /**
     * isUpdate means the bean was found by text and app code; otherwise a new row is added, or the
     * oldest row is reused when the limit is reached.
     */
    private void saveDbData(HotSearchHistoryBean historyBean, boolean isUpdate) {
        if (isUpdate) {
            historyBean.timestamp = System.currentTimeMillis();
            db.update(historyBean);
        } else {
            boolean isMaxSize = false;
            List<HotSearchHistoryBean> hisLists = db.queryList(HotSearchHistoryBean.class, "code = ? ", UrlScheme.appcode);
            // Ten or more rows for this app code means the limit is reached and the new term
            // replaces the oldest one.
            if (hisLists.size() >= 10) //是不是达到最大限制的10
                isMaxSize = true;
            if (isMaxSize) { //达到则取其中时间戳最早的那一条更新
                // Ordering by timestamp ascending makes the first row the oldest, and that row is
                // overwritten below.
                HotSearchHistoryBean query = db.queryFrist(HotSearchHistoryBean.class, "code = ?  order by timestamp asc LIMIT 0 , 10", UrlScheme.appcode);
                if (query == null) {
                    query = new HotSearchHistoryBean();
                }
                historyBean = query;
            }
            historyBean.code = UrlScheme.appcode;
            historyBean.text = edInput;
            historyBean.timestamp = System.currentTimeMillis();
            if (isMaxSize) {//如果达到10
                db.update(historyBean);
            } else {
                db.save(historyBean);
            }
        }
    }

    public void search() {
        // Input is trimmed, so an entry of only spaces is not searched and not saved.
        edInput = shortSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(edInput)) {
            return;
        }

        findViewById(R.id.functionlayout).setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // URLEncoder encodes with the platform default charset and turns spaces into '+', so "a b"
        // is sent as "a+b".
        String utf8URL = URLEncoder.encode(edInput);

        // Without any URL no page loads, but the keyboard is still hidden and the term is still
        // saved below.
        if (!TextUtils.isEmpty(url)) {
            if(TextUtils.isEmpty(value)){
                // The encoded keyword goes right after the "keywords=" name, and circle_tab is
                // appended with the tab_circle string resource.
                loadUrl(UrlUtils.addGetUrlParameter(url, "keywords=") + utf8URL+"&circle_tab="+getString(R.string.tab_circle));
            }else{
                // Scoped form: the scope name and value come first, e.g. "circle_id=" + value,
                // then keywords and circle_tab.
                loadUrl(UrlUtils.addGetUrlParameter(url, params) + value + "&keywords=" + utf8URL+"&circle_tab="+getString(R.string.tab_circle));
            }
        }
        IUtil.hideSoftInput(shortSearchEdit);
        // History is saved only after the input passes the empty check above.
        saveToDB();
    }

    @OnClick(R.id.short_search_cancel)
    void cancel(View view) {
        closeWin();
    }

    @OnClick(R.id.btn_search_click)
    void onSearch(View view) {
        search();
    }

    @OnClick(R.id.search_clear)
    public void onClear(View view) {
        shortSearchEdit.setText("");
    }

    @OnTextChanged(R.id.short_search_edit)
    public void onTextChanged() {
        // The clear button is visible only while the field has text.
        searchClearV.setVisibility(TextUtils.isEmpty(shortSearchEdit.getText().toString()) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onLoadSuccess(Task task, int type) {
        // Only type 1 loads are handled, and failed results are ignored, so the sections keep
        // their earlier content.
        if (type == 1) {
            if (!task.getResult().success()) {
                return;
            }
            // Clearing first stops repeated loads from stacking duplicate config views.
            topLayout.removeAllViews();
            JSONObject data = task.getResult().json();
            List<IndexSearchBean> iSearchList = JSON.parseArray(task.getResult().getList().toJSONString(), IndexSearchBean.class);
            // Each section hides its inner layout when its list is empty, so no empty heading is
            // shown.
            if (iSearchList != null && iSearchList.size() > 0) { //发现搜索
                indexSearchDataView.setData(iSearchList);
            } else {
                indexSearchDataView.getRootView().findViewById(com.haodanku.sdk.R.id.layout).setVisibility(View.GONE);
            }
            JSONArray hArray = (JSONArray) task.getResult().get("hot_search_word_list");
            List<HotSearchItem> hSearchList = JSON.parseArray(hArray.toJSONString(), HotSearchItem.class);
            if (hSearchList != null && hSearchList.size() > 0) { //热门搜索
                hotSearchWordDataView.setData(hSearchList);
            } else {
                hotSearchWordDataView.getRootView().findViewById(com.haodanku.sdk.R.id.layout).setVisibility(View.GONE);
            }
            // Config views come from "operative_config" in the result's JSON and are added only
            // when that array has items.
            JSONArray arrayList = data.getJSONArray("operative_config");
            if(arrayList != null &&arrayList.size() != 0){
                DataViewUtil.addView(topLayout,arrayList);
            }
        }
    }
}

/*
 * Shows a searchable, paged list of identities the current user can post as, plus a row for
 * posting as themselves. The constructor inflates the layout and binds its views, and initView
 * wires the adapter, the header views, the empty view and the search box. On each page the adapter
 * calls buildList, which turns the server result into one flat list of String markers and items.
 * On page 1 that list gains anonymous, recently used and full-list sections. A pick or a cancel is
 * reported through the OnClickCallback given to setOnClickCallback.
 */
package net.duohuo.magappx.circle.show.postpanle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.ListUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.MagUserDataView;
import net.duohuo.magappx.circle.show.model.MagUserItem;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ChangeMagUserPanel implements IPanel, DataPage.DataBuilder {

    /**
     * Paged list adapter; besides items its rows hold String markers, each drawn with the header
     * view registered for it by setView in initView.
     */
    DataPageAdapter adapter;

    @BindView(R.id.listview)
    MagListView listV;

    @BindView(R.id.short_search_edit)
    EditText searchV;

    @BindView(R.id.empty_box)
    ViewStub stub;

    @BindView(R.id.self_layout)
    View selfLayoutV;

    @BindView(R.id.head)
    FrescoImageView headV;

    /**
     * Null until setOnClickCallback is called; each handler checks it, so clicks before that are
     * dropped.
     */
    OnClickCallback onClickCallback;

    private View rootView;

    private ImageView imageView;
    private TextView textView;

    /**
     * Section markers: buildList puts these strings into the row list, and the adapter swaps each
     * one for its header view.
     */
    private static final String ALLMAJIA = "allmajia";
    private static final String HideNameMAJIA = "hidenamemajia";
    private static final String LASTMAJIA = "lastmajia";

    /**
     * True while the search box has text; buildList reads it to hide the post-as-self row during a
     * search.
     */
    private boolean hasInput =false;

    Context mContext;

    public ChangeMagUserPanel(Context context){
        mContext = context;
        // Inflated with no parent, so the view stays detached until a host adds the view returned
        // by getView.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.show_post_maguser_view, null);
        // Binding must happen before headV is used and before initView, which reads listV, stub
        // and searchV.
        ButterKnife.bind(this, rootView);
        UserPreference up = Ioc.get(UserPreference.class);
        headV.loadView(up.head, R.color.image_def,true);
        initView();
    }

    private void initView() {
        // The context is cast to Activity here and in buildList, so the panel must be built with
        // an Activity context.
        adapter = new DataPageAdapter((Activity) mContext, API.Show.getVestList, MagUserItem.class, MagUserDataView.class);
        View serveiceView = LayoutInflater.from(mContext).inflate(R.layout.data_view_atfans_title,null);
        TextView titleV = serveiceView.findViewById(R.id.title);
        titleV.setText("全部身份");
        adapter.setView(ALLMAJIA,serveiceView);

        View lastView = LayoutInflater.from(mContext).inflate(R.layout.data_view_atfans_title,null);
        TextView lastV = lastView.findViewById(R.id.title);
        lastV.setText("最近常用身份");
        adapter.setView(LASTMAJIA,lastView);

        View hideView = LayoutInflater.from(mContext).inflate(R.layout.data_view_atfans_title,null);
        TextView hideV = hideView.findViewById(R.id.title);
        hideV.setText("匿名身份");
        adapter.setView(HideNameMAJIA ,hideView);

        setLastly();

        // The data builder is set before next() so that the first page already passes through
        // buildList.
        adapter.setDataBuilder(this);
        adapter.next();
        listV.setAdapter(adapter);

        //没有数据
        View emptyView = stub.inflate();
        // The stub was swapped for its layout just above, and a ViewStub inflates only once, so
        // initView must run only once; these two views are kept for setemptyView.
        imageView = (ImageView) emptyView.findViewById(R.id.list_empty_image);
        textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
        setemptyView(false);
        listV.setEmptyView(emptyView);

        searchV.requestFocus();
        searchV.setFocusable(true);
        searchV.setFocusableInTouchMode(true);

        searchV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query; returning false lets the default
                // editor-action handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    adapter.param("name", searchV.getText());
                    adapter.refresh();
                    // After a search the empty view shows the no-results picture and echoes the
                    // query.
                    setemptyView(true);
                }

                return false;
            }
        });

        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int pos) {
                MagUserItem item = (MagUserItem) data;
                if (onClickCallback != null) {
                    // Public identities report the user id and others the vest id, so a public
                    // item with user id 42 sends "42".
                    onClickCallback.onClickCallback(item.isPublic() ? item.getUserId() + "" : item.getVestId() + "", item.getUser().getName(), item.getUser().getHead(), item);
                }
            }
        });
    }

    @OnTextChanged(value = R.id.short_search_edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange() {
        if (TextUtils.isEmpty(searchV.getText())) {
            // Guards against text changes that arrive before initView has created the adapter.
            if (adapter != null) {
                hasInput = false;
                adapter.param("name", "");
                adapter.refresh();
                setemptyView(false);
                return;
            }
        }
        hasInput = true;
    }


    @OnClick(R.id.cancel)
    public void cancelClick() {
        if (onClickCallback != null) {
            onClickCallback.onCancle();
        }
    }

    //没有数据
    private void setemptyView(boolean hasSearch) {
        if (imageView != null && textView != null) {
            imageView.setImageResource(hasSearch ? R.drawable.exception_no_search_results : R.drawable.exception_no_user);
            textView.setText(hasSearch ?
                    "暂时没有与“" + searchV.getText() + "”相关的搜索结果" : "暂无可用身份");
        }
    }

    /**
     * Reads the recently used list, stored as JSON in the cache; it returns null when the cache is
     * empty, holds no items or fails to parse, and never returns an empty list.
     */
    public List<MagUserItem> setLastly() {
        String  addCache = CacheUtils.getString(mContext, CacheUtils.addMaJia);
        List<MagUserItem> vs = null;
        boolean add = false;
        if (!TextUtils.isEmpty(addCache)) {
            try {
                vs = JSON.parseArray(addCache, MagUserItem.class);
                add = vs != null && vs.size() > 0;
                if (add) {
                    return vs;
                }
            } catch (Exception ignore) {

            }
        }
        return null;
    }

    @Override
    public List buildList(Result r, int page) {
        List result = new ArrayList();

        List<TypeBean<MagUserItem>> majiaBeans = TypeBean.parseList(r.getList().toJSONString(), MagUserItem.class);
            if (page == 1) {
                // A failed first page skips all sections, but the page's items are still appended
                // below.
                if(r.success()){
                    JSONArray secretMagjia = SafeJsonUtil.getJSONArray(r.jo, "public_vest");
                    List<TypeBean<MagUserItem>> secretMagList = TypeBean.parseList(secretMagjia.toJSONString(),MagUserItem.class);

                    if (secretMagList != null && secretMagList.size() > 0) {
                        for(int i = 0; i <  secretMagList.size(); i ++){
                            // Flagging these items public makes a click report their user id
                            // rather than their vest id.
                            secretMagList.get(i).getData().setPublic(true);
                        }
                        result.add(HideNameMAJIA );
                        result.addAll(secretMagList);
                    }

                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the UI thread, since view changes belong there whatever
                            // thread the adapter calls buildList on.
                            selfLayoutV.setVisibility(hasInput?View.GONE:View.VISIBLE);
                        }
                    });

                    List<MagUserItem> lastlyBeans = setLastly();
                    if(lastlyBeans!=null) {
                        result.add(LASTMAJIA);
                        result.addAll(lastlyBeans);
                    }

                    // The full-list header appears only when the page has items, so it never heads
                    // an empty section.
                    if (majiaBeans != null && majiaBeans.size() > 0) {
                        result.add(ALLMAJIA);
                    }
                }
            }

        // The page's items are appended last on every page, after any headers added above.
        ListUtil.addAll(result, majiaBeans);

        return result;
    }

    @OnClick(R.id.self_layout)
    public void selectSelf() {
        if (onClickCallback != null) {
            onClickCallback.onClickCallback("", "", "", null);
        }
    }


    @Override
    public View getView() {
        return rootView;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    /**
     * onCancle is sent by the cancel button; onClickCallback sends the chosen id, name, head and
     * item.
     */
    public interface OnClickCallback {
        void onCancle();
        void onClickCallback(String user_id, String name, String head,MagUserItem majiaBean);
    }
}

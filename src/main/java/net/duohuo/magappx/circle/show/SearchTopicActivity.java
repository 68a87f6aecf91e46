/*
 * Shows a bottom-sheet topic picker for one circle and returns the chosen topic name to the
 * caller. onCreate binds the views, injects the Intent extras, then builds the list only when
 * circle_id is non-empty. The list starts on the topicPage endpoint. The keyboard search action
 * points the same adapter at topicSearch with a keyword, and clearing the text points it back.
 * After the first page of a load, onLoadSuccess reads is_exist; when the searched topic does not
 * exist, it shows a header row offering "#keyword#" as a new topic. Choosing any row calls
 * toShowPost, which sets the result and finishes, and collapsing or hiding the sheet also
 * finishes.
 */
package net.duohuo.magappx.circle.show;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import me.imid.swipebacklayout.lib.Utils;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.R;
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.circle.show.dataview.SearchTopicHeadDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The adapter calls buildList to turn each response into rows and onLoadSuccess after each load.
 */
public class SearchTopicActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack, DataPage.DataBuilder {

    @BindView(com.haodanku.sdk.R.id.coordinator)
    View coordinatorV;
    @BindView(com.haodanku.sdk.R.id.layout)
    View layoutV;
    @BindView(net.duohuo.magapp.R.id.listview)
    MagListView listView;
    @BindView(net.duohuo.magapp.R.id.login_icon)
    ImageView loginIcon;
    @BindView(net.duohuo.magapp.R.id.search_clear)
    View searchClear;
    @BindView(R.id.content)
    EditText contentV;

    /**
     * Single header item reused on every search. It is created only alongside the adapter, so the
     * load callback that uses it exists only when it does.
     */
    private IconName iconName;

    @Extra
    String circle_id;
    @Extra
    String user_id;
    @Extra(def = "allTopic")
    String mark;
    @Extra(def = "no")
    String isInput;

    private SearchTopicHeadDataView searchTopicHeadDataView;
    private IncludeEmptyAdapter adapter;
    /**
     * Starts true so no create-topic header shows before the first load. A response without
     * is_exist keeps the previous value.
     */
    boolean isExist = true;//当前搜索话题 是否已经存在

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(net.duohuo.magapp.R.layout.activity_search_topic);
        findViewById(net.duohuo.magapp.R.id.blank_for_statue).setBackgroundColor(Color.parseColor("#00000000"));
        setSwipeBackEnable(false);// 去除侧滑返回功能
        setSkipPostCreate();
        // Order matters: views must be bound and circle_id injected before setDataList reads
        // listView and circle_id.
        ButterKnife.bind(this);
        ProxyTool.inject(this);
        setDataList();
        // Posted to the main looper so it runs after onCreate returns. BottomSheetBehavior.from
        // requires layoutV to sit in a CoordinatorLayout with a bottom-sheet behavior.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(layoutV);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            coordinatorV.setBackgroundColor(getResources().getColor(net.duohuo.magapp.R.color.mark));
                        }
                        // Dragging the sheet down to collapsed or hidden dismisses the screen.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                                newState == BottomSheetBehavior.STATE_HIDDEN){
                            finish();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            }
        },0);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Makes the window translucent, so the activity underneath shows through behind the sheet.
        Utils.convertActivityToTranslucent(this);
    }

    private void setDataList() {
        // With an empty circle_id no adapter, header or search listener is created, and the list
        // stays empty.
        if(!TextUtils.isEmpty(circle_id)){
            iconName = new IconName();
            listView.setBackgroundResource(net.duohuo.magapp.R.color.white);
            searchTopicHeadDataView = new SearchTopicHeadDataView(this);
            listView.addHeaderView(searchTopicHeadDataView.getRootView());
            searchTopicHeadDataView.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object bean, int position) {
                    toShowPost(bean);
                }
            });
            adapter = new IncludeEmptyAdapter(this, "https://app.example/mag/circle/v1/show/topicPage", "icon_name_line");
            adapter.param("circle_id", circle_id);
            adapter.loadingView(loginIcon);
            adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object bean, int position) {
                    toShowPost(bean);
                }
            });
            adapter.next();
            adapter.setDataBuilder(this);
            adapter.addOnLoadSuccessCallBack(this);
            listView.setAdapter(adapter);
            contentV.requestFocus();
            contentV.setFocusable(true);
            contentV.setFocusableInTouchMode(true);
            // The list is cleared and the empty message switched to "no results" before the
            // request, so the message can quote the keyword. Returning false lets the default IME
            // handling run as well.
            contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if(actionId == EditorInfo.IME_ACTION_SEARCH){
                        adapter.clear();
                        setemptyView(true);
                        toNet();
                    }
                    return false;
                }
            });
        }
    }



    /**
     * Only an IconName row produces a result. Its name goes into the launching Intent, which is
     * returned as data; for example, the header row returns "#travel#". Any other bean just
     * finishes, leaving Android's default canceled result.
     */
    public void toShowPost(Object bean) {
        if(bean instanceof IconName){
            getIntent().putExtra("name", ((IconName)bean).getName());
            if("yes".equals(isInput)){
                getIntent().putExtra("doDeal",true);
            }
            setResult(RESULT_OK, getIntent());
        }
        finish();
    }


    private void setemptyView(boolean isSearch){
        if(adapter != null){
            // Searching "cat" with no hits shows "暂时没有与“cat”相关的搜索结果"; otherwise the empty message
            // is "暂无更多话题".
            adapter.setEmptyResId(isSearch ? net.duohuo.magapp.R.drawable.exception_no_search_results : net.duohuo.magapp.R.drawable.exception_no_content, isSearch ? "暂时没有与“" + contentV.getText() + "”相关的搜索结果" : "暂无更多话题");
        }
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only a successful first page decides the header; later pages never change it.
        if(task.getResult().success() && page == 1){
            JSONObject json = task.getResult().json();
            if(json == null){
                return;
            }
            // The header is cleared first, so a topic offered by an earlier search disappears
            // unless this response offers it again.
            searchTopicHeadDataView.setData(null);
            if(json.containsKey("is_exist")){
                // is_exist is compared as the string "true", so any other value counts as not
                // existing.
                isExist = "true".equals(json.getString("is_exist"));
            }
            if(isExist){
                return;
            }
            if(TextUtils.isEmpty(contentV.getText().toString())){
                return;
            }
            // Typing "travel" makes the header offer "#travel#", flagged as a topic to create.
            iconName.setName("#"+contentV.getText().toString()+"#");
            iconName.setCreateTopic(true);
            searchTopicHeadDataView.setData(iconName);
        }
    }

    @OnTextChanged(R.id.content)
    public void onTextChanged() {
        // The clear button shows only while the text field has text.
        searchClear.setVisibility((TextUtils.isEmpty(contentV.getText().toString()) ? View.GONE : View.VISIBLE));
        // without a circle id no adapter was created
        if(adapter != null && TextUtils.isEmpty(contentV.getText().toString())){
            // Emptying the field puts the adapter back on the full topic list with the "no
            // content" message and reloads it.
            adapter.setUrl("https://app.example/mag/circle/v1/show/topicPage");
            adapter.hideProgress();
            adapter.setDataBuilder(this);
            setemptyView(false);
            adapter.refresh();
        }
    }

    private void toNet(){
        // Search reuses the existing adapter, swapping its URL and adding the keyword parameter,
        // and refresh reloads it from the first page.
        adapter.setUrl("https://app.example/mag/circle/v1/Show/topicSearch");
        adapter.param("circle_id", circle_id);
        adapter.param("keyword", contentV.getText().toString());
        adapter.setDataBuilder(this);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.refresh();
    }

    @Override
    public List buildList(Result rs, int page) {
        // Each parsed row gets the link "search_topic_link". An empty list is returned unchanged.
        List<IconName> list = JSON.parseArray(rs.getList().toJSONString(), IconName.class);
        if(list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++){
                IconName iconName = list.get(i);
                iconName.setLink("search_topic_link");
            }
        }
        return list;
    }

    @OnClick(net.duohuo.magapp.R.id.search_clear)
    public void onClear(View v) {
        try {
            // Clearing the text fires onTextChanged, which reloads the full list. setText("") is
            // the fallback if clearing throws.
            contentV.getText().clear();
            contentV.requestFocus();
            contentV.setSelection(0);
        } catch (Exception e) {
            contentV.setText("");
        }
    }

    /**
     * The back button is bound straight to finish. overridePendingTransition(0,0) removes the exit
     * animation, whether finish comes from this button, a picked topic or the sheet closing.
     */
    @OnClick(net.duohuo.magapp.R.id.navi_back)
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }
}

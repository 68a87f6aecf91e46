/*
 * Shows a paged ListView feed of circle posts whose endpoint and request parameters depend on the
 * cat_id argument. onActivityCreated maps cat_id to an endpoint and a type code, builds an
 * IncludeEmptyAdapter with a template chosen by style_type, adds parameters and loads page one.
 * The first successful page stores a totalList array. Later page requests send a content_id
 * derived from that array by FilterUtil, while page one sends an empty one.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class ShowNewFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;

    /**
     * Holds cat_id; onActivityCreated sets it, and getEmptyHint and the load callback read it
     * afterwards.
     */
    String catId = "";
    IncludeEmptyAdapter adapter;

    TextView listEmptyText;

    private String style;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, root);
        Bundle args = getArguments();
        style = args.getString("style_type");
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull refresh is on unless the refreshable argument is false.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        Bundle args = getArguments();
        String domain = "";
        catId = args.getString("cat_id");
        String circle_id = args.getString("circle_id");
        // cat_id must be present, because switching on a null String throws NullPointerException.
        // Unmatched values such as "4" leave domain empty.
        switch (catId) {
            case "1":
                domain = "https://app.sample-site.example/mag/circle/v2/show/contentNew";
                break;
            case "2":
                domain = "https://app.sample-site.example/mag/circle/v2/show/contentFriend";
                break;
            case "3":
                domain = "https://app.sample-site.example/mag/circle/v2/show/contentVideo";
                break;
            case "5":
                domain = "https://app.sample-site.example/mag/circle/v2/show/localCircle";
                break;
            case "6":
                domain = "https://app.sample-site.example/mag/circle/v2/show/localCircle";
                break;
            case "7":
                domain = "https://app.sample-site.example/mag/circle/v2/show/localCircle";
                break;
        }
        FragmentActivity activity = getActivity();
        adapter = new IncludeEmptyAdapter(activity, domain,
                "info".equals(style)?"info_show_item":("pintu".equals(style)?"pintu":"show_item")
                , this);
        adapter.setEmptyResId("2".equals(catId) ? R.drawable.exception_no_user: R.drawable.exception_no_content, getEmptyHint());
        //不同的分类传递不同的参数
        int type = -1;
        // Example: cat_id "6" maps to type 4, so cat_type_id is sent as "6"; an unmatched cat_id
        // keeps type -1 and adds no parameter here.
        switch (catId) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 5;
                break;
            case "3":
                type = 1;
                break;
            case "5":
                type = 2;
                break;
            case "6":
                type = 4;
                break;
            case "7":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
            case 1:
                adapter.param("circle_id", circle_id);
                break;
            case 2:
            case 3:
            case 4:
                adapter.param("cat_type_id", catId);
                break;
            case 5:
                break;
        }
        // circle_id is set here for every category, after the switch, so categories 5, 6 and 7
        // send both circle_id and cat_type_id.
        adapter.param("circle_id", getArguments().getString("circle_id"));
        listView.setAdapter(adapter);
        adapter.set("isShowLine","true");
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int what) {

                // what == 1 is the first page. Only a successful first page replaces totalArray,
                // so a failed one leaves the previous array, or null, for later pages.
                if (what == 1) {
                    if (task.getResult().success()) {
                        totalArray = (JSONArray) task.getResult().get("totalList");
                    }
                    // Once page one has loaded, categories other than "2" switch to a different
                    // empty image.
                    adapter.setEmptyResId("2".equals(catId) ? R.drawable.exception_no_user : R.drawable.addlink_tool_icon_doubt, getEmptyHint());
                }
            }
        });
        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int what) {
                // Pages after the first carry a content_id built from the page number and
                // totalArray.
                if (what != 1) {
                    String content_id = FilterUtil.filterVideoIds(what, totalArray);
                    adapter.param("content_id", content_id);
                } else {
                    adapter.param("content_id", "");
                }
            }
        });
        adapter.cache();
        adapter.refresh();
    }

    private JSONArray totalArray;

    /**
     * Categories "1" and "2" have their own empty text, with "2" depending on login state; every
     * other category gets the generic text.
     */
    public String getEmptyHint(){
        switch (catId){
            case "1":
                return "还没有动态内容哦~";
            case "2":
                if(UserApi.checkLogin()){
                    return "您还没有好友哦~";
                }else{
                    return "您还没有登录哦~";
                }
        }
        return "暂无内容";
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }


    @Override
    public void refresh() {
        super.refresh();
        // The list counts as at the top only when row 0 is the first visible row and its top edge
        // is at 0. An empty list has no child 0 and falls to the scroll branch.
        boolean isTop = listView.getFirstVisiblePosition() == 0 && (listView.getChildAt(0) != null &&
                listView.getChildAt(0).getTop() == 0);
        if (isTop) {
            listView.autoRefresh();
        } else {
            listView.smoothScrollToPosition(0);
            // After 900 ms the selection is forced to row 0, so the list ends at the top even if
            // the smooth scroll stopped short.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            },900);
        }
    }
}

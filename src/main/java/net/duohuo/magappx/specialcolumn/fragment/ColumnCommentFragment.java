/*
 * Shows the comments on one content item, with a header to filter or sort them and a footer that
 * can offer all comments after a single linked comment. The host must call setJSONObject and
 * setCommentApplaudView before onActivityCreated. onActivityCreated reads contentId and an
 * optional comment_id from the arguments and builds the paging adapter. It then fills a
 * CommentInfo with reply, applaud and count settings. The load callback keeps the comment count in
 * step with deletions and, after the first page, switches from the single linked comment to the
 * full list.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.LookAllCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.comp.comment.CommentApplaudView;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.specialcolumn.dataview.ColumnCommentDataView;

public class ColumnCommentFragment extends BaseFragment {

    public IncludeEmptyAdapter adapter;
    /**
     * One CommentInfo is shared by the adapter, as "commenttag", and by the applaud view, so both
     * see the same counts.
     */
    public CommentInfo commentInfo=new CommentInfo();
    @BindView(R.id.listview)
    MagListView listView;

    @BindView(R.id.empty_box)
    ViewStub stub;

    String contentId;
    String comment_id;
    CommentApplaudView commentApplaudView;
    JSONObject jsonObject;
    ShowCommentChoiceDataView commentChoiceDataView;
    LookAllCommentDataView lookAllCommentDataView;

    /**
     * Limits the scroll to the linked comment to the first load that shows it.
     */
    boolean isFirst=true;
    public void setCommentApplaudView(CommentApplaudView commentApplaudView) {
        this.commentApplaudView = commentApplaudView;
    }

    public void setJSONObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_buy_content,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires arguments, and unlike ColumnCataLogFragment it does not check them for null.
        contentId = getArguments().getString("contentId");
        comment_id = getArguments().getString("comment_id");
        listView.isRefreshAble(false);
        commentChoiceDataView = new ShowCommentChoiceDataView(getContext());
        commentChoiceDataView.setData("video");
        listView.addHeaderView(commentChoiceDataView.getRootView());
        lookAllCommentDataView = new LookAllCommentDataView(getContext());
        listView.addFooterView(lookAllCommentDataView.getRootView());

        // All content-level URLs here carry type=1, while the comment-level applaud URLs in
        // setDataComment carry type=2.
        adapter = new IncludeEmptyAdapter(getActivity(), API.SpecialColumn.commentList+"?type=1", Comment.class, ColumnCommentDataView.class);
        adapter.param("type_id", contentId);
        // Only sent when the screen was opened at a particular comment, so the first page loads
        // that comment.
        if(!TextUtils.isEmpty(comment_id)){
            adapter.param("comment_id", comment_id);
        }
        adapter.set("EMPTY_KEY_HINT", "暂无回复");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_content);
        adapter.set("commenttag",commentInfo);
        listView.setAdapter(adapter);
        adapter.next();
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task == null || task.getResult() == null) {
                    return;
                }

                // A set "isDelete" value lowers the shared count by one, never below zero. For
                // example, 5 becomes 4 and 0 stays 0. The flag is then cleared so the next load
                // does not count the deletion again.
                if(adapter.get("isDelete")!=null){
                    commentInfo.setCommentCount( commentInfo.getCommentCount()< 1 ? 0: commentInfo.getCommentCount()-1);
                    commentApplaudView.notifyChange();
                    adapter.set("isDelete",null);
                }
                if (page == 1 && task.getResult().success()) {
                    adapter.set("is_open_comment_lzl", "1");
                    // Removing comment_id after page 1 makes later pages and refreshes load the
                    // full list, not the linked comment.
                    adapter.param("comment_id", null);
                    JSONArray array = task.getResult().getList();
                    if (array == null || array.size() == 0) {
                            lookAllCommentDataView.setData(false);
                    } else {
                        // The footer's show-all option appears only when a linked comment was
                        // requested and returned. Nulling comment_id makes this happen once.
                        if (!TextUtils.isEmpty(comment_id)){
                            comment_id=null;
                            lookAllCommentDataView.setData(true);
                            if (isFirst){
                                // Posted so the scroll runs after the list has laid out the new
                                // rows.
                                listView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listView.smoothScrollToPosition(listView.getBottom());
                                        isFirst=false;
                                    }
                                });
                            }
                        } else {
                            lookAllCommentDataView.setData(false);
                        }
                    }
                }
            }
        });

        commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {

            @Override
            public void isPoster(boolean isPoster) {
                adapter.param("poster",isPoster);
                adapter.refresh();
            }

            @Override
            public void isHot(boolean isHot) {
                // Sets the hot sort whatever the flag's value.
                adapter.param("sort",  "hot");
                adapter.refresh();
            }

            @Override
            public void order(boolean isOrder) {
                // True sorts ascending and false descending, and both reload the list from the
                // adapter.
                adapter.param("sort",  isOrder ? "asc" : "desc");
                adapter.refresh();
            }
        });

        // Runs after the adapter exists and needs jsonObject and commentApplaudView to have been
        // set by the host.
        setDataComment();
    }

    public void setDataComment(){

        commentInfo.setCommentUrl(API.SpecialColumn.commentReply + "?type=1");
        commentInfo.addCommentExtra("content_id", contentId);
        commentInfo.setApplaudAddUrl(API.SpecialColumn.applaud + "?type=1");

        commentInfo.setApplaudCancelUrl(API.SpecialColumn.cancelApplaud + "?type=1");
        commentInfo.setApplaudKey("type_id");
        commentInfo.setApplaudValue(contentId);
        // The applaud flag is read from the "data" object, and the counts below use keys under
        // "data" in the same JSON.
        JSONObject object = SafeJsonUtil.getJSONObject(jsonObject, "data");
        boolean is_applaud = SafeJsonUtil.getBoolean(object, "is_applaud");
        commentInfo.setApplaud(is_applaud);
        commentInfo.setShareUrl("http://baidu.com");
        commentInfo.setApplaudCount(SafeJsonUtil.getInteger(jsonObject, "data.applaud_count"));
        commentInfo.setCommentCount(SafeJsonUtil.getInteger(jsonObject, "data.comment_count"));
        commentInfo.setCommentApplaudAddUrl(API.SpecialColumn.applaud + "?type=2");
        commentInfo.setCommentApplaudCancelUrl(API.SpecialColumn.cancelApplaud + "?type=2");
        commentApplaudView.setData(commentInfo);
    }

    public void setSelection(){
        // Header plus footer equalling the count means no comment rows are loaded, and the two
        // branches select different positions.
        if ((listView.getHeaderViewsCount() + listView.getFooterViewsCount()) == listView.getCount()) {
            listView.setSelection(listView.getBottom());
        } else {
            listView.setSelection(9);
        }
    }

    /**
     * Updates the type_id parameter and asks the header to reset its order. It does nothing before
     * onActivityCreated has created the adapter.
     */
    public void onRefresh(String contentId) {

        if (adapter != null) {
            adapter.param("type_id", contentId);
            if (commentChoiceDataView != null) {
                commentChoiceDataView.selecttOrder();
            }
        }
    }
}

package net.duohuo.magappx.specialcolumn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

/**
 * Shows a content item's comment list with a sort/filter header and a "look all" footer, and keeps
 * the shared CommentInfo counts in step with the list.
 */
public class ColumnCommentFragment extends BaseFragment {
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.empty_box)
    ViewStub stub;

    ShowCommentChoiceDataView commentChoiceDataView;
    LookAllCommentDataView lookAllCommentDataView;
    CommentApplaudView commentApplaudView;
    public IncludeEmptyAdapter adapter;
    public CommentInfo commentInfo = new CommentInfo();
    String contentId;
    String comment_id;
    JSONObject jsonObject;
    boolean isFirst = true;

    public void setCommentApplaudView(CommentApplaudView commentApplaudView) {
        this.commentApplaudView = commentApplaudView;
    }

    public void setJSONObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        View root = inflater.inflate(R.layout.fragment_buy_content, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created with arguments
        // carrying "contentId".
        contentId = getArguments().getString("contentId");
        comment_id = getArguments().getString("comment_id");
        listView.isRefreshAble(false);

        commentChoiceDataView = new ShowCommentChoiceDataView(getContext());
        commentChoiceDataView.setData("video");
        // Header and footer are added before setAdapter, so they are in place when the list first
        // lays out.
        listView.addHeaderView(commentChoiceDataView.getRootView());

        lookAllCommentDataView = new LookAllCommentDataView(getContext());
        listView.addFooterView(lookAllCommentDataView.getRootView());

        adapter = new IncludeEmptyAdapter(getActivity(), API.SpecialColumn.commentList + "?type=1", Comment.class, ColumnCommentDataView.class);
        adapter.param("type_id", contentId);
        // A comment_id is sent only on the first load, so the server can position the list around
        // that comment; it is cleared again after page 1 succeeds.
        if(!TextUtils.isEmpty(comment_id))
            adapter.param("comment_id", comment_id);

        adapter.set("EMPTY_KEY_HINT", "暂无回复");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_content);
        adapter.set("commenttag",commentInfo);
        listView.setAdapter(adapter);
        adapter.next();

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task != null && task.getResult() != null) {
                    // 删除后所有信息修改
                    if ((String) adapter.get("isDelete") != null) {
                        // Clamped so the count never goes negative, e.g. 0 stays 0 and 3 becomes
                        // 2.
                        commentInfo.setCommentCount(commentInfo.getCommentCount() < 1 ? 0 : commentInfo.getCommentCount() - 1);
                        // commentApplaudView must have been set before any delete-triggered load,
                        // or this throws.
                        commentApplaudView.notifyChange();
                        adapter.set("isDelete", null);
                    }
                    if (page == 1 && task.getResult().success()) {
                        // Reply threads are turned on only once the first page has loaded
                        // successfully.
                        adapter.set("is_open_comment_lzl", "1");
                        adapter.param("comment_id", null);
                        JSONArray jsonArray = task.getResult().getList();
                        if (jsonArray != null && jsonArray.size() > 0) {
                            // Only when the fragment was opened at a specific comment does the
                            // footer offer to show all comments.
                            if (!TextUtils.isEmpty(comment_id)) {
                                comment_id = null;
                                lookAllCommentDataView.setData(true);
                                if (isFirst) {
                                    // Posted so the scroll runs after the list has laid out the
                                    // new rows; isFirst keeps it to the first jump.
                                    listView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listView.smoothScrollToPosition(listView.getBottom());
                                            isFirst = false;
                                        }
                                    });
                                }
                            } else {
                                lookAllCommentDataView.setData(false);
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
            public void isPoster(boolean b) {
                // Each filter change reloads from page 1 with the new parameter.
                adapter.param("poster", b);
                adapter.refresh();
            }

            @Override
            public void isHot(boolean b) {
                // The flag is ignored: "hot" is always set, replacing any asc/desc order.
                adapter.param("sort", "hot");
                adapter.refresh();
            }

            @Override
            public void order(boolean b) {
                adapter.param("sort", b ? "asc" : "desc");
                adapter.refresh();
            }
        });

        setDataComment();
    }

    /**
     * Reads counts and applaud state from jsonObject, so setJSONObject and setCommentApplaudView
     * must be called before onActivityCreated.
     */
    public void setDataComment() {
        commentInfo.setCommentUrl(API.SpecialColumn.commentReply + "?type=1");
        commentInfo.addCommentExtra("content_id", contentId);
        commentInfo.setApplaudAddUrl(API.SpecialColumn.applaud + "?type=1");
        commentInfo.setApplaudCancelUrl(API.SpecialColumn.cancelApplaud + "?type=1");
        commentInfo.setApplaudKey("type_id");
        commentInfo.setApplaudValue(contentId);
        commentInfo.setApplaud(SafeJsonUtil.getBoolean(SafeJsonUtil.getJSONObject(jsonObject, "data"), "is_applaud"));

        commentInfo.setShareUrl("http://baidu.com");

        commentInfo.setApplaudCount(SafeJsonUtil.getInteger(jsonObject, "data.applaud_count"));
        commentInfo.setCommentCount(SafeJsonUtil.getInteger(jsonObject, "data.comment_count"));

        commentInfo.setCommentApplaudAddUrl(API.SpecialColumn.applaud + "?type=2");
        commentInfo.setCommentApplaudCancelUrl(API.SpecialColumn.cancelApplaud + "?type=2");

        commentApplaudView.setData(commentInfo);
    }

    public void setSelection() {
        // When only the header and footer are present the list is empty, so it jumps to the end;
        // otherwise it uses a fixed position.
        if (listView.getHeaderViewsCount() + listView.getFooterViewsCount() == listView.getCount()) {
            listView.setSelection(listView.getBottom());
        } else {
            listView.setSelection(9);
        }
    }

    /**
     * Swaps the content id used for later loads; the reload itself comes from resetting the order
     * choice in the header.
     */
    public void onRefresh(String content_id) {
        if (adapter != null) {
            adapter.param("type_id",content_id);
            if(commentChoiceDataView!=null){
                commentChoiceDataView.selecttOrder();
            }
        }
    }
}

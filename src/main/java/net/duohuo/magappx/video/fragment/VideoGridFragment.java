/*
 * Shows the video home page: a list view with a featured header, an optional navigation bar and an
 * empty state. initData shows or hides the bar based on the homePosition argument, adds the
 * header, builds an adapter on the videoHome endpoint that renders rows with VideoGridDataView,
 * starts loading and registers a success callback. On each successful first-page load the callback
 * fills or clears the header, shows the empty view when both the recommend list and the main list
 * are empty, and sets the title from "nav_name". refresh reloads when the list is scrolled fully
 * to the top and otherwise scrolls back to it.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.dataview.VideoChoicenessDataView;
import net.duohuo.magappx.video.dataview.VideoGridDataView;
import net.duohuo.magappx.video.model.VideoChoiceItem;
import net.duohuo.magappx.video.model.VideoGridHomeItem;

@FragmentSchemeName("videoHome")
public class VideoGridFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;

    @BindView(com.haodanku.sdk.R.id.top)
    LinearLayout topLinearLayout;

    @BindView(R.id.empty_box)
    ViewStub stub;

    @BindView(R.id.navibar)
    NavibarView navibarView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_grid, null, false);
        view = wrapRootView(inflater, view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        if(getArguments()!=null){
            // The default of -1 hides the bar. Any position of 0 or more shows it, and its
            // scroll-to-top callback calls refresh. With no arguments at all, the bar keeps its
            // layout visibility.
            int homePosition = getArguments().getInt("homePosition", -1);
            if (homePosition>=0) {
                navibarView.setData(homePosition);
                navibarView.setVisibility(View.VISIBLE);
                navibarView.setScollerToTopCallback(new ScollerTopCallback() {
                    @Override
                    public void scollToTop() {
                        refresh();
                    }
                });
            }else{
                navibarView.setVisibility(View.GONE);
            }
        }
        VideoChoicenessDataView choicenessDataView = new VideoChoicenessDataView(getContext()); //精选
        // The header is added before setAdapter, as ListView requires on older Android versions.
        listView.addHeaderView(choicenessDataView.getRootView());
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Video.videoHome, VideoGridHomeItem.class, VideoGridDataView.class);
        listView.setAdapter(adapter);
        adapter.next();
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if(page == 1){
                    // Failed results leave the header, empty view and title unchanged.
                    if (task.getResult().success()) {
                        JSONObject recommend = SafeJsonUtil.getJSONObject(task.getResult().json(), "recommend");
                        JSONArray list = SafeJsonUtil.getJSONArray(recommend, "list");
                        // An empty recommend list clears the header by passing null; the empty
                        // view is then considered only if the main list is empty too.
                        if(list.size() == 0){
                            choicenessDataView.setData(null);
                            if(task.getResult().getList().size() == 0 && stub.getParent() != null){
                                // Runs only when both the recommend list and the main list are
                                // empty. The stub can be inflated once, so later empty page-one
                                // loads keep the empty view already set.
                                View view = stub.inflate();
                                ImageView list_empty_image = (ImageView) view.findViewById(R.id.list_empty_image);
                                TextView list_empty_text = (TextView) view.findViewById(R.id.list_empty_text);
                                list_empty_image.setImageResource(R.drawable.exception_inaccessible);
                                list_empty_text.setText("暂无视频");
                                listView.setEmptyView(view);
                            }
                        }else{
                            // Parses the whole "recommend" object, not just its list, into the
                            // header model.
                            VideoChoiceItem choiceItem = SafeJsonUtil.parseBean(task.getResult().json().getJSONObject("recommend"), VideoChoiceItem.class);
                            choicenessDataView.setData(choiceItem);
                        }
                        // Runs for every successful first page, whichever header branch was taken.
                        setFragmentTitle(page,SafeJsonUtil.getString(task.getResult().json(), "nav_name"));
                    }
                }
            }
        });
    }

    @Override
    public void refresh() {
        // The parent refresh runs first, before the scroll-position check.
        super.refresh();
        // True only when position 0 is the first visible row and its top edge sits exactly at 0.
        // If that row has scrolled up to a top of -20, the list scrolls instead of reloading.
        boolean canAutoRefresh = listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0) != null && listView.getChildAt(0).getTop() == 0;
        if (canAutoRefresh) {
            listView.autoRefresh();
        } else {
            listView.smoothScrollToPosition(0);
            // After 900 ms, setSelection(0) snaps the list to position 0, so it ends at the top
            // even if the smooth scroll has not reached it.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            },900);
        }

    }
}

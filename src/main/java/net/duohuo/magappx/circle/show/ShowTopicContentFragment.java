/*
 * Shows the content of one topic in a list, in one of two modes chosen by the tab argument. Grid
 * mode (any tab other than "2") loads show items and marks entries whose style_type is pintu. The
 * other mode loads applause items and pairs them two per row, carrying a lone last item over to
 * the next page. Alongside the list, a separate request fetches topic info to fill the head data
 * view and keep the circle and topic names in fields. While the list scrolls, onScroll moves the
 * head's tabs into the contain view once the header has scrolled off, and slides that view with Up
 * or Down depending on scroll direction; three flags keep these animations from overlapping.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.dataview.ForumFragmentHeadDataView;
import net.duohuo.magappx.circle.forum.model.ForumFragmentHeadBean;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataViewOld;
import net.duohuo.magappx.circle.show.dataview.TopicApplaudDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.show.model.TopicApplaudItem;
import net.duohuo.magappx.circle.show.model.TopicInfo;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName(value = "topicContentList")
public class ShowTopicContentFragment extends TabFragment implements AbsListView.OnScrollListener {
    /**
     * Overwritten from the topic_id argument in onActivityCreated.
     */
    String topicId = "241";
    DataPageAdapter picPageAdapter;
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.contain)
    LinearLayout containV;
    ForumFragmentHeadDataView headDataView;
    String topicTitle;
    String circleTitle;
    String circleId;
    TopicInfo model;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.view_topic_fragment, null);
        // Binding and injection must happen here, before onActivityCreated uses listview and
        // containV.
        ButterKnife.bind(this, v);
        ProxyTool.inject(this);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        topicId = getArguments().getString("topic_id");

        String tab = getArguments().getString("tab");
        boolean isGrideMode = true;
        if (!TextUtils.isEmpty(tab) && "2".equals(tab)) {
            isGrideMode = false;
        }
        listview.setBackgroundResource(R.color.white);
        headDataView = new ForumFragmentHeadDataView(getContext());

        // The head is added as a list header before the adapter is set, so getHeaderViewsCount in
        // onScroll includes it.
        listview.addHeaderView(headDataView.getRootView());
        if (isGrideMode) {
            // Grid mode also passes this fragment to the adapter; the applause-mode constructor
            // below does not.
            picPageAdapter = new DataPageAdapter(getActivity(), "https://app.sample-site.example/mag/circle/v1/show/contentTopicNewv2", ShowItem.class, ShowItemDataViewOld.class, this);
            picPageAdapter.param("topic_id", topicId);
            picPageAdapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int requestPage) {
                    if (result.success()) {
                        JSONArray jsonMains = result.json().getJSONArray("list");
                        if (jsonMains.size() > 0) {
                            // Only the first page decides the wrap layout. If its first item has
                            // style_type pintu, rows are wrapped in dataview_wrap_layout;
                            // otherwise wrapping is turned off.
                            if (requestPage == 1){
                                JSONObject jsonObject = jsonMains.getJSONObject(0);
                                if (jsonObject.getString("style_type")!=null && jsonObject.getString("style_type").equals("pintu")){
                                    jsonObject.put("_type","pintu");
                                    picPageAdapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                                }else {
                                    picPageAdapter.setWrapLayout(0, 0);
                                }
                            }

                            // Every pintu item on the page gets _type pintu, so TypeBean.parseList
                            // sees that type when it builds ShowItem beans.
                            for (int i = 0; i < jsonMains.size(); i++) {
                                JSONObject jsonObject = jsonMains.getJSONObject(i);
                                if (jsonObject.getString("style_type")!=null && jsonObject.getString("style_type").equals("pintu")){
                                    jsonObject.put("_type","pintu");
                                }
                            }

                            return TypeBean.parseList(jsonMains.toJSONString(), ShowItem.class);
                        }
                    }
                    // A failed request or an empty list yields null rather than an empty list.
                    return null;
                }
            });
        } else {
            picPageAdapter = new DataPageAdapter(getActivity(), "https://app.sample-site.example/mag/circle/v1/Show/contentTopicApplaud", TopicApplaudItem.class, TopicApplaudDataView.class);
            picPageAdapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int requestPage) {
                    if (result.success()) {
                        JSONArray jsonMains = result.json().getJSONArray("list");
                        if (jsonMains.size() > 0) {
                            //两个合并 添加
                            JSONArray newData = new JSONArray();
                            // On later pages, a last row that holds only one item takes the first
                            // new item, which is then removed from this page. For example, if
                            // earlier pages ended with a lone item 5, the next page's first item
                            // completes that row.
                            if (requestPage > 1) {
                                try {
                                    if (picPageAdapter.getValues().size() > 0) {
                                        TypeBean lastItemType = (TypeBean) picPageAdapter.getTItem(picPageAdapter.getCount() - 1);
                                        TopicApplaudItem lastItem = (TopicApplaudItem) (lastItemType.getData());

                                        if (lastItem.getFlowItem().size() == 1) {
                                            lastItem.getFlowItem().add(JSON.parseObject(jsonMains.getJSONObject(0).toJSONString(), TopicApplaudItem.FlowItemBean.class));
                                            jsonMains.remove(0);
                                        }

                                    }
                                } catch (Exception e) {
                                }
                            }
                            // Groups items in pairs into flow_item arrays; the bound adds one for
                            // an odd count. So 5 items give i = 0, 2, 4 and rows [0,1], [2,3],
                            // [4], while 4 items give two full rows.
                            for (int i = 0; i < jsonMains.size() + (jsonMains.size() % 2); i += 2) {
                                JSONObject jsonObject = new JSONObject();
                                JSONArray jsonMains1 = new JSONArray();
                                newData.add(jsonObject);
                                jsonObject.put("flow_item", jsonMains1);
                                jsonMains1.add(jsonMains.getJSONObject(i));
                                // Handles the odd case, leaving the last row with a single item.
                                if (i + 1 < jsonMains.size())
                                    jsonMains1.add(jsonMains.getJSONObject(i + 1));
                            }
                            return TypeBean.parseList(newData.toJSONString(), TopicApplaudItem.class);
                        }
                    }
                    return null;
                }
            });

        }
        // Both modes then share caching, the topic_id parameter and, when uniqid is present, the
        // uniqid parameter plus a tab parameter taken from the position argument.
        picPageAdapter.cache();
        picPageAdapter.param("topic_id", topicId);

        if (!TextUtils.isEmpty(getArguments().getString("uniqid"))) {
            picPageAdapter.param("uniqid", getArguments().getString("uniqid"));
            picPageAdapter.param("tab", getArguments().getString("position"));
        }
        // Starts loading the first page.
        picPageAdapter.next();
        listview.setAdapter(picPageAdapter);
        listview.setOnScrollListener(this);

        // Topic info is fetched with caching enabled and separately from the list, so the head can
        // fill in before or after the items.
        Net net = Net.url("https://app.sample-site.example/mag/circle/v1/Show/topicInfov2");
        net.param("topic_id",topicId);
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // A successful response without data leaves the head unfilled and the title
                    // fields null.
                    if (result.getData()==null) return;
                    ForumFragmentHeadBean forumFragmentHeadBean = JSON.parseObject(result.getData().toJSONString(), ForumFragmentHeadBean.class);
                    // The head description joins watch_count and dynamic_count with fixed text.
                    forumFragmentHeadBean.setDes( result.getData().getString("watch_count")+"人围观 | "+  result.getData().getString("dynamic_count")+"条动态");
                    headDataView.setData(forumFragmentHeadBean);

                    // Tapping the head opens the topic content list again for the same topic id.
                    headDataView.getRootView().findViewById(R.id.head).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlSchemeProxy.topicContentList(getContext()).topicId(topicId).go();
                        }
                    });
                    TextView textView = headDataView.getRootView().findViewById(R.id.enter);
                    textView.setText("立即参与");

                    // The same data is also parsed as TopicInfo, and its circle name, circle id
                    // and topic name are kept in fields.
                    model = JSON.parseObject(result.getData().toJSONString(), TopicInfo.class);
                    circleTitle = model.getCircleName();
                    circleId = model.getCircleId();
                    topicTitle = model.getName();

                }
            }

        });

    }

    /**
     * containV是否已通过Down()平移出来。
     */
    boolean isContainShow = false;

    /**
     * Up()的动画是否正在进行
     */
    boolean isDowning = false;
    /**
     * Down()的动画是否正在进行
     */
    boolean isUpping = false;

    /**
     * Slides containV from 0 to its full height over 300 ms and marks it shown. It returns at once
     * if containV is already shown or either animation is running. Down's own animation is tracked
     * by isUpping, which clears when that animation ends.
     */
    public void Down() {
        if (isContainShow) {
            return;
        }
        if (isDowning) {
            return;
        }
        if (isUpping) {
            return;
        }

        // The flags are set before the animation starts, so scroll events that arrive during the
        // animation are ignored.
        isUpping = true;
        isContainShow = true;
        // Start and end values use containV's height at the moment of the call, so a height of 0
        // gives no visible movement.
        ValueAnimator animator = ValueAnimator.ofFloat(0, containV.getHeight());
        animator.setTarget(containV);
        animator.setDuration(300).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isUpping = false;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float transloationY = (float) animation.getAnimatedValue();
                ViewHelper.setTranslationY(containV, transloationY);
            }
        });
    }

    /**
     * The reverse of Down: slides containV from its height back to 0 and marks it hidden, guarded
     * the same way, with isDowning as its running flag.
     */
    public void Up() {
        if (!isContainShow) {
            return;
        }
        if (isDowning) {
            return;
        }
        if (isUpping) {
            return;
        }
        isContainShow = false;
        isDowning = true;
        ValueAnimator animator = ValueAnimator.ofFloat(containV.getHeight(), 0);
        animator.setTarget(containV);
        animator.setDuration(300).start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isDowning = false;
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float transloationY = (float) animation.getAnimatedValue();
                ViewHelper.setTranslationY(containV, transloationY);
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * First visible position from the previous onScroll call, used to tell the scroll direction.
     */
    int oldVisibleItem = 0;


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With one header, position 0 restores the tabs to the head, and position 1 or more moves
        // them into containV.
        if ((firstVisibleItem + 1) > listview.getHeaderViewsCount()) {
            headDataView.tabsAddTo(containV);
        } else {
            headDataView.resetTabs();
        }
        // Moving toward later rows calls Up and moving back calls Down; an unchanged position
        // triggers neither.
        if (firstVisibleItem > oldVisibleItem) {
            Up();
        }
        if (firstVisibleItem < oldVisibleItem) {
            Down();
        }
        oldVisibleItem = firstVisibleItem;

    }
}

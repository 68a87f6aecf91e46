/*
 * Shows a tab screen that browses circles in two panes: a left list of groups and a right list of
 * circles. A site setting picks one of two modes. In looper mode the left response already nests
 * each group's circles, and these are flattened into the right adapter with one title row per
 * group; scrolling the right list then moves the highlight on the left. In grouped mode the right
 * list fetches one group's circles through a group_id parameter. The JSONObject jo is shared with
 * the row views of both adapters as "catObj", and it carries the selected catid plus the choose
 * and direct-post flags; five event-bus events reload the left list.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.dataview.CircleListLeftDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleListRightDataView;
import net.duohuo.magappx.circle.circle.model.CircleListLeftItem;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("groupTree")
public class CircleFragmentTree extends TabFragment {

    /**
     * Loads the group list for listLeft; each successful load runs the callback below, and that
     * callback drives the right list.
     */
    DataPageAdapter adapterLeft;

    /**
     * Holds the circle rows. In looper mode it is filled locally from the left response and never
     * fetched; otherwise it loads per group through group_id.
     */
    DataPageAdapter adapterRight;

    @BindView(R.id.listleft)
    ListView listLeft;

    @BindView(R.id.listright)
    MagListView listRight;

    @BindView(R.id.navibar)
    NavibarView navibarView;

    @BindView(R.id.navi_back)
    View naviBack;

    @BindView(R.id.navi_back_text)
    TextView naviBackText;

    @BindView(R.id.navi_title)
    TextView naviTitle;

    @BindView(R.id.navi_action)
    ImageView naviActionV;

    @BindView(R.id.navi_bar)
    View normalNaviV;

    @BindView(R.id.default_view)
    View defaultView;


    /**
     * Groups parsed from the last successful left load. It is null until then, and the click
     * handler ignores clicks while it is null.
     */
    List<CircleListLeftItem> listLeftItems;
    /**
     * Shared selection state: "catid" is the selected group id, and both adapters' row views
     * receive this same object as "catObj", so putting a new catid and calling
     * notifyDataSetChanged redraws the highlight.
     */
    JSONObject jo = new JSONObject();

    /**
     * Multiplies the right adapter's row count, and positions are wrapped modulo the real count;
     * e.g. 12 items with looperCount 3 give 36 rows, and row 25 shows item 1. At 1 each item
     * appears once.
     */
    private int looperCount = 1;

    /**
     * Set just before a programmatic setSelection so the scroll event it causes does not re-sync
     * the left highlight; onScroll clears it again.
     */
    boolean isOnSelect = false;

    /**
     * True when the "choose" or "type" argument is "1"; isDirectPost is set only by "type". Both
     * flags are copied into jo and add is_post=1 to both requests.
     */
    boolean isChooseForPost = false;
    boolean isDirectPost = false;

    List<CircleListRightItem> listRightItems;

    private EventBus bus;

    /**
     * Reassigned in onActivityCreated before the adapters are built: false only when
     * groupManageListLoadWay is "2".
     */
    private boolean isLooper = true;

    String[] evenBus = {"circle_tree_change", "loginSuccess", "switchAcccount", "sign_out", "circle_join_change"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_index_style_two, null);
        ButterKnife.bind(this, view);
        naviTitle.setText(getResources().getString(R.string.tab_circle));
        naviBack.setVisibility(View.GONE);
        // If no arguments were supplied, getArguments() is null and the exception is swallowed,
        // which leaves the default title and the hidden back button set above.
        try {
            if (!TextUtils.isEmpty(getArguments().getString("name"))) {
                showNaviTitle();
            } else {
                naviTitle.setText(getResources().getString(R.string.tab_circle));
                naviBack.setVisibility(View.GONE);
            }
            isChooseForPost = "1".equals(getArguments().getString("choose"));
            if ("1".equals(getArguments().getString("type", ""))) {
                isChooseForPost = true;
                isDirectPost = true;
            }
            // Hides the search action while the screen is used to pick a circle.
            if (isChooseForPost) {
                naviActionV.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        return view;
    }


    /**
     * Used when a non-empty "name" argument is passed. It sets a fixed title, labels the back
     * button with the tab name, and finishing the host activity closes the screen.
     */
    public void showNaviTitle() {
        naviTitle.setText("全部");
        naviBack.setVisibility(View.VISIBLE);
        naviBackText.setText(getResources().getString(R.string.tab_circle));
        naviBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A homePosition of 0 or more means the screen sits in the home tab bar, so navibarView
        // takes over from the normal bar; a non-empty "no_navi" hides the normal bar in either
        // case.
        int position = getArguments().getInt("homePosition", -1);
        if (position >= 0) {
            navibarView.setVisibility(View.VISIBLE);
            navibarView.setData(position);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(getArguments().getString("no_navi"))) {
            normalNaviV.setVisibility(View.GONE);
        }
        final String leftListStr, rightListStr;
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // 如果是2按分组加载右侧列表，否则用循环页面的版本
        if ("2".equals(siteConfig.groupManageListLoadWay)) {
            isLooper = false;
            leftListStr = "https://app.example/mag/circle/v2/circle/circleGroup";
            rightListStr = "https://app.example/mag/circle/v2/circle/circleListByGroup";
        } else {
            isLooper = true;
            leftListStr = "https://app.example/mag/circle/v1/Circle/circleTree";
            // Left empty because in looper mode the right adapter gets its rows from the left
            // response and its refresh is overridden.
            rightListStr = "";
        }

        adapterLeft = new DataPageAdapter(getActivity(), leftListStr, CircleListLeftItem.class, CircleListLeftDataView.class);
        // The same jo instance is passed, so the catid and flags put into it afterwards are still
        // visible to the row views.
        adapterLeft.set("catObj", jo);
        if (isChooseForPost) {
            adapterLeft.param("is_post", "1");
        }
        // Initial value only; the first successful left load overwrites it with the first group's
        // id.
        jo.put("catid", "catid");
        jo.put("isChoose", isChooseForPost);
        jo.put("isDirectPost", isDirectPost);
        // Starts the first load of the left list.
        adapterLeft.next();
        listLeft.setAdapter(adapterLeft);

        // Maps every position modulo the real item count, so looperCount can repeat the list
        // without copying data.
        adapterRight = new DataPageAdapter(getActivity(), rightListStr, CircleListRightItem.class, CircleListRightDataView.class) {
            @Override
            public int getCount() {
                return super.getCount() * looperCount;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return super.getView(position % super.getCount(), convertView, parent);
            }

            @Override
            public Object getItem(int position) {
                return super.getItem(position % super.getCount());
            }

            @Override
            public <T> T getTItem(int position) {
                return super.getTItem(position % super.getCount());
            }

            // In looper mode there is nothing to fetch, so a refresh only calls onTopBack on the
            // list; the data is rebuilt only when the left list reloads.
            @Override
            public void refresh() {
                if (isLooper) {
                    listRight.onTopBack(true, "");
                } else {
                    super.refresh();
                }
            }
        };
        // After each successful left load this selects the first group. It then either rebuilds
        // every right row from the nested circle_list arrays, or requests the first group's
        // circles.
        adapterLeft.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int type) {
                if (task.getResult().success()) {
                    // get group LeftItems ; adapterRight refresh data
                    listLeftItems = SafeJsonUtil.parseList(task.getResult().getList().toJSONString(), CircleListLeftItem.class);
                    // On an empty or unparsable list it returns early, leaving the right list and
                    // the catid unchanged.
                    if (listLeftItems == null || listLeftItems.isEmpty()) return;
                    CircleListLeftItem listItem = listLeftItems.get(0);
                    jo.put("catid", "" + listItem.getId());
                    // looper_version {goes to in after getting LeftItems}
                    if (isLooper) {
                        // Cleared first so that a reload, for example from a bus event, does not
                        // append the groups a second time.
                        adapterRight.clear();
                        // For each group, every circle is tagged with the group id, and a title
                        // row is prepended; e.g. group "7" with 3 circles adds 4 rows: the title,
                        // then 3 circles, each with catid "7". isDefault marks a group with no
                        // circles.
                        for (int i = 0; i < task.getResult().getList().size(); i++) {
                            JSONObject groupObject = task.getResult().getList().getJSONObject(i);
                            JSONArray circleArray = groupObject.getJSONArray("circle_list");
                            if (circleArray == null) circleArray = new JSONArray();
                            for (int j = 0; j < circleArray.size(); j++) {
                                JSONObject circleObject = circleArray.getJSONObject(j);
                                circleObject.put("catid", groupObject.getString("id"));
                            }
                            JSONObject title = new JSONObject();
                            title.put("title", groupObject.getString("name"));
                            title.put("catid", groupObject.getString("id"));
                            if (circleArray == null || circleArray.size() < 1) {
                                title.put("isDefault", true);
                            } else {
                                title.put("isDefault", false);
                            }
                            // Putting the title at index 0 makes each group block start with its
                            // header; the row arithmetic in the item click handler assumes this
                            // layout.
                            circleArray.add(0, title);
                            listRightItems = JSON.parseArray(circleArray.toJSONString(), CircleListRightItem.class);
                            adapterRight.addAll(listRightItems);
                        }
                    } else {
                        // Grouped mode: points the right list at the first group and reloads it.
                        if (adapterRight != null) {
                            adapterRight.param("group_id", listItem.getId());
                            adapterRight.refresh();
                        }
                    }
                }
            }
        });
        if (isChooseForPost) {
            adapterRight.param("is_post", "1");
        }
        adapterRight.set("catObj", jo);
        listRight.setAdapter(adapterRight);

        // Looper mode hides the list's top and bottom views because there is no paging; grouped
        // mode shows defaultView when the right list is empty.
        if (isLooper) {
            listRight.hideTopBottom();
            adapterRight.notifyDataSetChanged();
        } else {
            listRight.setEmptyView(defaultView);
        }

        if (isLooper) {
            listRight.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                    // Subtracts header views to get an index into the adapter.
                    int adapterPosition = firstVisibleItem - listRight.getHeaderViewsCount();
                    // Skips when there are no rows, when the first row is still a header, or when
                    // the scroll came from setSelection; in that last case the flag is cleared so
                    // the user's next scroll syncs again.
                    if (totalItemCount == 0 || adapterPosition < 0 || isOnSelect) {
                        if (isOnSelect) {
                            isOnSelect = false;
                        }
                        return;
                    }
                    try {
                        CircleListRightItem item = (CircleListRightItem) adapterRight.getItem(adapterPosition);  //因为无限循环滚动在这里把所有的数据取出来了；
                        // Title rows and circle rows both carry catid, so the first visible row
                        // always names its group.
                        String catid = item.getCatid();
                        if (TextUtils.isEmpty(catid)) return;
                        // Redraws the left list only when the group changes, not on every scroll
                        // event.
                        if (!catid.equals(jo.getString("catid"))) {
                            jo.put("catid", catid);
                            adapterLeft.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }

        listLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored until the left list has loaded once.
                if (listLeftItems == null) return;
                // Marks the clicked group as selected in jo and redraws the left list.
                for (int i = 0; i < listLeftItems.size(); i++) {
                    if (i == position) {
                        jo.put("catid", listLeftItems.get(position).getId());
                        adapterLeft.notifyDataSetChanged();
                    }
                }
                // The target row is the total count of circles in earlier groups plus one title
                // row per earlier group. E.g. groups with 2 and 5 circles: clicking position 2
                // gives s = 7 and selects row 9, the third group's title. This assumes
                // getCircleList() sizes match the rows added from circle_list.
                if (isLooper) {
                    int s = 0;
                    for (int i = 0; i < position; i++) {
                        CircleListLeftItem listItem = listLeftItems.get(i);
                        s = s + listItem.getCircleList().size();
                    }
                    isOnSelect = true;
                    listRight.setSelection(s + position);
                } else {
                    // Grouped mode reloads the right list for the clicked group instead of
                    // scrolling.
                    adapterRight.param("group_id", listLeftItems.get(position).getId());
                    adapterRight.refresh();
                }

            }
        });


        // Each of the five events reloads the left list, and its success callback rebuilds or
        // reloads the right list; the listeners are keyed by the class's simple name.
        bus = Ioc.get(EventBus.class);

        bus.registerListener("circle_tree_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                adapterLeft.refresh();
                return super.doInUI(e);
            }
        });
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                adapterLeft.refresh();
                return super.doInUI(e);
            }
        });
        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                adapterLeft.refresh();
                return super.doInUI(e);
            }
        });
        bus.registerListener("sign_out", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                adapterLeft.refresh();
                return super.doInUI(e);
            }
        });
        bus.registerListener("circle_join_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                adapterLeft.refresh();
                return super.doInUI(e);
            }
        });
    }

    /**
     * Opens circle search only when the site config has a non-empty seekUrl.
     */
    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).seekUrl)) {
            UrlSchemeProxy.circleSearch(getActivity()).go();
        }
    }

    /**
     * Removes the five listeners registered in onActivityCreated, using the same event names and
     * key.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("circle_tree_change", getClass().getSimpleName());
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("switchAcccount", getClass().getSimpleName());
        bus.unregisterListener("sign_out", getClass().getSimpleName());
        bus.unregisterListener("circle_join_change", getClass().getSimpleName());
    }
}

/*
 * Shows one tab of a visitor list; the "position" argument, 0 or 1, picks the endpoint it loads,
 * the bottom button text and which ViewModel values it writes. Views are bound on creation.
 * onViewCreated then connects an IncludeEmptyAdapter to the list, feeds page-1 results into a
 * FindPeopleVisitorsViewModel scoped to the activity, and observes that model to show or hide the
 * bottom box. Because the model is shared through the activity, values written by one tab can be
 * read by another. The bottom button posts a request and, on success, updates the model and
 * reloads the list.
 */
package net.duohuo.magappx.findpeople.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.findpeople.dataview.FindPeopleVisitorDataView;
import net.duohuo.magappx.findpeople.model.FindPeopleVisitorItem;
import net.duohuo.magappx.findpeople.viewmodel.FindPeopleVisitorsViewModel;
import net.duohuo.magappx.main.indextab.TabFragment;

public class MyVisitorsListFragment extends TabFragment {

    /*
        0，访问你的人列表
        1，你访问过的人
    * */
    private final static int TYPE_I_HAVE_SEEN_WHO = 0;
    private final static int TYPE_WHO_HAS_SEEN_ME = 0;
    /**
     * Indexed by position, so position must be 0 or 1; any other value throws
     * ArrayIndexOutOfBoundsException when the adapter is built.
     */
    String[] apis = {API.FindPeople.myVisitor, API.FindPeople.myViewUser};
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.bottom_box)
    View bottomBoxV;
    @BindView(R.id.tv_find_people_setting)
    TextView findPeopleSettingV;

    /**
     * Stays 0 when no arguments bundle was given, which selects the first endpoint and title.
     */
    private int position;
    private IncludeEmptyAdapter adapter;
    /**
     * Parallel to apis: the same position index picks the text shown on the bottom button.
     */
    private String[] bottomTitles = new String[]{"一键解锁默默关注你的人", "一键隐藏你的访问记录"};
    private FindPeopleVisitorsViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_visitors_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        // Scoped to the activity rather than the fragment, so every tab in the same activity gets
        // the same model instance and its LiveData.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(FindPeopleVisitorsViewModel.class);
        adapter = new IncludeEmptyAdapter(getActivity(), apis[position], FindPeopleVisitorItem.class, FindPeopleVisitorDataView.class);
        adapter.setEmptyResId(R.drawable.exception_no_content, "暂无内容哦～");
        listView.setAdapter(adapter);
        listView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_bg));
        adapter.cache();
        adapter.set("visitor_index", position);
        // Runs after each page load, but only the first page of a successful response is read, so
        // later pages never overwrite the flag and totals.
        adapter.addOnLoadSuccessCallBack((task, page) -> {
            if (page == 1 && task.getResult().success()) {
                // bottom_button is forwarded only for position 0 and only when the key is present,
                // so a response without it leaves the previous value in whoSeeMe.
                if (this.position == TYPE_WHO_HAS_SEEN_ME && task.getResult().json().containsKey("bottom_button")) {
                    boolean showBottom = SafeJsonUtil.getBoolean(task.getResult().json(), "bottom_button");
                    viewModel.getWhoSeeMe().setValue(showBottom);
                }
                if (task.getResult().json().containsKey("total_num")) {
                    String string = SafeJsonUtil.getString(task.getResult().json(), "total_num");
                    // total_num is kept as a string; position 0 fills leftTotalNumber and any
                    // other position fills rightTotalNumber, so one container can show both
                    // counts.
                    if (this.position == TYPE_WHO_HAS_SEEN_ME) {
                        viewModel.getLeftTotalNumber().setValue(string);
                    } else {
                        viewModel.getRightTotalNumber().setValue(string);
                    }
                }
            }
        });
        findPeopleSettingV.setText(bottomTitles[position]);
        // Position 0 shows the box according to the server's bottom_button flag; other positions
        // show it whenever the iSeeWho count is nonzero, e.g. 3 shows it and 0 hides it.
        if (this.position == TYPE_WHO_HAS_SEEN_ME) {
            viewModel.getWhoSeeMe().observe(getViewLifecycleOwner(), b -> {
                if (b != null) {
                    bottomBoxV.setVisibility(b ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            viewModel.getISeeWho().observe(getViewLifecycleOwner(), integer -> {
                if (integer != null) {
                    bottomBoxV.setVisibility(integer == 0 ? View.GONE : View.VISIBLE);
                }
            });

            // Moves the shared count by one per click: up when the tapped item's invisit_show
            // reads true, down otherwise, never below 0. Nothing changes until the model holds a
            // first count.
            adapter.setOnItemClickListener((o, index) -> {
                FindPeopleVisitorItem item = (FindPeopleVisitorItem) o;
                if (viewModel.getISeeWho().getValue() != null) {
                    if (item.getInvisitShow()) {
                        viewModel.getISeeWho().setValue(viewModel.getISeeWho().getValue() + 1);
                    } else {
                        viewModel.getISeeWho().setValue(Math.max(0, viewModel.getISeeWho().getValue() - 1));
                    }
                }
            });
            // Parses each page into items. Only when the response carries bottom_button true does
            // it recount flagged rows through traverseList, so iSeeWho follows the loaded pages.
            adapter.setDataBuilder((result, page) -> {
                JSONArray arr = result.getList();
                List<FindPeopleVisitorItem> parseList = SafeJsonUtil.parseList(arr, FindPeopleVisitorItem.class);
                if (result.success() && result.json().containsKey("bottom_button") && SafeJsonUtil.getBoolean(result.json(), "bottom_button")) {
                    viewModel.traverseList(parseList, page);
                }
                return parseList;
            });
        }

        // Called last so the callback, data builder and click listener are all in place before the
        // first page arrives.
        adapter.refresh();

    }

    @OnClick(R.id.tv_find_people_setting)
    public void onClickFindPeopleSetting() {
        // Depends on onViewCreated having run, since both branches use viewModel and the position
        // read there.
        if (position == TYPE_WHO_HAS_SEEN_ME) {
            Net.url(API.FindPeople.exposeUser).post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        if (adapter != null) {
                            // Setting false hides the bottom box, and the rows are reloaded so
                            // the revealed visitors appear.
                            viewModel.getWhoSeeMe().setValue(false);
                            adapter.refresh();
                        }
                    }
                }
            });
        } else {
            // Sends status 1. On success the count is set to 0, which the observer turns into
            // hiding the bottom box.
            Net.url(API.FindPeople.setMyVisitorInvisible).param("status", 1).post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        // postValue hands the value to the main thread, so it works whichever
                        // thread runs onResult.
                        viewModel.getISeeWho().postValue(0);
                        if (adapter != null) {
                            adapter.refresh();
                        }
                    }
                }
            });
        }
    }

}

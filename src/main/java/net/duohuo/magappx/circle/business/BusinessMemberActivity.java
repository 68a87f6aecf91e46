/*
 * Shows a circle's member list in one of two modes, chosen by whether a non-empty fid arrived in
 * the intent: a forum fans list under a moderator header and a count title, or a business members
 * list under a header of master, managers and member count. Each mode builds a DataPageAdapter on
 * the MagListView and registers the activity as its load-success callback, so page 1 of the
 * response also fills the headers. In circle mode a custom data builder gives each member edit
 * rights and the master id, keeping the viewer's rights in fields that onLoadSuccess also reads
 * when it prepares the managers. The fields fid, circle_id, bus and preference must already be
 * set, as BusinessMemberActivity$$Proxy does, and a "businessManagerChange" bus event reloads the
 * circle list until onDestroy removes the listener.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.BusinessMemberDataView;
import net.duohuo.magappx.circle.business.dataview.BusinessMemberHeadDataView;
import net.duohuo.magappx.circle.business.model.BusinessMemberHeadBean;
import net.duohuo.magappx.circle.circle.dataview.CircleTitleDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadMemberTopDataView;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Title;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Registers itself as the load-success callback of whichever adapter onCreate builds, so one
 * method fills the headers for either mode.
 */
public class BusinessMemberActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listView;

    /**
     * Forum id from the intent; the proxy turns a missing value into an empty string, and only a
     * non-empty value selects the forum fans list.
     */
    @Extra
    String fid;


    /**
     * Sent as the circle_id request param in both modes; in circle mode it is also the fallback
     * circle id given to managers when page 1 has no members.
     */
    @Extra
    String circle_id;

    /**
     * Set once in onCreate and read again in onLoadSuccess and onDestroy, so all three agree on
     * which mode's views and listener exist.
     */
    private boolean hasFid;

    EventBus bus;


    UserPreference preference;


    /**
     * Forum-mode header views; they stay null in circle mode, where onLoadSuccess does not touch
     * them.
     */
    ThreadMemberTopDataView threadMemberTopDataView;
    CircleTitleDataView titleDataView;

    private Title title;
    /**
     * Viewer permission flags set by the circle data builder: a manager match sets isEditDelete, a
     * logged-in master match sets both. Nothing sets them back to false, so once set they hold
     * across later pages and refreshes.
     */
    private boolean isEditDelete = false;
    private boolean isEditAdmin = false;
    /**
     * -1 stands for no known master; the object form of master on page 1 replaces it with that
     * user's id.
     */
    private int masterId = -1;

    BusinessMemberHeadDataView businessHeadDataView;
    /**
     * One bean is reused for every page-1 load, so a master or manager list set earlier stays
     * unless a later response replaces it.
     */
    BusinessMemberHeadBean headBean = new BusinessMemberHeadBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        setDataNavi();

        // TextUtils.isEmpty treats null and empty alike, so an fid extra of "" leads to circle
        // mode too.
        hasFid = !TextUtils.isEmpty(fid);

        if (hasFid) {
            setDataForumList();
        } else {
            setDataCirlceList();
        }

    }

    private void setDataForumList() {
        listView.setBackgroundResource(R.color.white);
        threadMemberTopDataView = new ThreadMemberTopDataView(this);
        titleDataView = new CircleTitleDataView(this);
        title = new Title();
        listView.addHeaderView(threadMemberTopDataView.getRootView());
        listView.addHeaderView(titleDataView.getRootView());
        // Forum mode passes a string key instead of the model and view class pair used in circle
        // mode, and keeps the adapter's default list building.
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/circle/v1/forum/forumFansList", "show_memeber");
        adapter.param("circle_id", circle_id);
        adapter.param("fid", fid);
        adapter.next();
        adapter.addOnLoadSuccessCallBack(this);

        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }

    private void setDataNavi() {
        getNavigator().setTitle("成员");
    }

    private void setDataCirlceList() {
        // White by default; onLoadSuccess switches circle mode to grey when page 1 has no members.
        listView.setBackgroundResource(R.color.white);
        businessHeadDataView = new BusinessMemberHeadDataView(this);
        listView.addHeaderView(businessHeadDataView.getRootView());
        final DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Business.businessFans, ShowMember.class, BusinessMemberDataView.class);
        adapter.param("circle_id", circle_id);
        adapter.next();
        adapter.addOnLoadSuccessCallBack(this);

        // Tags each member with the viewer's edit rights and the master id. It returns null for a
        // failed result, for a master field that is neither an array nor an object, and for page 2
        // onward when master is an array and master or manager is non-empty.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                List returnList = new ArrayList();

                if (result.success()) {
                    // Parses the raw body again because the type of the master field, array or
                    // object, picks the branch below.
                    JSONObject discountJson = JSON.parseObject(result.plain());
                    List objects = JSON.parseArray(result.getList().toJSONString(), ShowMember.class);

                    if (discountJson.get("master") instanceof JSONArray) {
                        // For example, master [] with one manager still enters here, so page 1
                        // checks the managers for the logged-in user.
                        if (discountJson.getJSONArray("master").size() > 0 || discountJson.getJSONArray("manager").size() > 0) {
                            if (page == 1) {
                                List<ShowMember> moderators = JSON.parseArray(result.json().getJSONArray("manager").toJSONString(),
                                        ShowMember.class);
                                if (moderators != null) {
                                    for (int i = 0; i < moderators.size(); i++) {
                                        // A manager match needs a login and grants delete rights
                                        // only; admin rights come only from the master check in
                                        // the object branch.
                                        if (moderators.get(i).getUserId() == preference.getUserId() && UserApi.checkLogin()) {
                                            isEditDelete = true;
                                        }
                                    }
                                }
                                // Copies the current flags and masterId onto each listed member,
                                // so every row on the page gets the same rights.
                                for (int i = 0; i < objects.size(); i++) {
                                    ShowMember showMember = (ShowMember) objects.get(i);
                                    showMember.setEditAdmin(isEditAdmin);
                                    showMember.setEditDelete(isEditDelete);
                                    showMember.setMasterId(masterId);
                                    returnList.add(showMember);
                                }
                            } else {
                                return null;
                            }

                        } else {
                            // With neither master nor managers, every member gets no edit rights
                            // and master id -1, whatever the stored flags hold.
                            for (int i = 0; i < objects.size(); i++) {
                                ShowMember showMember = (ShowMember) objects.get(i);
                                showMember.setEditAdmin(false);
                                showMember.setEditDelete(false);
                                showMember.setMasterId(-1);
                                returnList.add(showMember);
                            }
                        }
                    } else if (discountJson.get("master") instanceof JSONObject) {
                        if (JSON.parseObject(discountJson.getString("master")).size() > 0 || discountJson.getJSONArray("manager").size() > 0) {
                            // Pages after the first add nothing in this branch, so the builder
                            // returns an empty list instead of null.
                            if (page == 1) {
                                if (JSON.parseObject(discountJson.getString("master")).size() > 0) {
                                    ShowMember master = result.json().getObject("master", ShowMember.class);
                                    if (master != null) {
                                        // A logged-in master gets both delete and admin rights;
                                        // masterId is recorded even when the viewer is someone
                                        // else.
                                        if (master.getUserId() == preference.getUserId() && UserApi.checkLogin()) {
                                            isEditDelete = true;
                                            isEditAdmin = true;
                                        }
                                        masterId = master.getUserId();
                                    }
                                }
                                List<ShowMember> moderators = JSON.parseArray(result.json().getJSONArray("manager").toJSONString(),
                                        ShowMember.class);
                                if (moderators != null) {
                                    for (int i = 0; i < moderators.size(); i++) {
                                        if (moderators.get(i).getUserId() == preference.getUserId() && UserApi.checkLogin()) {
                                            isEditDelete = true;
                                        }
                                    }
                                }
                                for (int i = 0; i < objects.size(); i++) {
                                    ShowMember showMember = (ShowMember) objects.get(i);
                                    showMember.setEditAdmin(isEditAdmin);
                                    showMember.setEditDelete(isEditDelete);
                                    showMember.setMasterId(masterId);
                                    returnList.add(showMember);
                                }
                            }

                        } else {
                            for (int i = 0; i < objects.size(); i++) {
                                ShowMember showMember = (ShowMember) objects.get(i);
                                showMember.setEditAdmin(false);
                                showMember.setEditDelete(false);
                                showMember.setMasterId(-1);
                                returnList.add(showMember);
                            }
                        }

                    } else {

                        // A missing master field, or one of another type, yields null rather than
                        // an empty list.
                        return null;


                    }


                } else {
                    return null;
                }
                return returnList;
            }

        });

        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // The listener is keyed by the class's simple name, which onDestroy reuses to remove it;
        // the event hides the adapter's progress and refreshes the list.
        bus.registerListener("businessManagerChange", this.getClass().getSimpleName(), new OnEventListener() {
            public boolean doInUI(Event event) {
                adapter.hideProgress();
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onLoadSuccess(Task task, int pageid) {
        if (task.getResult().success()) {
            if (pageid == 1) {
                if (hasFid) {
                    // fans_count is read as a string and parsed back to an Integer, so a value of
                    // 12 gives the title 共有12名成员(按照成员活跃度排名), meaning 12 members ranked by
                    // activity.
                    int fans_count = (Integer) JSON.parse(task.getResult().json().getString("fans_count"));
                    JSONArray moderators = (JSONArray) JSON.parse(task.getResult().get("moderators").toString());
                    // Passes -1 when the moderators array is empty and 0 otherwise.
                    title.setModCount(moderators.size() == 0 ? -1 : 0);
                    title.setTitle("共有" + fans_count + "名成员(按照成员活跃度排名)");
                    titleDataView.setData(title);
                    List<ShowMember> showMembers = JSON.parseArray(task.getResult().json().getJSONArray("moderators").toJSONString(),
                            ShowMember.class);
                    if (showMembers != null) {
                        // An empty moderator list leaves the top header without data.
                        if (showMembers != null && showMembers.size() > 0) {
                            threadMemberTopDataView.setData(showMembers);
                        }
                    }
                } else {
                    List<ShowMember> showMembers = JSON.parseArray(task.getResult().getList().toJSONString(),
                            ShowMember.class);
                    // Counts only page 1's rows, so the header member count is that page's size:
                    // 20 rows give 20, and a null parse counts as 0.
                    int size = showMembers == null ? 0 : showMembers.size();

                    if (size <= 0) {
                        listView.setBackgroundResource(R.color.grey_bg);
                    }

                    headBean.setMembers(size);

                    JSONObject discountJson = JSON.parseObject(task.getResult().plain());
                    if (discountJson.get("master") instanceof JSONArray) {
                        if (discountJson.getJSONArray("master").size() > 0 || discountJson.getJSONArray("manager").size() > 0) {
                            List<ShowMember> moderators = JSON.parseArray(task.getResult().json().getJSONArray("manager").toJSONString(),
                                    ShowMember.class);
                            if (moderators != null && moderators.size() > 0) {
                                for (int j = 0; j < moderators.size(); j++) {
                                    // Managers take their circle id from the first listed member,
                                    // or the screen's own circle_id when page 1 is empty.
                                    moderators.get(j).setCircleId(size > 0 ? showMembers.get(0).getCircleId() : circle_id);
                                    moderators.get(j).setManager(true);
                                    // Managers receive the viewer's edit flags only when the
                                    // viewer is the master; otherwise they keep their parsed
                                    // values.
                                    if (isEditAdmin) {
                                        moderators.get(j).setEditDelete(isEditDelete);
                                        moderators.get(j).setEditAdmin(isEditAdmin);
                                    }
                                    // The array form of master carries no user, so managers get
                                    // master id -1.
                                    moderators.get(j).setMasterId(-1);
                                }

                            }
                            headBean.setManager(moderators);

                        }
                    } else if (discountJson.get("master") instanceof JSONObject) {
                        if (JSON.parseObject(discountJson.getString("master")).size() > 0 || discountJson.getJSONArray("manager").size() > 0) {
                            // Stays -1 when the master object is empty, and each manager below
                            // receives this value.
                            int masterUserId = -1;
                            if (JSON.parseObject(discountJson.getString("master")).size() > 0) {
                                ShowMember master = task.getResult().json().getObject("master", ShowMember.class);
                                headBean.setMaster(master);
                                masterUserId = master.getUserId();
                            }
                            List<ShowMember> moderators = JSON.parseArray(task.getResult().json().getJSONArray("manager").toJSONString(),
                                    ShowMember.class);
                            if (moderators != null && moderators.size() > 0) {
                                for (int j = 0; j < moderators.size(); j++) {
                                    moderators.get(j).setCircleId(size > 0 ? showMembers.get(0).getCircleId() : circle_id);
                                    moderators.get(j).setManager(true);
                                    if (isEditAdmin) {
                                        moderators.get(j).setEditDelete(isEditDelete);
                                        moderators.get(j).setEditAdmin(isEditAdmin);
                                    }
                                    moderators.get(j).setMasterId(masterUserId);
                                }

                            }
                            headBean.setManager(moderators);

                        }
                    }
                    // When master and managers are both empty, the bean keeps its earlier master
                    // and managers and only the member count is new.
                    businessHeadDataView.setData(headBean);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑这个东西
        if (bus != null && !hasFid) {
            // Only circle mode registered the listener, so the same hasFid test guards removal,
            // and the event name and key must match those passed to registerListener.
            bus.unregisterListener("businessManagerChange", this.getClass().getSimpleName());
        }
    }

}

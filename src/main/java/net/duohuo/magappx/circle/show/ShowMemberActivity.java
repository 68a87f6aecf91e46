/*
 * Shows a circle's member list, loaded page by page from API.Business.businessFans with circle_id
 * as the request parameter, under a header for the master and managers. The DataBuilder turns each
 * page into ShowMember rows. On page 1 it also works out whether the logged-in user is the master
 * or a manager and keeps the result in isEditDelete, isEditAdmin and masterId, so later pages
 * reuse it. For page 1, onLoadSuccess fills headBean with the member count, master and managers
 * and passes it to the header view. A "businessManagerChange" bus event refreshes the adapter, and
 * onDestroy removes that listener.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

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
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowMemberActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    /**
     * Filled from Ioc by ShowMemberActivity$$Proxy.inject; used to listen for manager changes.
     */
    EventBus bus;

    @Extra
    String circle_id;

    @BindView(R.id.listview)
    MagListView listView;

    UserPreference preference;

    /**
     * Edit rights copied onto every member row; they are only changed while building page 1 and
     * are kept for later pages, and isEditAdmin only becomes true when the logged-in user is the
     * master.
     */
    private boolean isEditDelete =  false;
    private boolean isEditAdmin = false;
    /**
     * -1 means no master is known; it is replaced by the master's user id when page 1 carries
     * master as an object.
     */
    private int masterId = -1;
    /**
     * Collects count, master and managers during onLoadSuccess before it is handed to
     * businessHeadDataView.
     */
    BusinessMemberHeadBean headBean = new BusinessMemberHeadBean();
    BusinessMemberHeadDataView businessHeadDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setDataNavi();
        setDataList();
    }

    /**
     * 设置导航头
     */
    private void setDataNavi() {
        getNavigator().setTitle("成员");
    }

    /**
     * 设置成员列表
     */
    @SuppressWarnings("unchecked")
    private void setDataList() {
        listView.setBackgroundResource(R.color.white);
        businessHeadDataView = new BusinessMemberHeadDataView(this);
        // The header row is in place before the adapter is set and is filled later from headBean.
        listView.addHeaderView(businessHeadDataView.getRootView());

        final DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Business.businessFans,
                ShowMember.class, BusinessMemberDataView.class);
        adapter.param("circle_id", circle_id);

        adapter.next();
        adapter.addOnLoadSuccessCallBack(this);

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List<?> buildList(Result result, int pageNO) {
                List<ShowMember> members = new ArrayList<>();
                if (result.success()) {
                    JSONObject jsonObject = JSON.parseObject(result.plain());
                    List<ShowMember> allMembers = JSON.parseArray(result.getList().toJSONString(),ShowMember.class);
                    // master may arrive as an array or as an object, and each shape is handled
                    // separately. When both master and manager are empty, every row gets no edit
                    // rights and a masterId of -1.
                    if (jsonObject.get("master") instanceof JSONArray) {
                        //没有管理员
                        if(jsonObject.getJSONArray("master").size() <= 0 && jsonObject.getJSONArray("manager").size() <= 0) {
                            for (int i = 0; i< allMembers.size(); i++) {
                                ShowMember member = allMembers.get(i);
                                member.setEditAdmin(false);
                                member.setEditDelete(false);
                                member.setMasterId(-1);
                                members.add(member);
                            }
                            return members;
                        }
                        //有管理员
                        if (pageNO == 1) {
                            // In array form only managers are checked, so a match grants delete
                            // rights alone while isEditAdmin and masterId keep their earlier
                            // values. Example: managers with user ids 5 and 9 and logged-in user 9
                            // gives isEditDelete true.
                            List<ShowMember> managers = JSON.parseArray(result.json().getJSONArray("manager").toJSONString(),ShowMember.class);
                            if (managers != null) {
                                for(int i = 0; i< managers.size(); i++) {
                                    if (managers.get(i).getUserId() == preference.getUserId() && UserApi.checkLogin()) {
                                        isEditDelete = true;
                                    }
                                }
                            }
                        }
                        //为成员添加相应的字段
                        for (int i = 0; i< allMembers.size(); i++) {
                            // Pages after the first skip the rights check and reuse the flags set
                            // on page 1.
                            ShowMember member = allMembers.get(i);
                            member.setEditAdmin(isEditAdmin);
                            member.setEditDelete(isEditDelete);
                            member.setMasterId(masterId);
                            members.add(member);
                        }
                        return members;
                    } else if(jsonObject.get("master") instanceof JSONObject) {
                        // master is parsed again from its string form to count its keys, so an
                        // empty object counts as no master.
                        if(JSON.parseObject(jsonObject.getString("master")).size() <= 0 && jsonObject.getJSONArray("manager").size() <= 0) {
                            for (int i = 0; i< allMembers.size(); i++) {
                                ShowMember member = allMembers.get(i);
                                member.setEditAdmin(false);
                                member.setEditDelete(false);
                                member.setMasterId(-1);
                                members.add(member);
                            }
                            return members;
                        }
                        if (pageNO == 1) {
                            // In object form a matching master gets both delete and admin rights.
                            // masterId records the master's user id whether or not the master is
                            // the current user.
                            ShowMember masterInfo = result.json().getObject("master",ShowMember.class);
                            if (masterInfo != null) {
                                if (masterInfo.getUserId() == preference.getUserId() && UserApi.checkLogin()) {
                                    isEditDelete = true;
                                    isEditAdmin = true;
                                }
                                masterId = masterInfo.getUserId();
                            }
                            List<ShowMember> managers = JSON.parseArray(result.json().getJSONArray("manager").toJSONString(),ShowMember.class);
                            if (managers != null) {
                                for(int i = 0; i< managers.size(); i++) {
                                    if (managers.get(i).getUserId() == preference.getUserId() && UserApi.checkLogin()) {
                                        isEditDelete = true;
                                    }
                                }
                            }
                        }
                        //处理成员接口返回的结果
                        for (int i = 0; i< allMembers.size(); i++) {
                            ShowMember member = allMembers.get(i);
                            member.setEditAdmin(isEditAdmin);
                            member.setEditDelete(isEditDelete);
                            member.setMasterId(masterId);
                            members.add(member);
                        }
                        return members;
                    } else {
                        // Any other master value, including a missing key that reads as null,
                        // leaves every row without edit rights.
                        for (int i = 0; i< allMembers.size(); i++) {
                            ShowMember member = allMembers.get(i);
                            member.setEditAdmin(false);
                            member.setEditDelete(false);
                            member.setMasterId(-1);
                            members.add(member);
                        }
                        return members;
                    }
                }
                return null;
            }
        });

        listView.setAutoLoad();
        listView.setAdapter(adapter);

        // Registered under the class's simple name so onDestroy can remove exactly this listener;
        // on the event the adapter reloads its data.
        bus.registerListener("businessManagerChange", this.getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event event) {
                adapter.hideProgress();
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    /**
     * Acts only on a successful page 1. The member count is the size of page 1's list rather than
     * a total, and an empty first page turns the list background grey.
     */
    @Override
    public void onLoadSuccess(Task task, int pageNO) {
        if (task.getResult().success() && pageNO == 1) {
            List<ShowMember> members = JSON.parseArray(task.getResult().getList().toJSONString(),ShowMember.class);
            int curCount = members == null ? 0 : members.size();
            if (curCount <= 0) {
                listView.setBackgroundResource(R.color.grey_bg);
            }
            headBean.setMembers(curCount);
            // The same master-shape checks as in buildList decide where the master and the
            // managers come from.
            JSONObject jsonObject = JSON.parseObject(task.getResult().plain());
            if (jsonObject.get("master") instanceof JSONArray) {
                if (jsonObject.getJSONArray("master").size() > 0 || jsonObject.getJSONArray("manager").size() > 0) {
                    List<ShowMember> managers = JSON.parseArray(task.getResult().json().getJSONArray("manager").toJSONString(),ShowMember.class);
                    if (managers != null && managers.size() > 0) {
                        for(int i = 0; i < managers.size();i++) {
                            // Managers take the circle id from the first member, or the screen's
                            // own circle_id when page 1 is empty.
                            managers.get(i).setCircleId(curCount > 0 ? members.get(0).getCircleId() : circle_id);
                            managers.get(i).setManager(true);
                            // Managers receive the edit flags only when the user is the master;
                            // otherwise their parsed values are left as they are.
                            if (isEditAdmin) {
                                managers.get(i).setEditDelete(isEditDelete);
                                managers.get(i).setEditAdmin(isEditAdmin);
                            }
                            // The array form carries no master id, so managers get -1.
                            managers.get(i).setMasterId(-1);
                        }
                    }
                    headBean.setManager(managers);
                }
            }
            if (jsonObject.get("master") instanceof JSONObject) {
                if(JSON.parseObject(jsonObject.getString("master")).size() > 0 || jsonObject.getJSONArray("manager").size() > 0) {
                    // This local value is separate from the field and stays -1 when the master
                    // object is empty.
                    int masterId = -1;
                    if(JSON.parseObject(jsonObject.getString("master")).size() > 0) {
                        ShowMember masterInfo = task.getResult().json().getObject("master",ShowMember.class);
                        headBean.setMaster(masterInfo);
                        masterId = masterInfo.getUserId();
                    }
                    List<ShowMember> managers = JSON.parseArray(task.getResult().json().getJSONArray("manager").toJSONString(),ShowMember.class);
                    if (managers != null && managers.size() > 0) {
                        for(int i = 0; i < managers.size();i++) {
                            managers.get(i).setCircleId(curCount > 0 ? members.get(0).getCircleId() : circle_id);
                            managers.get(i).setManager(true);
                            if (isEditAdmin) {
                                managers.get(i).setEditDelete(isEditDelete);
                                managers.get(i).setEditAdmin(isEditAdmin);
                            }
                            managers.get(i).setMasterId(masterId);
                        }
                    }
                    headBean.setManager(managers);
                }
            }
            // Sent even when neither branch touched the managers, so the count alone still reaches
            // the header.
            businessHeadDataView.setData(headBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregistering when bus was never injected.
        if (bus != null) {
            bus.unregisterListener("businessManagerChange", this.getClass().getSimpleName());
        }
    }

}

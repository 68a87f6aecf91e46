/*
 * Shares role state between the story role screens: the roles being set or previewed, the common
 * roles and a copy of them, the batch-edit roles, and the single role being edited. buildRoleList
 * and buildBatchEditRoleList copy each source entry into a new RoleModel through
 * BeanUtil.copyBean, then publish the new list with setValue. setValue must run on the main
 * thread.
 */
package net.duohuo.magappx.circle.show.story.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.BeanUtil;
import net.duohuo.magappx.circle.show.story.model.RoleModel;

public class StoryRoleViewModel extends ViewModel {
    public RoleModel singleEditRoleMode; //单个设置的角色

    private MutableLiveData<List<RoleModel>> settingRoleList = new MutableLiveData<>(); //设置的角色模型列表，预览角色列表

    private MutableLiveData<List<RoleModel>> roleList = new MutableLiveData<>(); //常用角色

    private MutableLiveData<List<RoleModel>> cloneroleList = new MutableLiveData<>(); //常用角色的副本

    private MutableLiveData<List<RoleModel>> batchEditRoleList = new MutableLiveData<>(); //批量设置接口

    private List<RoleModel> batchEditList = new ArrayList<>(); //批量设置面板

    /**
     * Replaces the LiveData object itself, so observers attached to the old object receive nothing
     * further.
     */
    public void setSettingRoleList(MutableLiveData<List<RoleModel>> settingRoleList) {
        this.settingRoleList = settingRoleList;
    }

    public MutableLiveData<List<RoleModel>> getSettingRoleList() {
        return settingRoleList;
    }

    public void setRoleList(MutableLiveData<List<RoleModel>> roleList) {
        this.roleList = roleList;
    }

    public MutableLiveData<List<RoleModel>> getRoleList() {
        return roleList;
    }

    public MutableLiveData<List<RoleModel>> getCloneroleList() {
        return cloneroleList;
    }

    public MutableLiveData<List<RoleModel>> buildRoleList() {
        List<RoleModel> rl = new ArrayList<>();

        // roleList must already hold a value; if it is null, size() throws a NullPointerException.
        List<RoleModel> allrole = getRoleList().getValue();
        for (int j = 0; j < allrole.size(); j++) {
            RoleModel roleModel = new RoleModel();
            BeanUtil.copyBean(roleModel, allrole.get(j));
            rl.add(roleModel);
        }

        // Returns the same cloneroleList object each time, so observers of it see every rebuild.
        cloneroleList.setValue(rl);

        return cloneroleList;
    }

    public MutableLiveData<List<RoleModel>> getBatchEditRoleList() {
        return batchEditRoleList;
    }

    public void setBatchEditRoleList(MutableLiveData<List<RoleModel>> batchEditRoleList) {
        this.batchEditRoleList = batchEditRoleList;
    }

    public MutableLiveData<List<RoleModel>> buildBatchEditRoleList() {
        List<RoleModel> rl = new ArrayList<>();

        // An empty batchEditList publishes an empty list rather than null.
        for (int j = 0; j < batchEditList.size(); j++) {
            RoleModel roleModel = new RoleModel();
            BeanUtil.copyBean(roleModel, batchEditList.get(j));
            rl.add(roleModel);
        }

        batchEditRoleList.setValue(rl);

        return batchEditRoleList;
    }

    public List<RoleModel> getBatchEditList() {
        return batchEditList;
    }

    public void setBatchEditList(List<RoleModel> batchEditList) {
        // The given list is kept by reference, so later changes by the caller show up in
        // buildBatchEditRoleList.
        this.batchEditList = batchEditList;
    }
}

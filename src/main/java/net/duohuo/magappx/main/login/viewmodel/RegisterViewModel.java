/*
 * Holds the state shared by the registration fragments: the page list from the server, the chosen
 * sex, role, birthday, avatar, labels and extra form values. The constructor seeds the defaults,
 * setting sex to 1 and deriving a birthday from the configured age limits. getFragmentPage maps a
 * page index to a fragment through the page's type. It tags each fragment with its index and
 * raises completeRegister once the index has no recognised page. getRegisterBtnText uses the same
 * index and list size to label the button.
 */
package net.duohuo.magappx.main.login.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.fragment.RegisterAvatarFragment;
import net.duohuo.magappx.main.login.fragment.RegisterLabelFragment;
import net.duohuo.magappx.main.login.fragment.RegisterMoreInfoFragment;
import net.duohuo.magappx.main.login.fragment.RegisterRoleFragment;
import net.duohuo.magappx.main.login.fragment.RegisterSexFragment;
import net.duohuo.magappx.main.login.model.LabelListItem;
import net.duohuo.magappx.main.login.model.RegisterPageItem;
import net.duohuo.magappx.main.user.model.RegisterMoreInfoItem;
import net.duohuo.magappx.main.user.model.UserLabelItem;

/**
 * 注册共享viewmodel
 */
public class RegisterViewModel extends ViewModel {
    //用户注册页面配置列表
    private MutableLiveData<List<RegisterPageItem>> registerConfigList = new MutableLiveData<>();

    //用户选择的头像索引
    private int albumIndex;

    //用户性别
    private MutableLiveData<Integer> sex = new MutableLiveData<>();

    //用户角色
    private MutableLiveData<String> role = new MutableLiveData<>();

    //用户生日
    private MutableLiveData<Long> birthday = new MutableLiveData<>();

    //用户是否设置生日
    private MutableLiveData<Boolean> hasSetbirthday = new MutableLiveData<>();

    //用户选择的头像
    private MutableLiveData<String> head = new MutableLiveData<>();

    //用户是否已经完成注册
    private MutableLiveData<Boolean> completeRegister = new MutableLiveData<>();

    //用户选择的标签
    private List<UserLabelItem> selectLabelItems;

    //第三方登录类型
    private String accountType;

    /**
     * Set only through its own setter. Nothing in this class reads it.
     */
    private String isDzInfo;

    //注册时填的个人信息
    private HashMap<String, Object> registerParams = new HashMap();

    /**
     * May stay null; getMoreInfoItems hides that from callers.
     */
    private List<RegisterMoreInfoItem> moreInfoItems;


    private List<LabelListItem> labelListItems;


    /**
     * Integer.parseInt throws NumberFormatException when a configured age is not a whole number.
     */
    public RegisterViewModel() {
        // The sex selection starts at 1 until the user picks another value.
        getSex().setValue(1);
        Calendar calendar = Calendar.getInstance();
        // The minimum age is checked first. The birthday keeps today's month, day and time and
        // moves the year back by that many years; with a minimum of 18, it falls exactly 18 years
        // before now.
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).global_app_age_register_min)) {
            int age = Integer.parseInt(Ioc.get(SiteConfig.class).global_app_age_register_min);
            Calendar registerCalendar = Calendar.getInstance();
            registerCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - age);
            getBirthday().setValue(registerCalendar.getTimeInMillis());
        } else if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).global_app_age_register_max)) {
            // Reached only when no minimum age is configured; it applies the same year shift using
            // the maximum age.
            int age = Integer.parseInt(Ioc.get(SiteConfig.class).global_app_age_register_max);
            Calendar registerCalendar = Calendar.getInstance();
            registerCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - age);
            getBirthday().setValue(registerCalendar.getTimeInMillis());
        } else {
            // With neither limit configured, the birthday falls back to this fixed
            // epoch-millisecond value.
            getBirthday().setValue(315504000000L);
        }
        // The pre-filled birthday does not count as chosen; this flag stays false until the user
        // sets it.
        isSetBirthday().setValue(false);
    }

    public String getIsDzInfo() {
        return isDzInfo;
    }

    public void setIsDzInfo(String isDzInfo) {
        this.isDzInfo = isDzInfo;
    }

    public List<LabelListItem> getLabelListItems() {
        return labelListItems;
    }

    public void setLabelListItems(List<LabelListItem> labelListItems) {
        this.labelListItems = labelListItems;
    }

    public int getAlbumIndex() {
        return albumIndex;
    }

    public void setAlbumIndex(int albumIndex) {
        this.albumIndex = albumIndex;
    }

    public MutableLiveData<String> getRole() {
        return role;
    }

    public List<RegisterMoreInfoItem> getMoreInfoItems() {
        // A null list gives a fresh empty list that is not stored, so adding to it does not change
        // the view model.
        return moreInfoItems == null ? new ArrayList<RegisterMoreInfoItem>() : moreInfoItems;
    }

    public void setMoreInfoItems(List<RegisterMoreInfoItem> moreInfoItems) {
        this.moreInfoItems = moreInfoItems;
    }

    public MutableLiveData<Long> getBirthday() {
        return birthday;
    }

    public MutableLiveData<Boolean> isSetBirthday() {
        return hasSetbirthday;
    }

    public MutableLiveData<String> getHead() {
        return head;
    }

    public MutableLiveData<Integer> getSex() {
        return sex;
    }

    public MutableLiveData<Boolean> getCompleteRegister() {
        return completeRegister;
    }

    public List<UserLabelItem> getSelectLabelItems() {
        // Same rule as getMoreInfoItems: a null field gives an unstored empty list.
        return selectLabelItems == null ? new ArrayList<UserLabelItem>() : selectLabelItems;
    }

    public void setSelectLabelItems(List<UserLabelItem> selectedTags) {
        this.selectLabelItems = selectedTags;
    }

    public HashMap<String, Object> getRegisterParams() {
        // The field starts non-null, so the fresh map appears only after setRegisterParams(null),
        // and that map is not kept.
        return registerParams == null ? new HashMap<String, Object>(32) : registerParams;
    }

    public void setRegisterParams(HashMap registerParamsMap) {
        this.registerParams = registerParamsMap;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String thirdLoginType) {
        this.accountType = thirdLoginType;
    }

    public MutableLiveData<List<RegisterPageItem>> getRegisterConfigList() {
        return registerConfigList;
    }

    /**
     * An index past the end of the list, or a missing list, leaves itemType null. For example,
     * with 3 pages, index 3 takes the default branch.
     */
    public Fragment getFragmentPage(int index) {
        String itemType = null;
        String configType = null;
        //动态增加页面
        if (registerConfigList.getValue() != null && registerConfigList.getValue().size() > index) {
            // Both values come from the same page item. configType matters only for the sex page.
            itemType = registerConfigList.getValue().get(index).getPageType();
            configType = registerConfigList.getValue().get(index).getType();
        }
        // An empty or missing type becomes the placeholder key, which no case matches, so it too
        // ends the flow.
        if (TextUtils.isEmpty(itemType)) {
            itemType = "register_default_index_config";
        }
        Fragment fragment = null;
        Bundle args = null;
        switch (itemType) {
            case "register_sex_config":
                // Only exactly "1" chooses the sex page. Any other sub-type, including null,
                // chooses the role page.
                if ("1".equals(configType)) {
                    fragment = new RegisterSexFragment();
                } else {
                    fragment = new RegisterRoleFragment();
                }
                break;

            case "register_head_config":
                fragment = new RegisterAvatarFragment();
                break;

            case "register_tag_config":
                fragment = new RegisterLabelFragment();
                break;

            case "page_register_more_data":
                fragment = new RegisterMoreInfoFragment();
                break;

            // Any unknown type marks registration complete and returns null, so callers must check
            // for null before showing a fragment.
            default:
                getCompleteRegister().setValue(true);
                return null;
        }
        // A newly built fragment normally has no arguments yet, but an existing Bundle is reused,
        // not replaced.
        if (fragment.getArguments() == null) {
            args = new Bundle();
        } else {
            args = fragment.getArguments();
        }

        // Stores the page's position so the fragment can pass it back to getRegisterBtnText or to
        // the next call here.
        args.putInt("register_page_index", index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the last index in the list gets the finish label. With 3 pages, index 2 returns "进入App"
     * and indexes 0 and 1 return "下一步". A null list always returns "下一步".
     */
    public String getRegisterBtnText(int index) {
        if (registerConfigList.getValue() != null) {
            if (registerConfigList.getValue().size() - 1 == index) {
                return "进入App";
            }
        }
        return "下一步";
    }
}

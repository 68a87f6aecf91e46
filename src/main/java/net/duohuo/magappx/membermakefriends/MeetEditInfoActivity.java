/*
 * Loads the user's friend-making profile from the server, fills an edit form and a six-slot
 * cover-picture grid from it, lets the user change each field through pickers, action sheets or
 * child screens, and posts everything back. After login, onCreate asks for location. Either a
 * location fix or a refusal leads to init(1), which fetches the profile with the current
 * coordinates and builds the grid through initAdapter. Picked pictures flow through
 * onActivityResult, compressPhoto, addImage and, on failure, dropSlot, all working on the shared
 * meetEditInfoHeardItems list. Every edit sets isChangen, which finish checks so it can ask before
 * unsaved changes are dropped; a successful toPost clears it first.
 */
package net.duohuo.magappx.membermakefriends;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.adapter.MeetEditInfoHeardAdapter;
import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;
import net.duohuo.magappx.membermakefriends.popuview.WheelViewPopwindow;
import net.duohuo.magappx.membermakefriends.swipcallback.MeetEditInfoHeardCallback;

import top.zibin.luban.OnCompressListener;

public class MeetEditInfoActivity extends MagBaseActivity {

    static final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * 请求权限码
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the returning screens
     * apart by comparing against these four values.
     */
    public static int nick_name = 0x1027;
    public static int about_me = 0x1028;
    public static int privacy_setting = 0x1029;
    public static int code_cover_pick = 0x1030;

    /**
     * matchType "1" makes the role row show and post a sex instead of a role id. buy_member_url
     * and privacy_set_tips are copied into info and object so the privacy screen receives them.
     */
    String buy_member_url,matchType ,is_have_privacy_set;
    JSONObject privacy_set_tips;

    /**
     * Root view used as the anchor when the height and weight wheel popups are shown centred.
     */
    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MeetEditInfoHeardAdapter adapter;
    /**
     * Backing list for the picture grid, padded with empty items to six entries. The adapter, the
     * drag callback and the upload callbacks all read and change this list. initAdapter replaces
     * the list object, while the other paths change it in place.
     */
    List<MeetEditInfoHeardItem> meetEditInfoHeardItems = new ArrayList<>();
    @BindView(R.id.nick_name_value)
    TextView nickNameValueV;
    @BindView(R.id.role_key)
    TextView roleKeyV;
    @BindView(R.id.role_value)
    TextView roleValueV;
    @BindView(R.id.birthday_value)
    TextView birthdayValueV;
    @BindView(R.id.height_value)
    TextView heightValueV;
    @BindView(R.id.weight_value)
    TextView weightValueV;
    @BindView(R.id.about_me_value)
    TextView aboutMeValueV;
    @BindView(R.id.emotion_value)
    TextView emotionValueV;
    @BindView(R.id.make_friends_value)
    TextView makeFriendsValueV;
    @BindView(R.id.privacy_setting_value)
    TextView privacySettingValueV;
    /**
     * Role or sex choices from the server, each with an id and a name. The row shows the name, and
     * toPost maps it back to the id by matching names.
     */
    JSONArray list;
    JSONArray emotionalStateList;
    JSONArray makeFriendsGoalList;
    /**
     * info is the profile object from the last fetch, and every field handler that checks it
     * returns early while it is null. object is the snapshot sent to and returned from the privacy
     * screen; on first use it is the same object as info.
     */
    JSONObject info,object;
    /**
     * Holds the birthday text in year-month-day form, plus the year, zero-based month and day used
     * to seed the date picker.
     */
    Data data = new Data();
    @BindColor(R.color.grey_bg)
    int grey_bg;
    /**
     * Sent back to the caller in finish's result intent; it becomes true only after a save
     * succeeds.
     */
    boolean is_info_perfect = false;
    /**
     * Set by every edit handler and by picture add and delete; finish asks for confirmation while
     * it is true.
     */
    boolean isChangen = false; //信息是否已经改动；
    /**
     * The age_min, age_max and age_tip values from the server that bound which birthdays the date
     * picker accepts.
     */
    private JSONObject ageSet;

    private LocationClient mLocationClient;
    /**
     * Index of the slot chosen for the latest picked picture. compressPhoto captures it so that
     * addImage fills the right slot.
     */
    int mPosition = 0;
    /**
     * Coordinates sent with both the profile fetch and the save; they keep their initial values
     * when no fix arrives before init runs.
     */
    private LocationBean locationBean = new LocationBean();
    @BindView(R.id.tosat_info)
    View tosatInfoV;

    /**
     * If the checker reports that location is already granted, a fix is requested at once.
     * Otherwise, results for PERMISSION_REQUEST_CODE arrive in onRequestPermissionsResult, which
     * starts location or loads the profile without it.
     */
    private void getPermission() {
        PermissionChecker permissionChecker = new PermissionChecker(this);
        boolean isLocationPermissionsGranted = permissionChecker.hasLocationPermission(PERMISSION_REQUEST_CODE);
        if (isLocationPermissionsGranted) {
            initLocation();
        }
    }

    /**
     * Requests a single fix: the listener stores latitude and longitude, loads the profile and
     * then stops the client. The profile is therefore fetched only after coordinates exist.
     */
    public void initLocation() {
        // If construction fails, the profile loads without a position, as when the permission is
        // refused.
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            init(1);
            return;
        }
        LocationClientOption option = new LocationClientOption();
        //可选，是否需要打开 GPS
        option.setOpenGps(true);
        //可选，设置返回经纬度坐标类型
        //bd09ll：百度经纬度坐标；
        option.setCoorType("bd09ll");

        mLocationClient.setLocOption(option);
        //百度定位回调监听
        mLocationClient.registerLocationListener(new BDLocationListener() {
            //获取位置信息
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix returns without stopping the client or loading, so the profile waits
                // for a later callback.
                if (bdLocation == null) {
                    return;
                }
                //纬度
                locationBean.setLatitude(bdLocation.getLatitude());
                //经度
                locationBean.setLongitude(bdLocation.getLongitude());
                // Loading runs before stop, so the profile request already carries the coordinates
                // just stored.
                init(1);
                mLocationClient.stop();
            }
        });

        mLocationClient.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meet_editinfo_activity);
        setTitle("编辑资料");
        // Grid height for two rows of three cells. Each cell is a third of the width less 40dp,
        // scaled by 127/98, and 20dp is added. Example: width 1080px at density 3 gives
        // (1080-120)/3=320, 320*127=40640, /98=414 after integer truncation, *2=828, +60=888px.
        int is = (IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 40)) / 3 * 127 / 98 * 2 + IUtil.dip2px(getActivity(), 20);

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = is;

        recyclerView.setLayoutParams(layoutParams);
        ShapeUtil.shapeRect(tosatInfoV, IUtil.dip2px(getActivity(), 5), grey_bg);
        // Location, profile loading and the Done action are all set up only once a user is logged
        // in.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                getPermission();

                getNavigator().setActionText("完成", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Done runs three checks in turn: an empty nickname shows a toast, an
                        // empty picture list shows a toast, and otherwise toPost runs, which can
                        // still stop while uploads are in progress.
                        if (TextUtils.isEmpty(nickNameValueV.getText())){
                            showToast("请填写交友昵称");
                        }else if (adapter.getList() == null || adapter.getList().size() == 0) {
                            MeetEditInfoActivity.this.showToast("请上传封面图");
                            return;
                        }else {
                            toPost();
                        }

                    }
                });
            }
        });

    }

    /**
     * Returns true when any of the first six slots has a URL but is still marked loading, meaning
     * a pick whose compression or upload has not finished; toPost refuses to save in that case. It
     * expects the adapter's list to hold at least six items.
     */
    private boolean isUploadOk() {

        for (int i = 0; i < 6; i++) {
            String picUrl = adapter.getList().get(i).getPicUrl();
            boolean isLoadding = adapter.getList().get(i).isLoadding();
            if (!TextUtils.isEmpty(picUrl) && isLoadding) {
                return true;
            }
        }
        return false;
    }

    private void toPost() {
        if (isUploadOk()) {
            showToast("图片上传中…请稍后");
            return;
        }
        Net net = Net.url(API.MemberMakeFriends.saveMakeFriendInfo);
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the picture URLs of the attached grid children into a comma-separated list. Each
        // child view is mapped to its adapter position, so the order follows the grid after drag
        // reordering. Example: slots a, b, empty → "a,b," before trimming.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {

            String picUrl = meetEditInfoHeardItems.get(recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i))).getPicUrl();
            if (!TextUtils.isEmpty(picUrl)) {
                stringBuilder.append(picUrl);
                stringBuilder.append(",");
            }
        }

        // A non-empty join always ends in a comma, which is removed here: "a,b," becomes "a,b".
        // With no pictures the builder stays empty and "pics" is sent empty.
        if (stringBuilder.length() >= 2) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        String toString = stringBuilder.toString();
        net.param("pics", toString);
        //昵称
        net.param("nickname", nickNameValueV.getText());
        //情绪状态
        int emotionRid = 2;
        // Maps the shown emotional state name back to its id. The id stays 2 when the list is
        // missing or no name matches. Example: with [{id:1,name:A},{id:3,name:B}] and B shown, 3
        // is sent.
        if (emotionalStateList != null && emotionalStateList.size() > 0) {
            String emotionValue = emotionValueV.getText().toString();
            for (int i = 0; i < emotionalStateList.size(); i++) {
                JSONObject emotionObj = SafeJsonUtil.getJSONObjectFromArray(emotionalStateList, i);
                if (SafeJsonUtil.getString(emotionObj, "name").equals(emotionValue)) {
                    emotionRid = SafeJsonUtil.getInteger(emotionObj, "id");
                    break;
                }
            }
        }
        net.param("emotional_state", emotionRid);
        //交友类型
        int roleRid = 1;
        // Same name-to-id lookup for the friend-making goal, defaulting to 1.
        if (makeFriendsGoalList != null && makeFriendsGoalList.size() > 0) {
            String roleValue = makeFriendsValueV.getText().toString();
            for (int i = 0; i < makeFriendsGoalList.size(); i++) {
                JSONObject roleObj = SafeJsonUtil.getJSONObjectFromArray(makeFriendsGoalList, i);
                if (SafeJsonUtil.getString(roleObj, "name").equals(roleValue)) {
                    roleRid = SafeJsonUtil.getInteger(roleObj, "id");
                    break;
                }
            }
        }
        net.param("make_friends_goal", roleRid);

        net.param("longitude", locationBean.getLongitude());

        net.param("latitude",locationBean.getLatitude());

        // In match type "1" the role row holds a sex, sent as "1" for 男, "2" for 女 and an empty
        // string otherwise. In other types the shown role name is looked up in list, and role_id
        // defaults to 1.
        if ("1".equals(matchType)) {
            if ("男".equals(roleValueV.getText())){
                net.param("sex", "1");
            }else if ("女".equals(roleValueV.getText())){
                net.param("sex", "2");
            }else {
                net.param("sex", "");
            }
        } else {
            int rid = 1;
            if (list != null && list.size() > 0) {
                String roleValue = roleValueV.getText().toString();
                for (int i = 0; i < list.size(); i++) {
                    JSONObject roleObj = SafeJsonUtil.getJSONObjectFromArray(list, i);
                    if (SafeJsonUtil.getString(roleObj, "name").equals(roleValue)) {
                        rid = SafeJsonUtil.getInteger(roleObj, "id");
                        break;
                    }
                }
            }
            net.param("role_id", rid);
        }


        // The birthday goes out as epoch seconds text through dateToStamp, and as an empty string
        // if data holds no parseable date.
        net.param("birthday", dateToStamp(data.getBirth()));
        try {
            // The unit suffix added for display is stripped before parsing. Height and weight
            // share one try block, so a height that fails to parse also skips the weight
            // parameter.
            String heightText = heightValueV.getText().toString().replace("cm", "");
            if (!TextUtils.isEmpty(heightText)) {
                net.param("height", Integer.parseInt(heightText));
            }
            String weightText = weightValueV.getText().toString().replace("kg", "");
            if (!TextUtils.isEmpty(weightText)) {
                net.param("weight", Integer.parseInt(weightText));
            }
        } catch (Exception e) {
        }


        //自我介绍
        net.param("intro", aboutMeValueV.getText());
        // Errors fall through to the default handling; only successful results are handled below.
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // A success carrying code "10008" shows the sensitive-words dialog and keeps
                    // the screen open with isChangen unchanged, so the user can edit and save
                    // again.
                    if ("10008".equals(result.code())){
                        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "内容包含敏感词，请修改完成后再提交保存", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {}
                        });
                        return;
                    }
                    if (result.success()) {
                        // isChangen is cleared before finish so that finish closes without the
                        // discard prompt, and is_info_perfect=true reaches the caller.
                        is_info_perfect = true;
                        isChangen = false;
                        String alert_msg = SafeJsonUtil.getString(result.json(), "alert_msg");
                        // With no alert_msg the screen closes at once; otherwise the message is
                        // shown and its button closes the screen.
                        if (TextUtils.isEmpty(alert_msg)) {
                            finish();
                        } else {
                            Ioc.get(IDialog.class).showDialog(getActivity(), "提示", alert_msg, null, "确定", false, new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    MeetEditInfoActivity.this.finish();
                                }
                            });
                        }

                    }
                }
            }
        });
    }

    /**
     * Fetches the profile and choice lists with the current coordinates and fills every field.
     * Type 1 rebuilds the grid through initAdapter; any other type refills the existing list
     * object in place, which the adapter and drag callback already hold. Each call shown here
     * passes 1.
     */
    private void init(final int type) {
        Net net = Net.url(API.MemberMakeFriends.makeFriendInfo);
        net.param("longitude", locationBean.getLongitude());
        net.param("latitude", locationBean.getLatitude());
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    list = SafeJsonUtil.getJSONArray(result.json(), "list");
                    emotionalStateList = SafeJsonUtil.getJSONArray(result.json(), "emotional_state_list");
                    info = SafeJsonUtil.getJSONObject(result.json(), "info");
                    buy_member_url =SafeJsonUtil.getString(result.json(), "buy_member_url");
                    privacy_set_tips =SafeJsonUtil.getJSONObject(result.json(), "privacy_set_tips");
                    // These server-level values are stored in info so that the privacy screen,
                    // which receives info through object, can read them.
                    info.put("buy_member_url",buy_member_url);
                    info.put("privacy_set_tips",privacy_set_tips);
                    makeFriendsGoalList = SafeJsonUtil.getJSONArray(result.json(), "make_friends_goal_list");
                    matchType=SafeJsonUtil.getString(result.json(), "match_type");
                    is_have_privacy_set=SafeJsonUtil.getString(result.json(), "is_have_privacy_set");
                    info.put("is_have_privacy_set",is_have_privacy_set);
                    if (type == 1) {
                        initAdapter();
                    } else if (info != null && adapter != null) {
                        meetEditInfoHeardItems.clear();
                        // Each server picture becomes a finished item: it has a URL, is not
                        // loading and keeps its state.
                        JSONArray pic_list = SafeJsonUtil.getJSONArray(info, "pic_list");
                        for (int i = 0; i < pic_list.size(); i++) {
                            JSONObject jsonObjectFromArray = SafeJsonUtil.getJSONObjectFromArray(pic_list, i);

                            MeetEditInfoHeardItem meetEditInfoHeardItem = new MeetEditInfoHeardItem();
                            meetEditInfoHeardItem.setLoadding(false);
                            meetEditInfoHeardItem.setPicUrl(SafeJsonUtil.getString(jsonObjectFromArray, "pic_url"));
                            meetEditInfoHeardItem.setState(SafeJsonUtil.getInteger(jsonObjectFromArray, "state"));

                            meetEditInfoHeardItems.add(meetEditInfoHeardItem);
                        }

                        // Short lists are padded with empty items up to six; a list longer than
                        // six is left as it is. Example: 2 pictures gives 4 empty items appended
                        // at indexes 2 through 5.
                        int minSize = (meetEditInfoHeardItems.size() > 6 ? 6 : meetEditInfoHeardItems.size());
                        if (minSize < 6) {
                            for (int i = minSize; i < 6; i++) {
                                MeetEditInfoHeardItem meetEditInfoHeardItem = new MeetEditInfoHeardItem();
                                meetEditInfoHeardItems.add(i, meetEditInfoHeardItem);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Each text field falls back to an empty string when the profile lacks its
                    // key, which keeps values from an earlier load from lingering.
                    if (info.containsKey("nickname")) {
                        nickNameValueV.setText(SafeJsonUtil.getString(info, "nickname"));
                    } else {
                        nickNameValueV.setText("");
                    }
                    if (info.containsKey("birthday_str")) {
                        birthdayValueV.setText(SafeJsonUtil.getString(info, "birthday_str"));
                    } else {
                        birthdayValueV.setText("");
                    }
                    // Seeds data.birth from the shown date so that a save without touching the
                    // birthday still posts the loaded value.
                    data.setBirth(birthdayValueV.getText().toString());
                    if (info.containsKey("height")) {
                        // Units are added for display only; toPost and the wheel handlers strip
                        // "cm" and "kg" again before parsing.
                        heightValueV.setText(SafeJsonUtil.getString(info, "height") + "cm");
                    } else {
                        heightValueV.setText("");
                    }
                    if (info.containsKey("weight")) {
                        weightValueV.setText(SafeJsonUtil.getString(info, "weight") + "kg");
                    } else {
                        weightValueV.setText("");
                    }
                    if (info.containsKey("intro")) {
                        aboutMeValueV.setText(SafeJsonUtil.getString(info, "intro"));
                    } else {
                        aboutMeValueV.setText("");
                    }


                    // Turns the stored sex or role_id into a display name by id lookup in list.
                    // With no match the row is left empty, and a later save then sends the
                    // default.
                    if ("1".equals(matchType)) {

                        roleKeyV.setText("性别");
                        String roleValue = "";
                        int sex= SafeJsonUtil.getInteger(info, "sex");
                        if (list != null && list.size() > 0) {

                            for (int i = 0; i < list.size(); i++) {
                                JSONObject roleObj = SafeJsonUtil.getJSONObjectFromArray(list, i);
                                if (sex== SafeJsonUtil.getInteger(roleObj, "id")) {
                                    roleValue = SafeJsonUtil.getString(roleObj, "name");
                                    break;
                                }
                            }
                        }
                        roleValueV.setText(roleValue);

                    } else {
                        roleKeyV.setText("角色");

                        int role_id = SafeJsonUtil.getInteger(info, "role_id");
                        String roleValue = "";

                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject roleObj = SafeJsonUtil.getJSONObjectFromArray(list, i);
                                if (role_id == SafeJsonUtil.getInteger(roleObj, "id")) {
                                    roleValue = SafeJsonUtil.getString(roleObj, "name");
                                    break;
                                }
                            }
                        }
                        roleValueV.setText(roleValue);

                    }

                    // Same id-to-name lookup for emotional state; an unmatched id shows an empty
                    // row.
                    int emotional_state = SafeJsonUtil.getInteger(info, "emotional_state");
                    String emotionalValue = "";
                    if (emotionalStateList != null && emotionalStateList.size() > 0) {
                        for (int i = 0; i < emotionalStateList.size(); i++) {
                            JSONObject emotionObj = SafeJsonUtil.getJSONObjectFromArray(emotionalStateList, i);
                            if (emotional_state == SafeJsonUtil.getInteger(emotionObj, "id")) {
                                emotionalValue = SafeJsonUtil.getString(emotionObj, "name");
                                break;
                            }
                        }
                    }
                    emotionValueV.setText(emotionalValue);


                    // Same id-to-name lookup for the friend-making goal.
                    int make_friends_goal = SafeJsonUtil.getInteger(info, "make_friends_goal");
                    String makeFriendsGoalValue = "";
                    if (makeFriendsGoalList != null && makeFriendsGoalList.size() > 0) {
                        for (int i = 0; i < makeFriendsGoalList.size(); i++) {
                            JSONObject makeFriendsGoalObj = SafeJsonUtil.getJSONObjectFromArray(makeFriendsGoalList, i);
                            if (make_friends_goal == SafeJsonUtil.getInteger(makeFriendsGoalObj, "id")) {
                                makeFriendsGoalValue = SafeJsonUtil.getString(makeFriendsGoalObj, "name");
                                break;
                            }
                        }
                    }
                    makeFriendsValueV.setText(makeFriendsGoalValue);


                    privacySettingValueV.setText("设置你的隐私");
                    // Kept for the birthday picker's age bounds; it stays null when the response
                    // has no age_set.
                    ageSet = SafeJsonUtil.getJSONObject(result.json(), "age_set");
                }
            }
        });
    }

    /**
     * Builds the picture grid. It replaces the list with the server pictures parsed as items, pads
     * it to six, sets up a three-column grid and attaches the adapter. Drag reordering works
     * through an ItemTouchHelper whose callback shares the same list.
     */
    public void initAdapter() {
        meetEditInfoHeardItems.clear();
        if (info != null) {
            JSONArray pic_list = SafeJsonUtil.getJSONArray(info, "pic_list");
            // parseArray returns a new list, so the field now points at a new object; the adapter
            // and drag callback created below are given that new object.
            meetEditInfoHeardItems = JSONArray.parseArray(pic_list.toJSONString(), MeetEditInfoHeardItem.class);
        }
        int minSize = (meetEditInfoHeardItems.size() > 6 ? 6 : meetEditInfoHeardItems.size());
        for (int i = minSize; i < 6; i++) {
            MeetEditInfoHeardItem meetEditInfoHeardItem = new MeetEditInfoHeardItem();
            meetEditInfoHeardItems.add(i, meetEditInfoHeardItem);
        }


        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Moves animate over 300ms while removals are instant, so a dropped slot disappears at
        // once as the others shift.
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setMoveDuration(300);
        defaultItemAnimator.setRemoveDuration(0);
        recyclerView.setItemAnimator(defaultItemAnimator);

        adapter = new MeetEditInfoHeardAdapter(getActivity(), meetEditInfoHeardItems, 0, 6, new MeetEditInfoHeardAdapter.MeetEditInfoHeardCallback() {
            @Override
            public void onSelect(String picUrl) {
            }
        });
        recyclerView.setAdapter(adapter);

        MeetEditInfoHeardCallback meetEditInfoHeardCallback = new MeetEditInfoHeardCallback(adapter, meetEditInfoHeardItems);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(meetEditInfoHeardCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // The tapped position is not used: the picked picture goes into the first empty slot in
        // onActivityResult.
        adapter.addPicUpLoadCallback(new MeetEditInfoHeardAdapter.PicUpLoadCallback() {
            @Override
            public void picUpLoadCallback(int position) {
                isChangen = true;
                getPicFromPhoto(code_cover_pick);
            }
        });
        // Removes the tapped item and appends an empty one, keeping six slots and moving later
        // pictures left. Example: deleting index 1 of [a,b,c,-,-,-] gives [a,c,-,-,-,-].
        adapter.setOnPicDeleteCalback(new MeetEditInfoHeardAdapter.PicDeleteCalback() {
            @Override
            public void picDeleteCalback(int position) {
                isChangen = true;
                meetEditInfoHeardItems.remove(meetEditInfoHeardItems.get(position));
                MeetEditInfoHeardItem meetEditInfoHeardItem = new MeetEditInfoHeardItem();
                meetEditInfoHeardItem.setPicUrl("");
                meetEditInfoHeardItem.setLoadding(false);
                meetEditInfoHeardItems.add(meetEditInfoHeardItem);
                adapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Opens the album picker with extras iscamera 0 and single true. The chosen path comes back in
     * onActivityResult under the given request code.
     */
    public void getPicFromPhoto(int code_cover_pick) {
        Intent pick = new Intent(getActivity(), PicPickAlbumActivity.class);
        pick.putExtra("iscamera", 0);
        pick.putExtra("single", true);
        startActivityForResult(pick, code_cover_pick);
    }

    /**
     * Edits the nickname on a scheme-routed text screen with type "1"; the new text returns in the
     * "data" extra under nick_name.
     */
    @OnClick(R.id.nick_name_box)
    public void nickNameBoxClick() {

        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String text = nickNameValueV.getText().toString();
                UrlSchemeProxy.friendAboutMe(getActivity()).text(text).type("1").goForResult(nick_name);
            }
        });


    }

    /**
     * The action sheet lists names in list order, so the chosen index maps straight to a name that
     * toPost can turn back into an id.
     */
    @OnClick(R.id.role_box)
    public void roleBoxClick() {

        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (list != null && list.size() > 0) {

                    final List<String> keys = new ArrayList<>();
                    keys.clear();
                    for (int i = 0; i < list.size(); i++) {
                        keys.add(SafeJsonUtil.getString(list.getJSONObject(i), "name"));
                    }
                    final ActionSheet actionSheet = new ActionSheet(getActivity());
                    actionSheet.setItems(keys);
                    actionSheet.show(getActivity());
                    actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer option) {
                            isChangen = true;
                            roleValueV.setText(keys.get(option));

                        }
                    });

                }
            }
        });


    }

    /**
     * Seeds the date picker from the shown birthday, falling back to today when it is empty or not
     * year-month-day digits. The picker takes a zero-based month, so "1990-5-7" seeds year 1990,
     * month 4, day 7.
     */
    @OnClick(R.id.birthday_box)
    public void birthdayBoxClick() {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                try {
                    if (info == null) {
                        return ;
                    }
                    data.setBirth(birthdayValueV.getText().toString());
                    try {
                        if (data == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(data.getBirth())) {
                            data.setBirth(TimeStampUtil.getCurrentDay());
                        }
                        String regular = "\\d{4}-\\d{1,2}-\\d{1,2}";
                        Pattern pattern = Pattern.compile(regular);
                        Matcher matcher = pattern.matcher(data.getBirth());
                        if (!matcher.matches()) {
                            data.setBirth(TimeStampUtil.getCurrentDay());
                        }
                        String[] split = data.getBirth().split("-");
                        data.year = Integer.parseInt(split[0]);
                        data.month = Integer.parseInt(split[1]) - 1;
                        data.day = Integer.parseInt(split[2]);
                    } catch (Exception e) {
                    }
                    // The picker builds unpadded text such as "1990-5-7", which the yyyy-MM-dd
                    // format still parses. On any rejection below, data.birth is restored from the
                    // shown text so that toPost is unaffected.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), 3, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            data.setBirth(year + "-" + (month + 1) + "-" + dayOfMonth);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date = sdf.parse(data.getBirth());
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                Calendar now = Calendar.getInstance();
                                // Dates after the current moment are rejected with a toast.
                                if (now.before(calendar)) {
                                    showToast("选择时间不能大于当前时间");
                                    data.setBirth(birthdayValueV.getText().toString());
                                    return;
                                }
                                // Age in seconds from the chosen midnight to now, compared against
                                // bounds that use 365-day years and ignore leap days. Example:
                                // age_min 18 gives 18*365*24*3600=567,648,000 seconds.
                                Long selectCodeTime = (System.currentTimeMillis() - calendar.getTimeInMillis()) / 1000;
                                if (ageSet != null) {
                                    int String_Age_min = SafeJsonUtil.getInteger(ageSet, "age_min");
                                    int String_Age_max = SafeJsonUtil.getInteger(ageSet, "age_max");
                                    String age_tip = SafeJsonUtil.getString(ageSet, "age_tip");
                                    if (TextUtils.isEmpty(age_tip)) {
                                        age_tip = " ";
                                    }
                                    // Three cases: both bounds positive with max above min check a
                                    // range, only max checks an upper limit, and only min checks a
                                    // lower limit. Any other combination, such as max at or below
                                    // min, accepts every past date.
                                    if (String_Age_min > 0 && String_Age_max > 0 && String_Age_max > String_Age_min) {
                                        if (Long.valueOf(selectCodeTime).longValue() < (Long.valueOf(String_Age_min).longValue()) * 365 * 24 * 3600 || Long.valueOf(selectCodeTime).longValue() > Long.valueOf(String_Age_max).longValue() * 365 * 24 * 3600) {
                                            showToast(age_tip);
                                            data.setBirth(birthdayValueV.getText().toString());
                                            return;
                                        }
                                    } else if (String_Age_min <= 0 && String_Age_max > 0) {
                                        if (Long.valueOf(selectCodeTime).longValue() > Long.valueOf(String_Age_max).longValue() * 365 * 24 * 3600) {
                                            showToast(age_tip);
                                            data.setBirth(birthdayValueV.getText().toString());
                                            return;
                                        }
                                    } else if (String_Age_max <= 0 && String_Age_min > 0) {
                                        if (Long.valueOf(selectCodeTime).longValue() < (Long.valueOf(String_Age_min).longValue()) * 365 * 24 * 3600) {
                                            showToast(age_tip);
                                            data.setBirth(birthdayValueV.getText().toString());
                                            return;
                                        }
                                    }
                                }
                                // Only an accepted date reaches this point, so it is the only case
                                // marked as a change and shown.
                                isChangen = true;
                                birthdayValueV.setText(data.getBirth());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, data.year, data.month, data.day);
                    datePickerDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Opens the wheel popup at the current height without "cm", starting from 0 when empty, in
     * mode 2. The returned string is shown as given, so toPost strips "cm" from it.
     */
    @OnClick(R.id.height_box)
    public void heightBoxClick() {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                try {
                    if (info == null) {
                        return;
                    }
                    String heightText = heightValueV.getText().toString().replace("cm", "");
                    if (TextUtils.isEmpty(heightText)) {
                        heightText = "0";
                    }
                    int height = Integer.parseInt(heightText);
                    WheelViewPopwindow wheelViewPopwindow = new WheelViewPopwindow(getActivity(), "身高", height, 2);
                    wheelViewPopwindow.showAtLocation(layoutV, Gravity.CENTER, 0, 0);
                    wheelViewPopwindow.addSetCallBack(new WheelViewPopwindow.SetCallBack() {
                        @Override
                        public void setCallBack(String str) {
                            isChangen = true;
                            heightValueV.setText(str);

                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Same flow for weight in mode 1, with "kg" stripped before the wheel starts.
     */
    @OnClick(R.id.weight_box)
    public void weightBoxClick() {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                try {
                    if (info == null) {
                        return;
                    }
                    String weightText = weightValueV.getText().toString().replace("kg", "");
                    if (TextUtils.isEmpty(weightText)) {
                        weightText = "0";
                    }
                    int weight = Integer.parseInt(weightText);
                    WheelViewPopwindow wheelViewPopwindow = new WheelViewPopwindow(getActivity(), "体重", weight, 1);
                    wheelViewPopwindow.showAtLocation(layoutV, Gravity.CENTER, 0, 0);
                    wheelViewPopwindow.addSetCallBack(new WheelViewPopwindow.SetCallBack() {
                        @Override
                        public void setCallBack(String str) {
                            isChangen = true;
                            weightValueV.setText(str);

                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Opens the same text screen as the nickname, without a type; the intro returns under
     * about_me.
     */
    @OnClick(R.id.about_me_box)
    public void aboutMeBoxClick() {

        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String text = aboutMeValueV.getText().toString();
                UrlSchemeProxy.friendAboutMe(getActivity()).text(text).goForResult(about_me);
            }
        });


    }

    /**
     * The index chosen in the sheet maps to a name in emotionalStateList order, and toPost matches
     * that name back to an id.
     */
    @OnClick(R.id.emotion_box)
    public void emotionBoxClick() {

        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (emotionalStateList != null && emotionalStateList.size() > 0) {

                    final List<String> list = new ArrayList<>();
                    list.clear();
                    for (int i = 0; i < emotionalStateList.size(); i++) {
                        list.add(SafeJsonUtil.getString(emotionalStateList.getJSONObject(i), "name").toString());
                    }
                    final ActionSheet actionSheet = new ActionSheet(getActivity());
                    actionSheet.setItems(list);
                    actionSheet.show(getActivity());
                    actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer option) {
                            isChangen = true;
                            emotionValueV.setText(list.get(option));

                        }
                    });
                }
            }
        });

    }


    /**
     * Same sheet flow for the friend-making goal, backed by makeFriendsGoalList.
     */
    @OnClick(R.id.make_friends_box)
    public void makeFriendsBoxClick() {

        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                if (makeFriendsGoalList != null && makeFriendsGoalList.size() > 0) {

                    final List<String> list = new ArrayList<>();
                    list.clear();
                    for (int i = 0; i < makeFriendsGoalList.size(); i++) {
                        list.add(SafeJsonUtil.getString(makeFriendsGoalList.getJSONObject(i), "name").toString());
                    }
                    final ActionSheet actionSheet = new ActionSheet(getActivity());
                    actionSheet.setItems(list);
                    actionSheet.show(getActivity());
                    actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer option) {
                            isChangen = true;
                            makeFriendsValueV.setText(list.get(option));

                        }
                    });
                }
            }
        });

    }

    /**
     * On first open object is set to info itself, so the puts below also change info. After the
     * privacy screen returns, object is the parsed result, and the two values are put back into it
     * before every open.
     */
    @OnClick(R.id.privacy_setting_box)
    public void privacySettingBoxClick() {

        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(getActivity(), FriendPrivacySettingActivity.class);
                if (info ==null){
                    return;
                }
                if (object ==null){
                    object =new JSONObject();
                    object=info;
                }
                object.put("buy_member_url",buy_member_url);
                object.put("privacy_set_tips",privacy_set_tips);
                intent.putExtra("info", object.toJSONString());
                startActivityForResult(intent, privacy_setting);
            }
        });


    }


    /**
     * Non-OK results are ignored. For the other codes the "data" extra carries returned text or
     * JSON, and the picture pick uses the "result" extra instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String stringExtra = data.getStringExtra("data");
        if (requestCode == nick_name) {
            nickNameValueV.setText(stringExtra);
            isChangen = true;
        }
        if (requestCode == about_me) {
            aboutMeValueV.setText(stringExtra);
            isChangen = true;
        }

        if (requestCode == privacy_setting) {
            // Replaces object with the settings returned by the privacy screen, so the next open
            // starts from them.
            object = JSON.parseObject(stringExtra);
        }
        if (requestCode == code_cover_pick) {
            // The first path in the returned JSON array goes into the first empty slot, which is
            // marked loading with state 1, before compression and upload start. Example:
            // [a,b,-,-,-,-] puts it at index 2 and sets mPosition to 2.
            JSONArray photos = JSONArray.parseArray(data.getStringExtra("result"));
            String picUrl = photos.get(0).toString();
            LogUtil.i("xsx","picUrl： "+picUrl);
            for (int i = 0; i < meetEditInfoHeardItems.size(); i++) {
                if (TextUtils.isEmpty(meetEditInfoHeardItems.get(i).getPicUrl())) {
                    meetEditInfoHeardItems.get(i).setPicUrl(picUrl);
                    meetEditInfoHeardItems.get(i).setState(1);
                    meetEditInfoHeardItems.get(i).setLoadding(true);
                    mPosition = i;
                    break;
                }
            }

            adapter.notifyDataSetChanged();
            compressPhoto(picUrl);
            return;
        }
    }

    /**
     * The result intent with is_info_perfect is always set. When changes are pending, a confirm
     * dialog opens; a which of -1, the value of DialogInterface.BUTTON_POSITIVE, clears isChangen
     * and calls finish again, which then reaches super.finish.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("is_info_perfect", is_info_perfect);
        setResult(RESULT_OK, intent);
        if (isChangen) {
            Ioc.get(IDialog.class).showDialog(getActivity(), "放弃修改", "修改的资料暂未保存，是否要继续离开？", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == -1) {
                        isChangen = false;
                        finish();
                    }

                }
            });
        } else {
            super.finish();
        }
    }

    /**
     * Parses yyyy-MM-dd as midnight in the default time zone and returns epoch seconds as text;
     * input that is null or fails to parse yields an empty string. Example: "1970-01-02" in UTC
     * gives "86400".
     */
    public static String dateToStamp(String s) {
        String res;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(s);
            long ts = date.getTime();
            res = String.valueOf(ts / 1000);
        } catch (Exception e) {
            res = "";
        }
        return res;
    }

    /**
     * Mutable birthday holder shared by the birthday picker and toPost. month holds the picker's
     * zero-based value while birth holds the one-based text.
     */
    static class Data {
        public int year;
        public int month;
        public int day;
        private String birth;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }
    }

    public void compressPhoto(String path) {
        // Captures the slot index at call time because mPosition can change if another pick
        // arrives during compression. onSuccess writes the index back just before addImage reads
        // it.
        final int position = mPosition;
        OperationHelper.compress(getActivity(), path, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                mPosition = position;
                addImage(file);
            }

            @Override
            public void onError(Throwable e) {
                // A compression error drops the slot, as a failed upload does.
                dropSlot(meetEditInfoHeardItems.get(position));
            }
        });
    }

    public void addImage(File file) {
        RichContent.Pic pic = new RichContent.Pic();

        // The compressed local file is uploaded. Its path replaces nothing in the slot until the
        // upload succeeds, and the slot keeps the picked path until then.
        pic.url = file.getAbsolutePath();
        pic.isUpload = false;

        final MeetEditInfoHeardItem item = meetEditInfoHeardItems.get(mPosition);
        // The upload is started here, and its outcome is delivered through the callback set below.
        FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);

        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                // item is the slot chosen in onActivityResult for this pick, so a later pick does
                // not redirect this result.
                item.setLoadding(false);
                // The server URL replaces the local path, and clearing the loading flag lets
                // isUploadOk and toPost accept the slot.
                item.setPicUrl(pic.pic_url);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(RichContent.Pic pic) {
                // A failed upload removes this exact item and appends an empty slot, so the grid
                // stays at six.
                dropSlot(item);
            }
        });
    }

    /**
     * Drops the slot and appends an empty one at the end, which keeps the list at its fixed length
     * and moves later pictures up by one.
     */
    private void dropSlot(MeetEditInfoHeardItem item) {
        meetEditInfoHeardItems.remove(item);
        MeetEditInfoHeardItem meetEditInfoHeardItem = new MeetEditInfoHeardItem();
        meetEditInfoHeardItem.setLoadding(false);
        meetEditInfoHeardItem.setPicUrl("");
        meetEditInfoHeardItems.add(meetEditInfoHeardItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts only for this request code when every result is granted. Any other code
        // or any denial shows a toast and loads the profile without coordinates.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            initLocation();
        } else {
            showToast("位置权限已被禁止");
            init(1);
        }
    }

    /**
     * Returns false on the first denied entry. An empty array returns true, which is what Android
     * passes when a permission request is cancelled.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}

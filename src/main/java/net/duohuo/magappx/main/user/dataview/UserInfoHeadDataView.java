/*
 * Shows a user's profile header and lets the user edit it row by row: avatar, name, signature, sex
 * or role, birth date, height, weight, area, album strip and authentication rows. bindView copies
 * the held UserInfoHeadItem into the views. Click handlers then go one of three ways: they pass
 * the click to a host-supplied OnClickCallback, they open a link, or they show a picker whose
 * choice is saved through OperationHelper.updateUser. On success a handler either changes the held
 * item and calls notifyChange(), or writes the new text straight into one TextView. The area
 * picker first downloads a province, city and district tree. The birth picker checks the chosen
 * date against the site's configured age limits before saving.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.user.ChangeNameInstructionActivity;
import net.duohuo.magappx.main.user.model.ProvinceModle;
import net.duohuo.magappx.main.user.model.UserInfoHeadItem;
import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;
import net.duohuo.magappx.membermakefriends.popuview.WheelViewPopwindow;

/**
 * getData() returns the item held by DataView, and every click handler reads from and writes into
 * that same item, so edits made here and later binds share one object.
 */
public class UserInfoHeadDataView extends DataView<UserInfoHeadItem> {

    /**
     * The tip text gets a 12dp reminder icon in the constructor, drawn to the left of the text.
     */
    @BindView(R.id.tv_upload_pic_tip)
    TextView tvUploadPicTipV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.signature)
    TextView signatureV;
    @BindView(R.id.sex)
    TextView sexV;
    @BindView(R.id.birth_date)
    TextView birthDateV;
    @BindView(R.id.change_name_arrow)
    View changeNameArrowV;
    @BindView(R.id.padding)
    View paddingV;
    @BindView(R.id.sex_line)
    View sexLineV;
    @BindView(R.id.sex_title)
    TextView sexTitleV;
    @BindView(R.id.tv_user_bg_upload)
    TextView userBgUploadV;

    @BindView(R.id.user_weight_layout)
    View userweightLayout;
    @BindView(R.id.user_height_layout)
    View userheightLayout;
    @BindView(R.id.area_layout)
    View areaLayout;
    @BindView(R.id.area_line)
    View areaLine;
    @BindView(R.id.weight_line)
    View weightLine;
    @BindView(R.id.height_line)
    View heightLine;
    @BindView(R.id.tv_height)
    TextView heightV;
    @BindView(R.id.tv_weight)
    TextView weightV;
    @BindView(R.id.avatar_authentic_layout)
    View avatarAuthenticLayout;
    @BindView(R.id.real_name_authentic_layout)
    View realNameAuthenticLayout;
    @BindView(R.id.tv_avatar_authentic_tip)
    TextView avatarAuthenticTipV;
    @BindView(R.id.tv_real_name_authentic_tip)
    TextView realNameAuthenticTipV;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.area_title)
    TextView areatitleV;
    @BindView(R.id.area)
    TextView areaV;
    @BindView(R.id.display_album_box)
    View displayAlbumBox;

    /**
     * The two sex choices, in this order, are the action sheet items: index 0 is saved as "1" and
     * index 1 as "2".
     */
    @BindString(R.string.user_sex_girl)
    String girl;
    @BindString(R.string.user_sex_boy)
    String boy;
    @BindColor(R.color.white)
    int white;

    /**
     * Created on the first bind and reused afterwards; later binds only swap its data list, so the
     * RecyclerView keeps the same adapter instance.
     */
    private RecyclerCommonAdapter<MeetEditInfoHeardItem> recyclerCommonAdapter;
    /**
     * "1" means two things here: a sexRoleType of "1" puts the row in sex mode, and a sex value of
     * "1" shows the boy string.
     */
    private static final String TYPE_SEX = "1";
    /**
     * The value of globalUsernameChangeOpen chooses the rename behaviour: "-1" hides the arrow,
     * "1" opens the instruction screen, "2" opens a thread link, and any other value makes the
     * rename click do nothing.
     */
    SiteConfig config;

    public UserInfoHeadDataView(Context context) {
        super(context);
        // Inflated with no parent. The bound view fields are used right after this call, so it has
        // to run first.
        setView(LayoutInflater.from(context).inflate(R.layout.data_view_user_info_head, null));
        // INVISIBLE rather than GONE, so the arrow keeps its space and the name row layout does
        // not shift.
        changeNameArrowV.setVisibility("-1".equals(config.globalUsernameChangeOpen) ? View.INVISIBLE : View.VISIBLE);
        // The album thumbnails scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManager);
        // setCompoundDrawables draws a drawable using its own bounds, so the 12dp square bounds
        // must be set first or the icon would not show.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_files_remind);
        drawable.setBounds(0, 0, IUtil.dip2px(getContext(), 12), IUtil.dip2px(getContext(), 12));
        tvUploadPicTipV.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void bindView(UserInfoHeadItem data) {
        // The avatar and real-name authentication rows appear only when the item's config flags
        // are on; their tip texts come straight from the item.
        avatarAuthenticLayout.setVisibility(data.getRealHeadAuthOpen() ? View.VISIBLE : View.GONE);
        realNameAuthenticLayout.setVisibility(data.getRealNameAuthConfig() ? View.VISIBLE : View.GONE);
        // The label depends only on whether the background picture URL is empty.
        userBgUploadV.setText(TextUtils.isEmpty(data.getHeadpic()) ? "立即上传" : " 已上传");
        displayAlbumBox.setVisibility(data.getAlbumIsOpen() ? View.VISIBLE : View.GONE);
        realNameAuthenticTipV.setText(data.getRealNameAuth());
        avatarAuthenticTipV.setText(data.getRealHeadAuth());
        headV.loadCircleView(data.getHead(), R.drawable.default_avatar, true);
        birthDateV.setText(data.getBirth());
        nameV.setText(data.getName());
        // An empty or null signature is stored back as "" in the item, while the view shows the
        // placeholder text instead.
        String sign = data.getSign();
        if (TextUtils.isEmpty(sign)) {
            data.setSign("");
            sign = "暂无签名";
        }
        signatureV.setText(sign);
        // In sex mode a sex of "0" shows the secret label, "1" shows boy and any other value shows
        // girl. In any other mode the row shows the role text and its title is changed to the role
        // label.
        if (TYPE_SEX.equals(data.getSexRoleType())) {
            if ("0".equals(data.getSex())) {
                sexV.setText("保密");
            } else {
                sexV.setText(TYPE_SEX.equals(data.getSex()) ? R.string.user_sex_boy : R.string.user_sex_girl);
            }
        } else {
            sexV.setText(data.getRole());
            sexTitleV.setText("角色");
        }

        // Height and weight are read without null checks, unlike area below, so the item must
        // always carry both objects. An empty value shows the tap-to-set prompt.
        heightV.setText(TextUtils.isEmpty(data.getHeight().getValue()) ? "点击设置" : data.getHeight().getValue());
        weightV.setText(TextUtils.isEmpty(data.getWeight().getValue()) ? "点击设置" : data.getWeight().getValue());
        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<MeetEditInfoHeardItem>(getContext(), R.layout.item_find_people_album, data.getAlbum()) {
                @Override
                protected void convert(RecyclerViewHolder holder, MeetEditInfoHeardItem item, int position) {
                    holder.loadView(R.id.img_album, item.getPicUrl());
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            recyclerCommonAdapter.setmDatas(data.getAlbum());
            recyclerCommonAdapter.notifyDataSetChanged();
        }
        // The listener is set again on every bind. A tap on any album item, whatever its position,
        // goes to the same callback as the display-album box. A long click returns false, so it is
        // not consumed.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (onClickCallback != null) {
                    onClickCallback.onClickDisplayAlbum();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
        // A row and its separator line are shown only when isopen equals 1; any other value hides
        // both.
        userheightLayout.setVisibility(getData().getHeight().getIsopen() == 1 ? View.VISIBLE : View.GONE);
        heightLine.setVisibility(getData().getHeight().getIsopen() == 1 ? View.VISIBLE : View.GONE);
        userweightLayout.setVisibility(getData().getWeight().getIsopen() == 1 ? View.VISIBLE : View.GONE);
        weightLine.setVisibility(getData().getWeight().getIsopen() == 1 ? View.VISIBLE : View.GONE);
        // The area views are changed only when area exists and is open. Otherwise they are left as
        // the layout or an earlier bind set them.
        if (getData().getArea() != null && getData().getArea().getIsopen() == 1) {
            areaLayout.setVisibility(getData().getArea() != null && getData().getArea().getIsopen() == 1 ? View.VISIBLE : View.GONE);
            areaLine.setVisibility(getData().getArea().getIsopen() == 1 ? View.VISIBLE : View.GONE);
            areatitleV.setText(getData().getArea().getTitle());
            // The area value is a JSON string whose "area_value" key holds the display text built
            // by the picker, for example "Province·City·District". A missing or empty key shows
            // the tap-to-set prompt.
            JSONObject object = SafeJsonUtil.parseJSONObject(getData().getArea().getValue());
            areaV.setText(!TextUtils.isEmpty(SafeJsonUtil.getString(object, "area_value")) ? SafeJsonUtil.getString(object, "area_value") : "点击设置");
        }
    }

    /**
     * 地区
     */
    @OnClick(R.id.area_layout)
    public void onClickArealayout() {
        // The tree is fetched again on every tap. If the request fails, no picker is shown.
        Net.url(API.User.makeFriendArea).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Each province object has a "city" array, and each city has an "areaName" and
                    // an "area" array of named districts. The loops build parallel lists,
                    // options2Items[p] with the city names and options3Items[p][c] with the
                    // district names, so the picker's indexes line up with provinceModles.
                    JSONArray list = result.getList();
                    List<JSONObject> provincelist = new ArrayList<>();
                    List<ProvinceModle> provinceModles = SafeJsonUtil.parseList(result.getList(), ProvinceModle.class);
                    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
                    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
                    for (int p = 0; p < list.size(); p++) {
                        provincelist.add(SafeJsonUtil.getJSONObjectFromArray(list, p));
                        ArrayList<String> city = new ArrayList<>();
                        ArrayList<ArrayList<String>> area = new ArrayList<>();
                        JSONArray cityArray = SafeJsonUtil.getJSONArray(SafeJsonUtil.getJSONObjectFromArray(list, p), "city");
                        for (int j = 0; j < cityArray.size(); j++) {
                            JSONObject jsonObject = SafeJsonUtil.getJSONObjectFromArray(cityArray, j);
                            city.add(SafeJsonUtil.getString(jsonObject, "areaName"));
                            ArrayList<String> childArea = new ArrayList<>();
                            JSONArray areaArray = SafeJsonUtil.getJSONArray(jsonObject, "area");
                            for (int k = 0; k < areaArray.size(); k++) {
                                childArea.add(SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(areaArray, k), "areaName"));
                            }
                            area.add(childArea);
                        }
                        options2Items.add(city);
                        options3Items.add(area);
                    }
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The picker returns three indexes. For (2, 0, 3) the text is province
                            // 2's name, then "·" and city 0's name, then "·" and district 3's
                            // name. An empty city or district list adds "" for that level.
                            String p = provinceModles.size() > 0 ? provinceModles.get(options1).getPickerViewText() : "";
                            String c = options2Items.size() > 0 &&
                                    options2Items.get(options1).size() > 0 ?
                                    "·" + options2Items.get(options1).get(options2) : "";

                            // This checks options2Items.size() and not options3Items.size(). The
                            // two lists are built in the same loop, so they always have the same
                            // length.
                            String a = options2Items.size() > 0 &&
                                    options3Items.get(options1).size() > 0 &&
                                    options3Items.get(options1).get(options2).size() > 0 ?
                                    "·" + options3Items.get(options1).get(options2).get(options3) : "";

                            // The ids are sent together as area_p, area_c and area_a in one JSON
                            // object, with a null field key and the JSON string as the value.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("area_p", provinceModles.size() > 0 ? provinceModles.get(options1).areaId : "");
                            // The ids are read from the parsed models using the same indexes as
                            // the name lists, which relies on the models keeping the response
                            // order of cities and districts.
                            jsonObject.put("area_c", options2Items.size() > 0 &&
                                    options2Items.get(options1).size() > 0 ?
                                    provinceModles.get(options1).city.get(options2).areaId : "");
                            jsonObject.put("area_a", options2Items.size() > 0 &&
                                    options3Items.get(options1).size() > 0 &&
                                    options3Items.get(options1).get(options2).size() > 0 ?
                                    provinceModles.get(options1).city.get(options2).area.get(options3).areaId : "");

                            final String address = p + c + a;
                            OperationHelper.updateUser(null, jsonObject.toJSONString(), new Task<Result>() {
                                @Override
                                public void onResult(Result simpleResult) {
                                    if (simpleResult.success()) {
                                        // The display text is merged into the existing area JSON,
                                        // so its other keys are kept, and the item is updated only
                                        // after the server reports success.
                                        JSONObject object = SafeJsonUtil.parseJSONObject(getData().getArea().getValue());
                                        object.put("area_value", address);
                                        getData().getArea().setValue(object.toJSONString());
                                        notifyChange();
                                    }

                                }
                            });
                        }
                    }).setTitleText("")
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                            .setContentTextSize(20)
                            .build();
                    // Province models give the first column's text; the nested name lists give the
                    // second and third columns.
                    pvOptions.setPicker(provinceModles, options2Items, options3Items);//三级选择器
                    pvOptions.show();
                }

            }
        });

    }

    /**
     * 签名
     */
    @OnClick(R.id.signature_layout)
    public void onClickSignatureLayout() {
        if (onClickCallback != null)
            onClickCallback.onClickSignature();
    }

    /**
     * 背景图
     */
    @OnClick(R.id.user_bg_layout)
    public void onClickBgUpload() {
        if (onClickCallback != null)
            onClickCallback.onClickBgCover();
    }

    /**
     * 头像
     */
    @OnClick(R.id.avatar_layout)
    public void onClickAvatarLayout() {
        if (onClickCallback != null)
            onClickCallback.onClickAvatar();
    }

    /**
     * 实名认证
     */
    @OnClick(R.id.real_name_authentic_layout)
    public void onClickRealNameAuthenticLayout() {
        // The item's link is opened as given.
        UrlScheme.toUrl(getContext(), getData().getRealNameCertLink());
    }

    /**
     * 头像认证
     */
    @OnClick(R.id.avatar_authentic_layout)
    public void onClickAvatarAuthenticLayout() {
        UrlScheme.toUrl(getContext(), getData().getRealHeadCertLink());
    }

    /**
     * 性别
     */
    @OnClick(R.id.sex_line)
    public void onClickSexLine() {
        // The sheet shows the two sex choices or the configured role list, depending on
        // sexRoleType.
        ActionSheet menuView = new ActionSheet(getContext());
        if (TYPE_SEX.equals(getData().getSexRoleType())) {
            menuView.setItems(new String[]{boy, girl});
            menuView.setOnActionClickListener((ActionSheet.OnActionClickListener<Integer>) index -> {
                // The tapped index is mapped to the saved code: 0 becomes "1" and 1 becomes "2".
                String value = index == 0 ? "1" : "2";
                String sex = value;
                OperationHelper.updateUser("sex", value, new Task<Result>() {
                    @Override
                    public void onResult(Result simpleResult) {
                        if (simpleResult.success()) {
                            // The item changes only after a successful save, so a failed request
                            // leaves the old sex shown.
                            getData().setSex(sex);
                            notifyChange();
                        }
                    }
                });
            });
        } else {

            // roleChoices is parsed as a list of strings. The chosen text is sent as "role", and
            // on success only the TextView is updated; the item's role is not set here.
            List<String> items = SafeJsonUtil.parseList(getData().getRoleChoices(), String.class);
            menuView.setItems(items);
            menuView.setOnActionClickListener((ActionSheet.OnActionClickListener<Integer>) index -> OperationHelper.updateUser("role", items.get(index), new Task<Result>() {
                @Override
                public void onResult(Result result) {

                    if (result.success()) {
                        sexV.setText(items.get(index));
                        showToast("保存成功");
                    } else {
                        showToast("保存失败");
                    }
                }
            }));
        }

        // The context must be an Activity, or this cast throws ClassCastException.
        menuView.show((Activity) getContext());
    }

    /**
     * 签名
     */
    public void setSign(String signature) {
        // The host calls this after the signature is edited. It updates the item and notifies
        // through the item itself, not through this view.
        getData().setSign(signature);
        getData().notifyChange();
    }

    @OnClick(R.id.qr_code_box)
    public void qrCodeBoxClick() {
        UrlSchemeProxy.userVisitCard(getContext()).go();
    }

    @OnClick(R.id.to_change_name)
    public void toChangeName() {
        // "1" opens the in-app instruction screen and "2" opens the configured thread link.
        if ("1".equals(config.globalUsernameChangeOpen)) {
            Intent intent = new Intent(getContext(), ChangeNameInstructionActivity.class);
            getContext().startActivity(intent);
        } else if ("2".equals(config.globalUsernameChangeOpen)) {
            UrlScheme.toUrl(getContext(), config.globalUsernameChangeThreadUrl);
        }
    }

    @OnClick(R.id.display_album_box)
    public void onClickDisplayAlbumBox() {
        if (onClickCallback != null)
            onClickCallback.onClickDisplayAlbum();
    }

    @OnClick(R.id.user_weight_layout)
    public void weightBoxClick() {
        // Choices hold "min\nmax" on their first two lines and the value may end in "kg". The
        // midpoint is given as the fallback for an unreadable value: for "30\n150" it is
        // (150+30)/2 = 90. The result is then clamped, so a value of 200 becomes 150.
        String value = getData().getWeight().getValue().replace("kg", "");
        String[] strings = getData().getWeight().getChoices().split("\n");
        int size = SafeJsonUtil.getInteger(value, (Integer.parseInt(strings[1]) + Integer.parseInt(strings[0])) / 2);
        if (size < Integer.parseInt(strings[0])) {
            size = Integer.parseInt(strings[0]);
        } else if (size > Integer.parseInt(strings[1])) {
            size = Integer.parseInt(strings[1]);
        }
        WheelViewPopwindow wheelViewPopwindow = new WheelViewPopwindow(getContext(),
                "体重",
                size,
                Integer.parseInt(strings[0]),
                Integer.parseInt(strings[1]),
                1);
        wheelViewPopwindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        // "kg" is stripped from the chosen value before it is sent and added back for display.
        // Only the TextView changes, so the next open starts from the item's old value.
        wheelViewPopwindow.addSetCallBack(newValue -> {
            OperationHelper.updateUser("weight", newValue.replace("kg", ""), new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {

                        weightV.setText(newValue + "kg");
                        showToast("保存成功");
                    } else {
                        showToast("保存失败");
                    }
                }
            });
        });
    }

    @OnClick(R.id.user_height_layout)
    public void heightBoxClick() {
        // Same steps as weight, with "cm": the range comes from the first two choice lines, the
        // midpoint is the fallback, and the value is clamped into range.
        String value = getData().getHeight().getValue().replace("cm", "");
        String[] strings = getData().getHeight().getChoices().split("\n");
        int size = SafeJsonUtil.getInteger(value, (Integer.parseInt(strings[1]) + Integer.parseInt(strings[0])) / 2);
        if (size < Integer.parseInt(strings[0])) {
            size = Integer.parseInt(strings[0]);
        } else if (size > Integer.parseInt(strings[1])) {
            size = Integer.parseInt(strings[1]);
        }
        WheelViewPopwindow wheelViewPopwindow = new WheelViewPopwindow(getContext(),
                "身高",
                size,
                Integer.parseInt(strings[0]),
                Integer.parseInt(strings[1]),
                2);
        wheelViewPopwindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        wheelViewPopwindow.addSetCallBack(newValue -> {
            OperationHelper.updateUser("height", newValue.replace("cm", ""), new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        heightV.setText(newValue + "cm");
                        showToast("保存成功");
                    } else {
                        showToast("保存失败");
                    }
                }
            });
        });
    }

    /**
     * 生日
     */
    @OnClick(R.id.birth_date_layout)
    public void onClickBirthLayout() {
        // Before the picker opens, the item's birth text is turned into year, month and day
        // fields. Empty text, or text that does not match yyyy-M-d, is replaced with 1980-01-01.
        UserInfoHeadItem userInfo;
        try {
            userInfo = getData();
            try {
                if (TextUtils.isEmpty(userInfo.getBirth())) {
                    userInfo.setBirth("1980-01-01");
                }
                Pattern pattern = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}");//正则表达式，验证日期
                boolean matches = pattern.matcher(userInfo.getBirth()).matches();
                if (!matches) {
                    userInfo.setBirth("1980-01-01");
                }
                // The month is stored 0-based because DatePickerDialog expects that: "1995-7-3"
                // gives year 1995, month 6, day 3.
                String[] strings = userInfo.getBirth().split("-");
                userInfo.year = Integer.parseInt(strings[0]);
                userInfo.month = Integer.parseInt(strings[1]) - 1;
                userInfo.day = Integer.parseInt(strings[2]);
                // A year before 1900, or a negative month or day, resets all three fields to 1980,
                // 0, 1.
                if (userInfo.year < 1900) {
                    userInfo.year = 1980;
                    userInfo.month = 0;
                    userInfo.day = 1;
                }
                if (userInfo.month < 0) {
                    userInfo.year = 1980;
                    userInfo.month = 0;
                    userInfo.day = 1;
                }
                if (userInfo.day < 0) {
                    userInfo.year = 1980;
                    userInfo.month = 0;
                    userInfo.day = 1;
                }
            } catch (Exception e) {
                userInfo.year = 1980;
                userInfo.month = 0;
                userInfo.day = 1;
            }
        } catch (Exception e) {
            // If the held item cannot be read, the picker is not shown.
            return;
        }

        try {
            // The picker opens at the year, month and day worked out above.
            new DatePickerDialog(getContext(), 3, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // The month is turned back to 1-based with no zero padding, for example
                    // 1995-7-3, and the lenient "yyyy-MM-dd" parse still accepts it. The new text
                    // is written into the item before any check runs.
                    userInfo.setBirth(year + "-" + (month + 1) + "-" + (day));
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = formatter.parse(userInfo.getBirth());
                        Calendar calendars = Calendar.getInstance();
                        calendars.setTime(date);
                        Calendar calendar = Calendar.getInstance();
                        // A birth date later than the current moment is rejected.
                        if (calendar.before(calendars)) {
                            showToast("选择时间不能大于当前时间");
                            return;
                        }
                        Calendar calendar1 = Calendar.getInstance();//获取现在的时间
                        calendar1.setTimeInMillis(System.currentTimeMillis());
                        // When both limits are set, the birth date must fall between now minus max
                        // years and now minus min years, with the current day and time kept. For
                        // min 18 and max 60 in year Y, that is from Y-60 to Y-18. These config
                        // values must parse as integers.
                        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).global_app_age_register_min) &&
                                !TextUtils.isEmpty(Ioc.get(SiteConfig.class).global_app_age_register_max)) {
                            int min = Integer.parseInt(Ioc.get(SiteConfig.class).global_app_age_register_min);
                            int max = Integer.parseInt(Ioc.get(SiteConfig.class).global_app_age_register_max);
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.set(Calendar.YEAR, calendar1.get(Calendar.YEAR) - max);//最大年龄对应的出生时间
                            Calendar calendar3 = Calendar.getInstance();
                            calendar3.set(Calendar.YEAR, calendar1.get(Calendar.YEAR) - min);//最小年龄对应的出生时间

                            if (calendars.before(calendar2) || calendars.after(calendar3)) {
                                showToast(Ioc.get(SiteConfig.class).global_app_age_register_tip);
                                return;
                            }
                        }
                        // Only a maximum age is set, so only birth dates older than the max-age
                        // boundary are rejected.
                        if (TextUtils.isEmpty(Ioc.get(SiteConfig.class).global_app_age_register_min) &&
                                !TextUtils.isEmpty(Ioc.get(SiteConfig.class).global_app_age_register_max)) {
                            int max = Integer.parseInt(Ioc.get(SiteConfig.class).global_app_age_register_max);
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.set(Calendar.YEAR, calendar1.get(Calendar.YEAR) - max);//最大年龄对应的出生时间
                            if (calendars.before(calendar2)) {
                                showToast(Ioc.get(SiteConfig.class).global_app_age_register_tip);
                                return;
                            }
                        }

                        // Only a minimum age is set, so only birth dates newer than the min-age
                        // boundary are rejected.
                        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).global_app_age_register_min) &&
                                TextUtils.isEmpty(Ioc.get(SiteConfig.class).global_app_age_register_max)) {
                            int min = Integer.parseInt(Ioc.get(SiteConfig.class).global_app_age_register_min);
                            Calendar calendar3 = Calendar.getInstance();
                            calendar3.set(Calendar.YEAR, calendar1.get(Calendar.YEAR) - min);//最小年龄对应的出生时间
                            if (calendars.after(calendar3)) {
                                showToast(Ioc.get(SiteConfig.class).global_app_age_register_tip);
                                return;
                            }
                        }
                        // The date is saved only after every check passes; notifyChange runs only
                        // on a successful save.
                        OperationHelper.updateUser("birth", userInfo.getBirth(), new Task<Result>() {
                            @Override
                            public void onResult(Result simpleResult) {
                                if (simpleResult.success()) {
                                    notifyChange();
                                }
                            }
                        });
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // 设置初始日期
            }, userInfo.year, userInfo.month, userInfo.day).show();
        } catch (Exception e) {
        }
    }

    /**
     * Set by the host. While it is null, the avatar, background, signature and album clicks do
     * nothing.
     */
    private OnClickCallback onClickCallback;

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    /**
     * Implemented by the host screen, which handles the edits that need their own screens or
     * pickers.
     */
    public interface OnClickCallback {
        void onClickAvatar();

        void onClickBgCover();

        void onClickSignature();

        void onClickDisplayAlbum();
    }

}

/*
 * Shows one page of a multi-page registration flow, where the user fills in extra profile fields
 * that server configuration defines. The page index comes from the fragment arguments. Each config
 * update from the activity-scoped RegisterViewModel flattens that page's groups into header rows
 * and field rows, kept in the view model so entered values survive a rebuilt view. Tapping a row
 * opens an editor chosen by its formtype, which writes the result back into the item and refreshes
 * that row. Photos come back from the album page through FindPeopleAlbumViewModel, and the
 * register button checks required fields before adding the next page.
 */
package net.duohuo.magappx.main.login.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.findpeople.FindPeopleDatingAlbumFragment;
import net.duohuo.magappx.findpeople.viewmodel.FindPeopleAlbumViewModel;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.viewmodel.RegisterViewModel;
import net.duohuo.magappx.main.user.model.ProvinceModle;
import net.duohuo.magappx.main.user.model.RegisterMoreInfoItem;
import net.duohuo.magappx.main.user.view.SimpleEditPopupWindow;
import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;
import net.duohuo.magappx.membermakefriends.popuview.WheelViewPopwindow;

public class RegisterMoreInfoFragment extends TabFragment {
    @BindView(R.id.tv_title)
    TextView titleV;
    @BindView(R.id.tv_des)
    TextView desV;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.register)
    TextView registerV;
    /**
     * Zero-based position of this page in the registration flow, read from "register_page_index".
     * It stays 0 when no arguments are set, and it picks this page's config, the button text and
     * the next page.
     */
    private int index;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_write_more_info, null);
        // Fills the four annotated view fields, so it must run before onViewCreated touches any of
        // them.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            index = getArguments().getInt("register_page_index");
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so without one nothing is set up and the
        // page stays empty.
        if(getActivity()==null){
            return;
        }
        setStatusView(view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);

        // With activity scope every registration page gets the same RegisterViewModel instance,
        // along with its item list, album index and page factory.
        RegisterViewModel registerViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(RegisterViewModel.class);

        registerV.setText(registerViewModel.getRegisterBtnText(index));

        // The album fragment uses the same activity scope, which is how its picked photos and its
        // completion signal reach this page.
        FindPeopleAlbumViewModel viewModel = new ViewModelProvider(this.getActivity(), new ViewModelProvider.NewInstanceFactory()).get(FindPeopleAlbumViewModel.class);

        // The adapter starts with no data; the list is supplied later by setmDatas once config
        // arrives. Items with an empty fieldid are drawn as group headers showing only their
        // title, and all other items are field rows with a required marker and a value cell.
        RecyclerCommonAdapter<RegisterMoreInfoItem> adapter = new RecyclerCommonAdapter<RegisterMoreInfoItem>(getContext(), R.layout.data_view_regiser_more_info, null) {
            @Override
            protected void convert(RecyclerViewHolder holder, RegisterMoreInfoItem item, int position) {

                TextView groupTitleV = holder.getView(R.id.group_title);
                View careerBox = holder.getView(R.id.career_box);
                TextView value = holder.getView(R.id.tv_value);
                TextView title = holder.getView(R.id.title);
                if (TextUtils.isEmpty(item.getFieldid())) {
                    groupTitleV.setText(item.getTitle());
                    groupTitleV.setVisibility(View.VISIBLE);
                    careerBox.setVisibility(View.GONE);
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space reserved on optional
                    // rows.
                    holder.getView(R.id.required).setVisibility(item.getRequired() ? View.VISIBLE : View.INVISIBLE);
                    title.setText(item.getTitle());
                    // An empty value shows a placeholder prompt: one wording for "text" fields and
                    // another for every other formtype.
                    if (TextUtils.isEmpty(item.getValue())) {
                        if ("text".equals(item.getFormtype())) {
                            value.setText("点击填写");
                        } else {
                            value.setText("点击设置");
                        }
                    } else {
                        // Album values are a comma-joined id list, so a fixed uploaded label is
                        // shown instead of the raw ids.
                        if ("album".equals(item.getFormtype())) {
                            value.setText("已上传");
                        } else {
                            value.setText(item.getValue());
                        }
                    }
                    groupTitleV.setVisibility(View.GONE);
                    careerBox.setVisibility(View.VISIBLE);
                }
            }
        };


        mRecyclerview.setAdapter(adapter);

        // Runs when the album page reports completion. The size check makes sure the album row
        // position recorded at click time is still inside the list. Only non-empty picture aids
        // are joined; for example aids "11", "" and "12" give "11,12", and no aids give an empty
        // value.
        viewModel.getClickComplete(null).observe(getViewLifecycleOwner(), isComplete -> {
            if (isComplete && adapter.getItemCount() > registerViewModel.getAlbumIndex()) {
                StringBuilder sb = new StringBuilder();
                List<MeetEditInfoHeardItem> meetEditPics = viewModel.getMeetEditPics();
                for (int i = 0; i < meetEditPics.size(); i++) {
                    if(!TextUtils.isEmpty(meetEditPics.get(i).getPicAid())){
                        sb.append(meetEditPics.get(i).getPicAid());
                        sb.append(",");
                    }
                }
                // The substring drops the trailing comma left by the loop.
                adapter.getDatas().get(registerViewModel.getAlbumIndex()).setValue(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                adapter.notifyItemChanged(registerViewModel.getAlbumIndex());

            }
        });

        // Runs on every emission of the config list and does nothing when the list is null or has
        // no entry at this index.
        registerViewModel.getRegisterConfigList().observe(getViewLifecycleOwner(), registerConfigTabBeans -> {
            if (registerConfigTabBeans != null && registerConfigTabBeans.size() > index) {
                titleV.setText(registerConfigTabBeans.get(index).getPageName());
                desV.setText(registerConfigTabBeans.get(index).getDes());
                registerViewModel.setIsDzInfo(registerConfigTabBeans.get(index).getIsDzInfo());
                JSONArray extraInfo = SafeJsonUtil.parseJSONArray(registerConfigTabBeans.get(index).getExtraInfo());
                List<RegisterMoreInfoItem> infoItem = registerViewModel.getMoreInfoItems();
                // Items are built only when the shared list is empty; when the user comes back to
                // this page, the earlier items are reused with their values intact. Each group
                // adds a header item carrying only a title, followed by its parsed fields, so two
                // groups of 3 and 2 fields give 7 rows.
                if(infoItem.isEmpty()) {
                    for (int i = 0; i < extraInfo.size(); i++) {
                        JSONObject tabBean = extraInfo.getJSONObject(i);
                        RegisterMoreInfoItem title = new RegisterMoreInfoItem();
                        title.setTitle(tabBean.getString("title"));
                        infoItem.add(title);
                        JSONArray extraInfo1 = tabBean.getJSONArray("items");
                        for (int j = 0; j < extraInfo1.size(); j++) {
                            infoItem.add(SafeJsonUtil.parseBean(extraInfo1.getJSONObject(j), RegisterMoreInfoItem.class));
                        }
                    }
                }
                // The adapter and the view model now hold the same list instance, so edits made
                // through row clicks are seen by both and by later pages.
                adapter.setmDatas(infoItem);
                registerViewModel.setMoreInfoItems(infoItem);
                // The listener is replaced on each config update and validates the captured list.
                registerV.setOnClickListener(v->{
                    registerViewModel.setMoreInfoItems(infoItem);
                    // Stops at the first required item with an empty value, shows a toast and does
                    // not advance.
                    for(RegisterMoreInfoItem item:infoItem){
                        if (item.getRequired() && TextUtils.isEmpty(item.getValue())){
                            Ioc.get(IDialog.class).showToastShort(getActivity(),"请完善更多资料");
                            return;
                        }
                    }

                    // The next page is index + 1; when the view model returns null, the click does
                    // nothing more. The page is added rather than replaced, so this page stays
                    // underneath and Back returns to it with the reverse slide animations.
                    Fragment page = registerViewModel.getFragmentPage(index + 1);
                    if(getActivity()!=null&&page!=null) {
                        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                        supportFragmentManager
                                .beginTransaction()
                                .setCustomAnimations(
                                        R.anim.slide_in_right,  // enter
                                        R.anim.slide_out_left,  // exit
                                        R.anim.slide_in_left,   // popEnter
                                        R.anim.slide_out_right)  // popExit
                                .add(R.id.fragment_container_view, page)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }
                });
            }

        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The position indexes the same list the adapter draws, so the item changed here
                // is the one shown in that row.
                RegisterMoreInfoItem item = adapter.getDatas().get(position);
                // Text and textarea share one edit popup, titled with the field title and
                // prefilled with the current value.
                if ("text".equals(item.getFormtype()) || "textarea".equals(item.getFormtype())) {
                    SimpleEditPopupWindow popupWindow = new SimpleEditPopupWindow((Activity) getContext(), "修改" + item.getTitle(), item.getValue());
                    popupWindow.show();
                    popupWindow.setOnContentListener(s -> {
                        item.setValue(s);
                        adapter.notifyItemChanged(position);
                    });
                } else if ("select".equals(item.getFormtype())) {
                    // Choices are separated by newlines, and the index the sheet returns selects
                    // the stored string.
                    List<String> choiceList = Arrays.asList(item.getChoices().split("\n"));
                    ActionSheet actionSheet = new ActionSheet(getContext());
                    actionSheet.setItems(choiceList);
                    actionSheet.show((Activity) getContext());
                    actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer action) {
                            item.setValue(choiceList.get(action));
                            adapter.notifyItemChanged(position);
                        }
                    });
                } else if ("height".equals(item.getFormtype())) {
                    // Choices hold the minimum on the first line and the maximum on the second,
                    // and the "cm" unit is stripped before parsing. A value that can't be parsed,
                    // or that is zero, falls back to the midpoint: choices "140\n220" with an
                    // empty value give (140 + 220) / 2 = 180.
                    String str = item.getValue().replace("cm","");
                    String[] split = item.getChoices().split("\n");
                    int def = SafeJsonUtil.getInteger(str, (Integer.parseInt(split[1]) + Integer.parseInt(split[0])) / 2);
                    if(def ==0){
                        def= (Integer.parseInt(split[1]) + Integer.parseInt(split[0])) / 2;
                    }
                    WheelViewPopwindow wheelViewPopwindow = new WheelViewPopwindow(getActivity(), "身高",def, Integer.parseInt(split[0]), Integer.parseInt(split[1]), 2);
                    wheelViewPopwindow.showAtLocation(titleV,
                            Gravity.CENTER, 0, 0);
                    wheelViewPopwindow.addSetCallBack(value -> {
                        item.setValue(value);
                        adapter.notifyItemChanged(position);
                    });
                } else if ("weight".equals(item.getFormtype())) {
                    // Same scheme as height, stripping "kg"; choices "40\n120" with no value give
                    // a default of 80.
                    String str = item.getValue().replace("kg","");
                    String[] split = item.getChoices().split("\n");
                    int def = SafeJsonUtil.getInteger(str, (Integer.parseInt(split[1]) + Integer.parseInt(split[0])) / 2);
                    if(def ==0){
                        def= (Integer.parseInt(split[1]) + Integer.parseInt(split[0])) / 2;
                    }
                    WheelViewPopwindow wheelViewPopwindow = new WheelViewPopwindow(getContext(), "体重",def, Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1);
                    wheelViewPopwindow.showAtLocation(titleV,
                            Gravity.CENTER, 0, 0);
                    wheelViewPopwindow.addSetCallBack(value -> {
                        item.setValue(value);
                        adapter.notifyItemChanged(position);
                    });
                    // After the callback is set, the wheel selection is moved to index (max - min)
                    // / 2; for 40 and 120 that is index 40.
                    wheelViewPopwindow.getWheelView().setSeletion(((Integer.parseInt(split[1]) - Integer.parseInt(split[0])) / 2));

                }else if ("album".equals(item.getFormtype())) {
                    // Records the album row so the completion observer knows which item gets the
                    // joined picture ids.
                    registerViewModel.setAlbumIndex(position);
                    // The album page is added over this one and pushed on the back stack, so
                    // finishing it returns here.
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(
                                    R.anim.slide_in_right,  // enter
                                    R.anim.slide_out_left,  // exit
                                    R.anim.slide_in_left,   // popEnter
                                    R.anim.slide_out_right)  // popExit
                            .add(R.id.fragment_container_view, new FindPeopleDatingAlbumFragment())
                            .addToBackStack(null).commitAllowingStateLoss();

                }
                else if ("area".equals(item.getFormtype())) {
                    // Every tap fetches the area tree again; a failed result returns quietly and
                    // no picker opens.
                    Net.url(API.User.makeFriendArea).get(new Task<Result>(){
                        @Override
                        public void onResult(Result result) {
                            if(!result.success()){
                                return ;
                            }
                            JSONArray provinceListJson = result.getList();
                            List<JSONObject> province = new ArrayList<>();

                            // The same list is parsed into province models that supply the names
                            // and nested ids. The two nested lists built below follow the same
                            // order, so a picker index points to the same place in all three.
                            List<ProvinceModle> options1Items = SafeJsonUtil.parseList(result.getList(), ProvinceModle.class);

                            ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

                            ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

                            for (int i = 0; i < provinceListJson.size(); i++) {
                                province.add(SafeJsonUtil.getJSONObjectFromArray(provinceListJson, i));
                                ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                                ArrayList<ArrayList<String>> districtList = new ArrayList<>();//该省各城市的地区列表

                                JSONArray city = SafeJsonUtil.getJSONArray(SafeJsonUtil.getJSONObjectFromArray(provinceListJson, i), "city");
                                //遍历该省份的所有城市

                                for (int j = 0; j < city.size(); j++) {
                                    JSONObject cityData = SafeJsonUtil.getJSONObjectFromArray(city, j);
                                    String cityName = SafeJsonUtil.getString(cityData, "areaName");
                                    cityList.add(cityName);
                                    ArrayList<String> cityList1 = new ArrayList<>();//该城市的所有地区列表
                                    // Each city's "area" array supplies the district names for the
                                    // third picker column.
                                    JSONArray eea = SafeJsonUtil.getJSONArray(cityData,"area");
                                    for (int k = 0; k < eea.size(); k++) {
                                        String areaName = SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(eea, k), "areaName");
                                        cityList1.add(areaName);
                                    }
                                    districtList.add(cityList1);
                                }

                                /**
                                 * 添加城市数据
                                 */
                                options2Items.add(cityList);
                                /**
                                 * 添加地区数据
                                 */
                                options3Items.add(districtList);

                            }

                            OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {

                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置

                                    String province = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";

                                    String city = options2Items.size() > 0
                                            && options2Items.get(options1).size() > 0
                                            ?   "·"+options2Items.get(options1).get(option2) : "";

                                    String area = options2Items.size() > 0
                                            && options3Items.get(options1).size()>0
                                            && options3Items.get(options1).get(option2).size()>0
                                            ?  "·"+options3Items.get(options1).get(option2).get(options3) : "";



                                    // Holds the chosen ids under area_p, area_c and area_a, using
                                    // an empty string for any level without entries. It is stored
                                    // on the item next to the display text.
                                    JSONObject jo= new JSONObject();
                                    jo.put("area_p", options1Items.size() > 0 ? (Integer) options1Items.get(options1).areaId : "");
                                    jo.put("area_c",options2Items.size() > 0
                                            && options2Items.get(options1).size() > 0?  (Integer) options1Items.get(options1).city.get(option2).areaId : "");
                                    jo.put("area_a",options2Items.size() > 0
                                            && options3Items.get(options1).size()>0
                                            && options3Items.get(options1).get(option2).size()>0? options1Items.get(options1).city.get(option2).area.get(options3).areaId: "");
                                    String tx = province + city + area;

                                    item.setValue(tx);
                                    item.setJo(jo);
                                    adapter.notifyItemChanged(position);
                                }
                            }).setTitleText("")
                                    .setDividerColor(Color.BLACK)
                                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                                    .setContentTextSize(20)
                                    .build();

                            // The three lists go in as linked levels, so the second and third
                            // columns follow the province that is selected.
                            pvNoLinkOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                            pvNoLinkOptions.show();

                        }
                    });
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }
}

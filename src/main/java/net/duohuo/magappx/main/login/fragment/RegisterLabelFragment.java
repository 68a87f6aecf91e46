/*
 * Runs the interest-label step of registration. It fetches label groups once, or reuses those
 * cached in the shared RegisterViewModel. Each group is drawn as a heading plus a flow of tappable
 * tag chips, and the chosen tags are tracked in selectList. The minimum count comes from this
 * page's config item and the maximum is fixed at MAX_CHECK_COUNT. The counter text and button
 * opacity refresh on each toggle. With enough tags chosen, the register button stores the
 * selection in the view model and pushes the next page.
 */
package net.duohuo.magappx.main.login.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SimpleFlowLayout;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.model.LabelListItem;
import net.duohuo.magappx.main.login.model.RegisterPageItem;
import net.duohuo.magappx.main.login.viewmodel.RegisterViewModel;
import net.duohuo.magappx.main.user.model.UserLabelItem;

public class RegisterLabelFragment extends TabFragment {

    @BindView(R.id.tv_title)
    TextView titleV;
    @BindView(R.id.label_box)
    ViewGroup labelBoxV;
    @BindView(R.id.tv_des)
    TextView labelTipV;
    @BindView(R.id.register)
    TextView registerV;

    private RegisterViewModel viewModel;
    private int index;
    /**
     * Starts at 3 until the config observer replaces it with this page's getMinNum().
     */
    private int mustChoiceCount = 3; //至少选几个
    private final static int MAX_CHECK_COUNT = 15;

    /**
     * Holds the same UserLabelItem objects as the cached groups, so a tag's hasTag flag and its
     * membership here change together on each click.
     */
    ArrayList<UserLabelItem> selectList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_label, null);
        ButterKnife.bind(this, view);
        if(getArguments() != null){
            index =  getArguments().getInt("register_page_index");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusView(view);
        viewModel = new ViewModelProvider(getActivity() , new ViewModelProvider.NewInstanceFactory()).get(RegisterViewModel.class);
        registerV.setText(viewModel.getRegisterBtnText(index));

        // Only the title and the minimum come from the config. A list shorter than index + 1
        // leaves both at their defaults.
        viewModel.getRegisterConfigList().observe(getViewLifecycleOwner(), new Observer<List<RegisterPageItem>>() {
            @Override
            public void onChanged(List<RegisterPageItem> registerPageItems) {
                if(registerPageItems != null && registerPageItems.size() > index){
                    RegisterPageItem registerPageItem = registerPageItems.get(index);
                    titleV.setText(registerPageItem.getPageName());
                    mustChoiceCount = registerPageItems.get(index).getMinNum();
                }
            }
        });

        // Reusing the cached groups keeps earlier choices: tags whose hasTag flag is already set
        // are drawn selected and counted by buildView.
        if(viewModel.getLabelListItems() != null && viewModel.getLabelListItems().size() > 0){
            buildView(viewModel.getLabelListItems());
        }else{
            // Otherwise the groups are fetched with showProgress(false). A failed result caches
            // and draws nothing, so the next view creation fetches again.
            Net url = Net.url("https://app.site.example/mag/user/v1/user/interestInPeopleList");
            url.showProgress(false);
            url.get(new Task<Result>() {
                @Override
                public void onResult(Result r) {
                    if(r.success()){
                        List<LabelListItem> list = SafeJsonUtil.parseList(r.getList() , LabelListItem.class);
                        // Cached before building, so the hasTag flags flipped by later clicks live
                        // in the view model's objects.
                        viewModel.setLabelListItems(list);
                        buildView(list);
                    }
                }
            });
        }
    }


    /**
     * Appends to labelBoxV rather than replacing its children. Each group gets a 16sp heading
     * padded 30dp above and 16dp below, then a flow of 13sp chips padded 16dp at the sides and 8dp
     * above and below. A 120dp spacer closes the list.
     */
    private void buildView(List<LabelListItem> labelListItem) {
        // The network callback can arrive after the fragment has lost its activity, and every view
        // built below needs it.
        if(getActivity() == null ){
            return;
        }
        int padding = IUtil.dip2px(getActivity() , 16);
        int paddingTop = IUtil.dip2px(getActivity() ,30);
        int ps = IUtil.dip2px(getActivity() ,8);
        for(int i = 0 ; i < labelListItem.size() ; i ++){
            LabelListItem label = labelListItem.get(i);
            TextView tvTitle = new TextView(getActivity());
            tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
            tvTitle.setTextSize(16);
            tvTitle.setPadding(0 , paddingTop, 0, padding);
            tvTitle.setText(label.getGroupName());
            labelBoxV.addView(tvTitle);

            SimpleFlowLayout flowLayout = new SimpleFlowLayout(getActivity());
            List<UserLabelItem> tagList =  label.getTag();
            for(int j = 0 ; j < tagList.size(); j++){
                UserLabelItem tag = tagList.get(j);

                TextView tvTags = new TextView(getActivity());
                tvTags.setPadding(padding , ps, padding, ps);
                // The tag object rides on the chip, so the click handler toggles that very object
                // without needing an index.
                tvTags.setTag(tag);
                tvTags.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_shallow));
                tvTags.setTextSize(13);
                tvTags.setText(tag.getName());
                tvTags.setTextColor(ContextCompat.getColor(getActivity(), tag.isHasTag() ? R.color.white : R.color.grey_shallow));
                tvTags.setBackgroundResource(tag.isHasTag() ?  R.drawable.btn_circle_link : R.drawable.shape_circle_stroke_hint_color);
                if(tag.isHasTag()){
                    selectList.add(tag);
                }
                // Button alpha and the counter are recomputed for each chip. After the loop they
                // reflect all preselected tags.
                registerV.setAlpha(selectList.size() >= mustChoiceCount ? 1f : 0.6f);
                labelTipV.setText(parseForegroundColorSpan("至少选择" + mustChoiceCount + "个标签，已选" , "" + selectList.size()));
                tvTags.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView tvT = (TextView) v;
                        if(tvT.getTag() == null ||  !(tvT.getTag() instanceof UserLabelItem)){
                            return;
                        }
                        UserLabelItem tags = (UserLabelItem) tvT.getTag();
                        // Deselecting is always allowed, but selecting is refused at
                        // MAX_CHECK_COUNT. For example, with 15 chosen, a 16th tap only shows a
                        // toast and leaves the flag and the chip's look unchanged.
                        if(selectList.contains(tags)){
                            selectList.remove(tags);
                        }else{
                            if(selectList.size() >= MAX_CHECK_COUNT){
                                showToast("可选标签已达选择上限");
                                return;
                            }
                            selectList.add(tags);
                        }
                        // The flag flips only after the list changed, so flag and membership stay
                        // in step.
                        tags.setHasTag(!tags.isHasTag());
                        labelTipV.setText(parseForegroundColorSpan("至少选择" + mustChoiceCount + "个标签，已选" , "" + selectList.size()));
                        tvT.setTextColor(ContextCompat.getColor(getActivity(), tags.isHasTag() ? R.color.white : R.color.grey_shallow));
                        tvT.setBackgroundResource(tags.isHasTag() ?  R.drawable.btn_circle_link : R.drawable.shape_circle_stroke_hint_color);
                        tvT.setTag(tags);
                        // Below the minimum the button is dimmed to 0.6 but stays clickable, and
                        // onClickRegister enforces the minimum.
                        registerV.setAlpha(selectList.size() >= mustChoiceCount ? 1f : 0.6f);
                    }
                });
                flowLayout.addView(tvTags);
            }
            labelBoxV.addView(flowLayout);
        }
        View view = new View(getActivity());
        view.setMinimumHeight(IUtil.dip2px(getActivity() , 120));
        labelBoxV.addView(view);
    }
    @OnClick(R.id.register)
    public void onClickRegister() {
        // For example, with a minimum of 3 and 2 chosen, a toast names the minimum and the page
        // stays.
        if(selectList.size() < mustChoiceCount){
            showToast("请至少选择" + mustChoiceCount + "个标签");
            return;
        }
        // Hands over the live list, not a copy made here.
        viewModel.setSelectLabelItems(selectList);
        Fragment fragment = viewModel.getFragmentPage(index + 1);
        if(getActivity() != null &&  fragment != null){
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left , R.anim.slide_out_right)
                    .add(R.id.fragment_container_view, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }
    /**
     * Builds text + count + "/" + MAX_CHECK_COUNT and colours only the count orange. For example,
     * a 10-character text with count "4" gives a 14-character string ending in "4/15", with the
     * span covering index 10 only.
     */
    public SpannableString parseForegroundColorSpan(String text, String count) {
        SpannableString content = new SpannableString(text + count + "/" + MAX_CHECK_COUNT);
        ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.orange));
        content.setSpan(span1, text.length(), text.length()+count.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return content;
    }
}

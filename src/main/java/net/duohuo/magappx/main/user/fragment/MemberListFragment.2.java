package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.chat.dataview.NearByDataView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * Member list with two tabs: online members (type 2, shown by default) and newest registrations
 * (type 1).
 */
@FragmentSchemeName("activeUserList")
public class MemberListFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;

    @BindView(R.id.nearby_left)
    TextView newestRegister;

    @BindView(R.id.nearby_right)
    TextView lastActive;

    @BindColor(R.color.grey_dark) int grey_dark;
    @BindColor(R.color.grey_shallow) int grey_shallow;

    DataPageAdapter adapter;

    @BindView(R.id.empty_box)
    ViewStub stub;

    View viewStub;
    ImageView imageView;
    TextView textView;

    @BindView(R.id.padding_views)
    View paddingViews;

    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.list_line_right)
    View listLineRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the nearby layout; the left and right labels are relabelled, so the field names
        // do not match the text shown.
        View rootView = inflater.inflate(R.layout.activity_near_by, null);
        rootView.setBackgroundResource(R.color.white);
        ButterKnife.bind(this,rootView);
        // ProxyTool.inject follows ButterKnife binding.
        ProxyTool.inject(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setFragmentTitle(1,"会员列表");
        newestRegister.setText("在线会员");
        lastActive.setText("最新注册");
        paddingViews.setVisibility(View.VISIBLE);
        // The stub is inflated here once; later tab switches only change the text, since a second
        // inflate would throw.
        viewStub = stub.inflate();
        imageView = viewStub.findViewById(R.id.list_empty_image);
        textView = viewStub.findViewById(R.id.list_empty_text);
        listView.setEmptyView(viewStub);

        imageView.setImageResource(R.drawable.exception_no_user);
        // initStub resets the underline, text colours and empty message to the online tab before
        // its data is loaded.
        initStub();
        initData(2);
    }

    private void initStub() {
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        textView.setText("暂无在线会员");
        newestRegister.setTextColor(grey_dark);
        lastActive.setTextColor(grey_shallow);
    }

    /**
     * Builds a new adapter on every call, so switching tabs discards the old list and its paging
     * and starts again from the first page.
     */
    public void initData(int type){
        adapter = new DataPageAdapter(getActivity(), "https://app.customer.example/mag/user/v1/User/newRegisterAndLastActive",NearByUserInfo.class, NearByDataView.class);
        adapter.param("type", type);
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
    }

    /**
     * The nearby_people click selects the right tab, type 1, the newest registrations.
     */
    @OnClick(R.id.nearby_people)
    public void newestRegisterClick(){
        listLineRight.setVisibility(View.VISIBLE);
        listLineLeft.setVisibility(View.INVISIBLE);
        textView.setText("暂无最新注册");
        newestRegister.setTextColor(grey_shallow);
        lastActive.setTextColor(grey_dark);
        initData(1);
    }

    /**
     * The nearby_dynamic click returns to the left tab, type 2, the online members.
     */
    @OnClick(R.id.nearby_dynamic)
    public void lastActiveClick(){
        initStub();
        initData(2);
    }
}

/*
 * Shows a tab with a two-column, paged grid of people, loading one of three list endpoints chosen
 * by the lovePosition argument. Pull-to-refresh and load-more drive the shared adapter. A success
 * callback on the first page decides whether the empty placeholder is shown, then parses the
 * response into member info for the header and the adapter. When a person screen returns OK,
 * onActivityResult marks the matching item as already reminded.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.membermakefriends.dataview.BuyMemberDataView;
import net.duohuo.magappx.membermakefriends.model.MeetLikeItem;
import net.duohuo.magappx.membermakefriends.model.MemberAuthorItem;
import net.duohuo.magappx.membermakefriends.viewholder.MeetLikeViewHolder;

public class MeetLikeFragment extends TabFragment {
    @BindView(R.id.list)
    MagScollerRecyclerView listView;
    @BindView(R.id.empty_box)
    ViewStub stub;

    View viewStub;
    private DataPageRecycleAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, and ButterKnife then fills listView and stub from
        // it.
        View view = inflater.inflate(R.layout.fragment_love_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must not be null here, and a missing key reads as 0, which selects the
        // likes-me list.
        int lovePosition = getArguments().getInt("lovePosition");
        String url;
        // Positions 0, 1 and 2 pick distinct endpoints, and any other value falls back to the same
        // list as 0.
        switch (lovePosition) {
            case 0:
                url = API.MemberMakeFriends.listLikeMe;
                break;
            case 1:
                url = API.MemberMakeFriends.listMyLike;
                break;
            case 2:
                url = API.MemberMakeFriends.listMatching;
                break;
            default:
                url = API.MemberMakeFriends.listLikeMe;
                break;
        }
        // Every row uses a MeetLikeViewHolder, whatever viewType is asked for.
        adapter = new DataPageRecycleAdapter(getActivity(), url, MeetLikeItem.class) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MeetLikeViewHolder(MeetLikeFragment.this.getActivity());
            }
        };
        // A pull reloads from the first page, and reaching the end asks the adapter for the next
        // page.
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.refresh();
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter.next();
            }
        });

        // A ViewStub can be inflated only once, so this code must run only once for each created
        // view.
        viewStub = stub.inflate();

        ImageView emptyImageView = viewStub.findViewById(R.id.list_empty_image);

        TextView emptyTextView = viewStub.findViewById(R.id.list_empty_text);
        TextView emptyTitleView = viewStub.findViewById(R.id.list_empty_text_title);
        TextView operateView = viewStub.findViewById(R.id.tv_operate);
        // The placeholder's button, title and body text are set here in code rather than taken
        // from the layout.
        operateView.setText("去邂逅");
        emptyTitleView.setText("这里没有人");
        emptyTextView.setText("请立即前往邂逅主页，提高你的交友匹配率");

        // Hidden until the first page's result shows whether the list is empty.
        viewStub.setVisibility(View.GONE);

        operateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.meet(getActivity()).go();
            }
        });
        LRecyclerViewAdapter lRecyclerViewAdapter = adapter.getLRecyclerViewAdapter();

        // The header starts with null data and is filled in after the first page loads.
        BuyMemberDataView buyMemberDataView = new BuyMemberDataView(getActivity());
        buyMemberDataView.setData(null);
        lRecyclerViewAdapter.addHeaderView(buyMemberDataView.getRootView());

        adapter.refresh();
        // Two columns per row, and the wrapping adapter carries the header.
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        listView.setAdapter(lRecyclerViewAdapter);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int pageIndex) {
                // Only page 1 changes the placeholder and header, so later pages never hide or
                // show the placeholder. For example, an empty page 1 shows the placeholder, and a
                // later refresh that returns items hides it.
                if (pageIndex == 1) {
                    if (task.getResult().getList().isEmpty()) {
                        viewStub.setVisibility(View.VISIBLE);
                    } else {
                        viewStub.setVisibility(View.GONE);
                    }
                    if (task.getResult().success()) {
                        // Member info is parsed from the full page-1 response JSON and stored on
                        // the adapter under the key authorItem, as well as on the header.
                        MemberAuthorItem authorItem = SafeJsonUtil.parseBean(task.getResult().json(), MemberAuthorItem.class);
                        adapter.set("authorItem", authorItem);
                        buyMemberDataView.setData(authorItem);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the person-screen request code is handled, and all other results
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == IntentUtils.request_code_mystical_person) {
            if (adapter != null && data != null) {
                // The position arrives as a string extra, so "3" becomes index 3 into
                // adapter.vaules.
                int itemPostion = SafeJsonUtil.getInteger(data.getStringExtra("itemPosition"));
                Object object = adapter.vaules.get(itemPostion);
                if (object != null && object instanceof MeetLikeItem) {
                    MeetLikeItem indexSb = (MeetLikeItem) object;
                    // The flag is changed on the stored item, and the same item is written back at
                    // its position.
                    indexSb.setIsAlreadyRemind("1");
                    adapter.vaules.set(itemPostion, indexSb);
                }
            }
        }
    }

}

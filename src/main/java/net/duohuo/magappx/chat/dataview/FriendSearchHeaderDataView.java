/*
 * Forms the top of the friends list: a search entry plus the option counters. The constructor
 * inflates the header and hands its option section to a nested FriendOptionDataView. bindView
 * passes each OptionData straight through to it.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OptionData;

public class FriendSearchHeaderDataView extends DataView<OptionData> {
    @BindView(R.id.friend_search)
    LinearLayout friendSearch;

    @BindView(R.id.friend_fans_tv)
    TextView friendFansTv;

    @BindView(R.id.friend_fans)
    LinearLayout friendFans;


    private FriendOptionDataView optionDataView;

    @BindView(R.id.data_view_option)
    LinearLayout dataViewOption;

    public FriendSearchHeaderDataView(Context context) {
        super(context);
        View subView = LayoutInflater.from(context).inflate(R.layout.dataview_search_header, null);
        setView(subView);
        // The nested view wraps the option subview of this header, so both views show parts of one
        // layout.
        optionDataView = new FriendOptionDataView(context, subView.findViewById(R.id.data_view_option));
        getRootView().setVisibility(View.VISIBLE);
    }
    @Override
    public void bindView(OptionData data) {
        optionDataView.setData(data);
    }

    /**
     * Tapping the search box opens user search.
     */
    @OnClick(R.id.friend_search)
    void onclick() {
        UrlSchemeProxy.usersearch(context).go();
    }

}

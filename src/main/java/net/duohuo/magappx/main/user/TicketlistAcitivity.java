/*
 * Lists the user's coupons in two tabs, current and used, over one MagListView. Each tab switch
 * restyles the two labels and underlines, sets the empty-state text and builds a fresh
 * DataPageAdapter for that tab's endpoint, replacing the list's adapter. The two tabs read their
 * rows from different JSON paths in the response. The empty view is inflated once in onCreate, and
 * its text view is held in emptyTextV, which both tab builders write to.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

public class TicketlistAcitivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {
    @BindView(R.id.column_layout)
    View columnLayoutV;
    @BindView(R.id.listview)
    MagListView listV;
    @BindView(R.id.text_left)
    TextView textLeftV;
    @BindView(R.id.list_line_left)
    View listLineLeftV;
    @BindView(R.id.text_right)
    TextView textRightV;
    @BindView(R.id.list_line_right)
    View listLineRightV;
    /**
     * Set in onCreate after the empty-state ViewStub is inflated; null before that, so neither tab
     * builder may run earlier.
     */
    TextView emptyTextV;


    /**
     * Holds whichever tab's adapter was built most recently.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardlist);
        // Shows the tab header and starts with the left tab selected, matching the setDataList
        // call at the end of onCreate.
        columnLayoutV.setVisibility(View.VISIBLE);
        setTitle("优惠券");
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        // Top padding of 15dp converted to pixels for the screen density, for example 45px at
        // density 3.0.
        listV.setPadding(0, IUtil.dip2px(TicketlistAcitivity.this, 15f), 0, 0);
        ((ViewStub) findViewById(R.id.empty_box)).inflate();
        // These ids resolve only because the empty_box stub was inflated just above.
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImage = findViewById(R.id.list_empty_image);
        emptyTextV = findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_content);
        // The list shows this view in place of rows whenever the adapter has none.
        listV.setEmptyView(emptyView);
        setDataList();
    }

    private void setDataList() {
        // The empty-state text is set before loading, so it is already right if the first page has
        // no rows.
        emptyTextV.setText("暂无可用卡券");
        String url = "https://app.example/mag/user/v1/Card/couponPage";
        adapter = new DataPageAdapter(getActivity(), url, Ticket.class, net.duohuo.magappx.main.user.view.TicketView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result r, int pageIndex) {
                if (r.success()) {
                    List users = new ArrayList();
                    JSONArray jsonArray = r.json().getJSONObject("data").getJSONArray("list");
                    // The array is re-serialised and parsed into Ticket objects, each shown by a
                    // TicketView row.
                    users = JSON.parseArray(jsonArray.toJSONString(), Ticket.class);
                    return users;
                }
                return null;
            }

        });
        // Only this tab's adapter gets the item click listener, so taps in the used tab do not
        // reach onItemClick.
        adapter.setOnItemClickListener(this);
        // This tab starts loading with refresh(), while setRightAdapter calls next().
        adapter.refresh();
        listV.setAdapter(adapter);
    }

    private void setRightAdapter() {
        emptyTextV.setText("暂无历史优惠券 ");
        String url = "https://app.example/mag/user/v1/card/couponUsedPage";
        adapter = new DataPageAdapter(getActivity(), url, Ticket.class, net.duohuo.magappx.main.user.view.TicketView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result r, int pageIndex) {
                if (r.success()) {
                    List users = new ArrayList();
                    // The used-coupons endpoint puts the array directly under data, unlike
                    // data.list for the current tab.
                    JSONArray jsonArray = r.json().getJSONArray("data");
                    users = JSON.parseArray(jsonArray.toJSONString(), Ticket.class);
                    return users;
                }
                return null;
            }
        });
        adapter.next();
        listV.setAdapter(adapter);
    }

    @OnClick(R.id.text_left)
    public void clickTextLeft() {
        // The active tab gets the dark grey label and the only visible underline; clickTextRight
        // mirrors this for the right tab.
        textLeftV.setTextColor(getResources().getColor(R.color.grey_dark));
        textRightV.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        // The adapter is rebuilt even when the left tab is already selected, so tapping it again
        // reloads the list.
        setDataList();
    }

    @OnClick(R.id.text_right)
    public void clickTextRight() {
        textLeftV.setTextColor(getResources().getColor(R.color.grey_shallow));
        textRightV.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeftV.setVisibility(View.GONE);
        listLineRightV.setVisibility(View.VISIBLE);
        setRightAdapter();
    }


    @Override
    public void onItemClick(Object obj, int position) {
        // Items that are not Tickets are ignored; a Ticket's link is passed to UrlScheme, which
        // picks the screen to open.
        if (obj instanceof Ticket) {
            UrlScheme.toUrl(getActivity(), ((Ticket) obj).getLink());
        }
    }
}

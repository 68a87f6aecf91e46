/*
 * Shows two tabs over one paged list: the left tab lists the user's cards and the right tab lists
 * tickets from a second endpoint. Each tab tap recolors the labels, moves the underline, sets the
 * empty-list message and builds a fresh DataPageAdapter. That adapter's data builder parses its
 * endpoint's response, and the new adapter replaces both the field and the list's adapter. Taps on
 * card rows open the card's link; ticket rows get no click handling.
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
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.CardView;
import net.duohuo.magappx.main.user.view.TicketView;

public class CardlistActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {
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
   * ButterKnife does not bind this view: it sits inside the empty-state stub and is looked up only
   * after that stub is inflated in onCreate.
   */
  TextView emptyTextV;

  DataPageAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cardlist);
    columnLayoutV.setVisibility(View.VISIBLE);
    setTitle("会员卡");
    listLineLeftV.setVisibility(View.VISIBLE);
    listLineRightV.setVisibility(View.GONE);
    listV.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
    ((ViewStub) findViewById(R.id.empty_box)).inflate();
    View emptyV = findViewById(R.id.listview_empty);
    ImageView emptyImageV = (ImageView) findViewById(R.id.list_empty_image);
    emptyTextV = (TextView) findViewById(R.id.list_empty_text);
    emptyImageV.setImageResource(R.drawable.exception_no_content);
    listV.setEmptyView(emptyV);
    // The screen opens on the left tab, which matches the underline visibility set above.
    setDataList();
  }

  private void setDataList() {
    emptyTextV.setText("暂无可用卡券");
    adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/user/v1/Card/vipCardPage", Card.class, CardView.class);
    // Only the card adapter gets the item listener, so onItemClick only ever receives rows from
    // this tab.
    adapter.setOnItemClickListener(this);
    // The cards response nests its rows under data.list; a failed result yields null instead of a
    // list.
    adapter.setDataBuilder(new DataPage.DataBuilder() {
      @Override
      public List buildList(Result result, int totalPage) {
        if (result.success()) {
          List<Card> data = new ArrayList<>();
          data = JSON.parseArray(result.json().getJSONObject("data").getJSONArray("list").toJSONString(), Card.class);
          return data;
        }
        return null;
      }
    });
    adapter.refresh();
    listV.setAdapter(adapter);
  }

  private void setRightAdapter() {
    emptyTextV.setText("暂无历史卡券 ");
    adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/user/v1/card/vipUsedCardPage", Ticket.class, TicketView.class);
    // Unlike the card response, the ticket rows are the data array itself, and this adapter starts
    // loading with next() rather than refresh().
    adapter.setDataBuilder(new DataPage.DataBuilder() {
      @Override
      public List buildList(Result result, int totalPage) {
        if (result.success()) {
          List<Ticket> data = new ArrayList<>();
          data = JSON.parseArray(result.json().getJSONArray("data").toJSONString(), Ticket.class);
          return data;
        }
        return null;
      }
    });
    adapter.next();
    listV.setAdapter(adapter);
  }

  @OnClick(R.id.text_left)
  public void clickTextLeft() {
    textLeftV.setTextColor(getResources().getColor(R.color.grey_dark));
    textRightV.setTextColor(getResources().getColor(R.color.grey_shallow));
    listLineLeftV.setVisibility(View.VISIBLE);
    listLineRightV.setVisibility(View.GONE);
    // Tapping a tab again rebuilds its adapter, so the list is loaded afresh each time.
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
  public void onItemClick(Object object, int position) {
    // The type check keeps a click on any row that is not a Card from opening a link.
    if (object instanceof Card) {
      UrlScheme.toUrl(getActivity(),((Card) object).getLink());
    }
  }
}

/*
 * Lists the logged-in user's on-site message conversations. A tap opens the chat with that user. A
 * long press asks for confirmation, posts a delete request to the server and then refreshes the
 * list. onCreate builds the adapter and empty view in initView before setClick attaches the
 * listeners. onCreate never starts a load, so the first fetch, like every later one, comes from
 * refresh() in onResume.
 */
package net.duohuo.magappx.chat.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OnSiteLetterBean;
import net.duohuo.magappx.chat.dataview.OnSiteLetterDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

public class OnSiteLetterActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {

  @BindView(R.id.onsite_lv)
  MagListView siteListView;

  DataPageAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.onsiteletter_activity);
    initView();
    setClick();
  }

  private void setClick(){
    siteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // Header rows give a negative adapter index and are ignored.
        if(position - siteListView.getHeaderViewsCount() < 0)
          return;
        OnSiteLetterBean onSiteLetterBean = (OnSiteLetterBean) adapter.getItem(position - siteListView.getHeaderViewsCount());
        // Opens the chat screen through UrlSchemeProxy with the conversation's uid and name.
        UrlSchemeProxy.siteChat(OnSiteLetterActivity.this)
                .id(onSiteLetterBean.getUid())
                .name(onSiteLetterBean.getName())
                .go();
      }
    });
    siteListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if(position - siteListView.getHeaderViewsCount() < 0)
          return false;
        final OnSiteLetterBean letterBean = (OnSiteLetterBean)adapter.getItem(position - siteListView.getHeaderViewsCount());
        Ioc.get(IDialog.class).showDialog(OnSiteLetterActivity.this, "删除对话", "确认删除本对话吗？",
                new DialogCallBack() {
                  @Override
                  public void onClick(int which) {
                    if(which == Dialog.BUTTON_POSITIVE){
                      // The delete request sends only the other user's uid and shows no progress.
                      // refresh() runs in onResult without looking at the result.
                      Net url = Net.url("https://app.community.example/mag/user/v1/UserNotify/userMessageDelUser");
                      url.param("uid",letterBean.getUid());
                      url.showProgress(false);
                      url.post(new Task(){
                        @Override
                        public void onResult(Object object) {
                          adapter.refresh();
                        }
                      });
                    }
                  }
                });
        return true;
      }
    });

  }

  private void initView() {
    getNavigator().setTitle("站内信");
    adapter = new DataPageAdapter(this, "https://app.community.example/mag/user/v1/UserNotify/userMessageGroupList", OnSiteLetterBean.class, OnSiteLetterDataView.class);
    adapter.singlePage();
    UserPreference preference = Ioc.get(UserPreference.class);
    int userId = preference.getUserId();
    // The current user's id is sent as the uid parameter of the list request.
    adapter.param("uid", userId);
    adapter.cache();
    adapter.setDataBuilder(this);
    adapter.addOnLoadSuccessCallBack(this);
    siteListView.setBackgroundColor(Color.WHITE);
    siteListView.setAdapter(adapter);

    View emptyView = ((ViewStub)findViewById(R.id.empty_box)).inflate();
    ImageView emptyImage = (ImageView)emptyView.findViewById(R.id.list_empty_image);
    TextView emptyText = (TextView)emptyView.findViewById(R.id.list_empty_text);
    emptyImage.setImageResource(R.drawable.exception_no_notification_message);
    emptyText.setText("暂无站内信");
    siteListView.setEmptyView(emptyView);

  }


  /**
   * The result's list is parsed straight into OnSiteLetterBean objects. The success flag is not
   * checked here, unlike in NotifyActivity.
   */
  @Override
  public List buildList(Result rb, int page) {
    final List<OnSiteLetterBean> siteLetterBeans = JSON.parseArray(rb.getList().toJSONString(), OnSiteLetterBean.class);
    return siteLetterBeans;
  }

  @Override
  public void onLoadSuccess(Task step, int page) {
    Result result = step.getResult();
    if (result.success()) {

    }
  }

  /**
   * Runs after onCreate on first start and on every return to the screen. It reloads the
   * conversation list each time, with the adapter's progress hidden.
   */
  @Override
  protected void onResume() {
    adapter.hideProgress();
    adapter.refresh();
    super.onResume();
  }
}

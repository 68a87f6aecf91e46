/*
 * Shows the detail screen for one circle: a header built from share card data passed in the
 * launching intent, followed by a join bar. onCreate parses the intent extras and sets the title,
 * then builds both views before requesting circle info. When a successful response arrives, the
 * same ShowInfo result fills the header and sets the join bar's joined state. Closing the screen
 * fires a "showInfo" event on the shared EventBus.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.show.dataview.ShowInfoDataView;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;

public class ShowInfoActivity extends MagBaseActivity {
  @BindView(R.id.show_top)
  LinearLayout  showTopV;
  @Extra
  String typeShare;
  CircleJoinBottomView joinBottomView;
  ShowInfoDataView showInfoDataView;
  Share share;
  String circle_id;
  int type=0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_show_info);
    Intent intent=getIntent();
    String shareJson = intent.getStringExtra("shareCardData");
    share = JSON.parseObject(shareJson, Share.class);
    circle_id = intent.getStringExtra("circle_id");
    String typeShare = intent.getStringExtra("type_share");
    // The type_share extra must hold a decimal integer string; if it is missing or not numeric,
    // parseInt throws and onCreate fails.
    type=Integer.parseInt(typeShare);

    setDataNavi();
    setDataTop();

  }

  /**
   * 设置导航栏
   */
  private void setDataNavi() {
    getNavigator().setTitle("详情");

  }

  private void setDataTop() {

    // Both views are added before the request, so they stay empty until the response calls
    // setData, and a failed response leaves them that way.
    showInfoDataView = new ShowInfoDataView(this,type,share);
    showTopV.addView(showInfoDataView.getRootView());
    //加入圈子
    joinBottomView=new CircleJoinBottomView(this);
    showTopV.addView(joinBottomView.getRootView());

    Net net=Net.url("https://app.host.example/mag/circle/v1/show/circleView");
    net.param("circle_id",circle_id);
    net.get(new Task<Result>() {
      @Override
      public void onResult(Result data) {
        if(data.success()){
          ShowInfo showInfo=JSON.parseObject(data.getData().toJSONString(),ShowInfo.class);
          // JoinInfo takes the joined flag from the response and the circle id from the intent.
          JoinInfo joinInfo = new JoinInfo(showInfo.isjoined(), circle_id,4);
          joinBottomView.setData(joinInfo);
          showInfoDataView.setData(showInfo);
        }
      }
    });

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    Ioc.get(EventBus.class).fireEvent("showInfo");
  }
}

/*
 * Draws a bar of video tools for search, history and record, and binds no data. Search and history
 * open their screens directly. Record goes through login first, then opens the post composer with
 * camera video for a circle named in site config.
 */
package net.duohuo.magappx.video.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.UserApi;

public class VideoToolsDataView extends DataView<Object> {


  public VideoToolsDataView(Context context) {
    super(context);
    View view = LayoutInflater.from(context).inflate(R.layout.dataview_video_tool,null);
    setView(view);
    // The record button shows only when site config names a target circle, and this is checked
    // once, when the view is built.
    if(TextUtils.isEmpty(Ioc.get(SiteConfig.class).jump_to_circle)){
      view.findViewById(R.id.recode).setVisibility(View.GONE);
    }else{
      view.findViewById(R.id.recode).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void bindView(Object data) {
  }

  @OnClick(R.id.search)
  public void toSearch(){
    UrlSchemeProxy.videoSearch(getContext()).go();
  }

  @OnClick(R.id.history)
  public void toHistory(){
    UrlSchemeProxy.videoHistory(getContext()).go();
  }
  @OnClick(R.id.recode)
  public void toRecode(){
    try {
      // The cast fails if the context is not an Activity. That error, like any error inside the
      // callback, is swallowed, and the tap does nothing.
      UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
        @Override
        public void onLogin() {
          try {
            // jump_to_circle is parsed as a JSON object whose id and name pick the circle for the
            // new post.
            JSONObject jo = JSON.parseObject(Ioc.get(SiteConfig.class).jump_to_circle);
            String circleId = jo.getString("id");
            String circleName =  jo.getString("name");
            UrlSchemeProxy.showPost(context).addVideoFromCamera(true).circle_id(circleId).circleTitle(circleName).goForResult(4099);
          } catch (Exception e) {
          }
        }
      });
    } catch (Exception e) {
    }
  }
}

/*
 * Filter screen for a forum. Two JSON selections are rebuilt from the extras, and the filter
 * options are loaded from the server for fid and sortid. A FilterDataView shows the options. Its
 * callbacks write each pick into firstJson (top level and sort) or secondJson (children) and push
 * the state back to the view. Reset reloads the options, and submit returns both objects as
 * strings in the result intent.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.haodanku.sdk.R;

import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.circle.forum.dataview.FilterDataView;
import net.duohuo.magappx.circle.forum.dataview.TitleArrowDataView;
import net.duohuo.magappx.circle.forum.model.FilterItem;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterActivity extends MagBaseActivity {

  /**
   * Top-level and sort selections keyed by option key. It can also carry the "clickReset" marker
   * set by markReset.
   */
  JSONObject firstJson;

  @Extra
  String firstJsonStr;

  /**
   * Child selections keyed by option key, plus a "position" entry for the most recent child pick.
   */
  JSONObject secondJson;

  @Extra
  String secondJsonStr;

  @Extra
  String fid;

  @Extra
  String sortid;

  private FilterDataView filterDataView;

  @BindView(R.id.bottom)
  LinearLayout bottomV;

  private List<FilterItem> filterItems;

  @BindView(net.duohuo.magapp.R.id.reset)
  View resetV;

  @BindView(net.duohuo.magapp.R.id.submit)
  View submitV;

  TitleArrowDataView titleArrowDataView;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(net.duohuo.magapp.R.layout.activity_filter);

    // Both parses share one try, so if firstJsonStr is malformed, secondJsonStr is never parsed.
    try {
      if(!TextUtils.isEmpty(firstJsonStr)){
        firstJson = new JSONObject(firstJsonStr);
      }

      if(!TextUtils.isEmpty(secondJsonStr)){
        secondJson = new JSONObject(secondJsonStr);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The fallbacks guarantee non-null objects, which the callbacks below write into without
    // checking.
    if(firstJson==null){
      firstJson = new JSONObject();
    }
    if(secondJson==null){
      secondJson = new JSONObject();
    }

    setDataToNavi();
    setDataToFilter();

  }

  private void setDataToNavi() {
    getNavigator().setTitle("筛选");
  }

  /**
   * A new FilterDataView is created on every call, and reSet calls this again to rebuild the view.
   */
  private void setDataToFilter() {
    filterDataView = new FilterDataView(getActivity());
    Net net = Net.url("https://app.forum.example/mag/circle/v1/forum/forumClassified");
    net.showProgress(false);
    net.param("fid",fid);
    net.param("sortid", sortid);
    net.get(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if(result.success()){
          // When select_option_list is empty, nothing is added to bottomV and no callbacks are
          // set.
          filterItems = JSON.parseArray(result.json().getJSONArray("select_option_list").toJSONString(), FilterItem.class);
          if(filterItems==null||filterItems.size()<=0)
          {
            return;
          }
          bottomV.addView(filterDataView.getRootView());

          // Earlier picks are restored only when the launching intent supplied them.
          if(!TextUtils.isEmpty(firstJsonStr)){
            filterDataView.setFirstData(firstJson);
          }

          if(!TextUtils.isEmpty(secondJsonStr)){
            filterDataView.setSecondData(secondJson);
          }

          filterDataView.setData(filterItems);

          filterDataView.setOnAction(new FilterDataView.OnActionChange() {
            @Override
            public void onSortChange(FilterItem.ChoicesBean bean) {
              try {
                firstJson.put(bean.getKey(), bean.getValue());
              } catch (JSONException e) {
                e.printStackTrace();
              }
              markReset(false);
            }

            @Override
            public void onChoiceChange(FilterItem.ChoicesBean bean) {
              // Picking position 0 of a choice drops any child selection stored under the same key
              // in secondJson, and the view is refreshed.
              if(bean.getPosition()==0){
                if(secondJson.has(bean.getKey())){
                  secondJson.remove(bean.getKey());
                  filterDataView.setSecondData(secondJson);
                }
              }
              try {
                firstJson.put(bean.getKey(), bean.getValue());
                filterDataView.setFirstData(firstJson);
              } catch (JSONException e) {
                e.printStackTrace();
              }
              markReset(false);
            }

            @Override
            public void onChildrenChange(FilterItem.ChoicesBean.ChildrenBeanX bean) {
              try {
                secondJson.put(bean.getKey(), bean.getValue());
                // "position" is a single key, so each child pick overwrites the previous one.
                secondJson.put("position", bean.getPosition());
                filterDataView.setSecondData(secondJson);
              } catch (JSONException e) {
                e.printStackTrace();
              }
              markReset(false);
            }
          });

        }
      }
    });
  }
  /**
   * The view is reset and the marker is set before the views are removed and reloaded. firstJson
   * and secondJson keep their earlier entries apart from the marker.
   */
  @OnClick(net.duohuo.magapp.R.id.reset)
  public void reSet(View view) {
    filterDataView.resetData();
    markReset(true);
    bottomV.removeAllViews();
    setDataToFilter();
  }
  @OnClick(net.duohuo.magapp.R.id.submit)
  public void submit(View view) {
    // The result reuses the launching intent. A code of -1 equals RESULT_OK.
    Intent intent = this.getIntent();
    intent.putExtra("firstJson", firstJson.toString());
    intent.putExtra("secondJson", secondJson.toString());
    setResult(-1, intent);
    this.finish();
  }

  /**
   * true stores "clickReset" with an empty value, and false removes it. Every callback passes
   * false, so the marker is submitted only if nothing was picked after the last reset.
   */
  public void markReset(boolean reset){
    if(reset){
      try {
        firstJson.put("clickReset", "");
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }else{
      if(firstJson.has("clickReset")){
        firstJson.remove("clickReset");
      }
    }

  }
}

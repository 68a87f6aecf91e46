/*
 * Shows a web page whose address comes from the fragment argument url. onCreateView inflates the
 * layout once and then reuses it. onActivityCreated reads the address, sets up pull-to-refresh,
 * registers a WebObj for the hosting activity and loads the page. Pull-to-refresh stays disabled
 * unless the address contains mag_need_refresh=1.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.magapp.R;
import net.duohuo.magappx.BaseWebFragment;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.web.WebObj;

public class WebFragment extends BaseWebFragment {

  @BindView(com.umeng.R.id.webView)
  MagBizWebView webView;
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout swipeRefreshLayout;

  String url;

  /**
   * The inflated layout is kept across onCreateView calls, so the web view and its loaded page
   * survive when the fragment's view is recreated.
   */
  View view;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (view == null) {
      view = inflater.inflate(R.layout.fragment_common_webview, null);
      ButterKnife.bind(this, view);
    }
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The arguments must contain url; if the fragment has no arguments, this call fails.
    url = getArguments().getString("url");

    loadMoreMessage(url);
      // The hosting activity is cast here, so it must be a MagBaseActivity.
      addWebObj(new WebObj((MagBaseActivity) getActivity(), this));
      webView.loadFromNet(url);
  }

  public void loadMoreMessage(String url) {
      swipeRefreshLayout.setEnabled(false);
      if (swipeRefreshLayout == null || webView == null) {
          return;
      }
      if (TextUtils.isEmpty(url)) {
          return;
      }
      // Only addresses containing this flag get refresh colors and a refresh listener.
      if (url.indexOf("mag_need_refresh=1") != -1) {
          swipeRefreshLayout.setEnabled(true);
          swipeRefreshLayout.setColorSchemeResources(R.color.link, R.color.blue,
                  R.color.yellow, R.color.red);
          swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
              @Override
              public void onRefresh() {
                  // After a 600 ms delay the page is resumed and reloaded, and the spinner stops
                  // right away without waiting for the page to finish loading.
                  new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          webView.onResume();
                          webView.reload();
                          swipeRefreshLayout.setRefreshing(false);
                      }
                  }, 600);
              }
          });
      }
  }


  @Override
  public void refresh() {
    super.refresh();
    // url stays null until onActivityCreated, so a refresh before then runs only the base refresh.
    if (!TextUtils.isEmpty(url)) {
      webView.onResume();
      webView.reload();
    }
  }
}

/*
 * Shows one category's classified info entries as a paged list in a tab, with an optional floating
 * ad. onCreateView inflates and binds the layout only once and keeps it in view. It calls init on
 * every pass, so each call builds a fresh adapter and requests a page again. The ad is set up only
 * when the "_page" argument is non-empty. It is hidden while the list scrolls and shown again when
 * scrolling stops.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.SwitchAnimationUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.ClassifyInfoDataView;
import net.duohuo.magappx.info.model.ClassifyInfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("classifylist")
public class ClassifyInfoListFragment extends TabFragment {

  /**
   * Cached root view. It is non-null after the first onCreateView, so later calls skip inflation
   * and binding.
   */
  View view;

  @BindView(R.id.listview)
  MagListView listview;

  DataPageAdapter adapter;

  ConfigService configService = Ioc.get(ConfigService.class);

  FrescoImageView floatAdV;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (view == null) {
      String string = getArguments().getString("_page");
      view = inflater.inflate(R.layout.subject_fragment, null);
      view.setBackgroundResource(R.color.white);
      ButterKnife.bind(this, view);
      ProxyTool.inject(this);
      if (!TextUtils.isEmpty(string)) {
        floatAdV = view.findViewById(R.id.float_ad);
        loadAd();
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(AbsListView absListView, int i) {
            // State 0 is AbsListView's idle state. The ad is switched back in when scrolling stops
            // and switched out during touch scrolling or a fling.
            if (i == 0) {
              SwitchAnimationUtil.switchView(getActivity(), true, floatAdV, true);
            } else {
              SwitchAnimationUtil.switchView(getActivity(), false, floatAdV, true);
            }
          }

          @Override
          public void onScroll(AbsListView absListView, int i, int i1, int i2) {

          }
        });
      }
    }

    init();
    return view;
  }


  public void loadAd() {
    configService.loadAd("index_floating", new Task<List<PicAd>>() {
      @Override
      public void onResult(List<PicAd> ads) {
        // Only the first ad and its first picture are used. An empty picture list or any other
        // failure is swallowed by the catch, which leaves the ad view blank.
        if (ads != null && ads.size() > 0) {
          try {
            final PicAd ad = ads.get(0);
            Pic pic = ad.getPics().get(0);
            // floatAdV stays null unless onCreateView looked it up, for example when loadAd is
            // called on a fragment created without "_page".
            if (floatAdV == null)
              return;
            floatAdV.loadView(pic.getUrl(), R.color.transparent);
            floatAdV.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                UrlScheme.toUrl(getActivity(), ad.getLink());
              }
            });
          } catch (Exception e) {
          }

        }
      }
    });
  }

  public void init() {
    String string = getArguments().getString("channel_id");
    // Pull-to-refresh stays on unless the "refreshable" argument is explicitly false.
    listview.isRefreshAble(getArguments().getBoolean("refreshable", true));
    adapter = new DataPageAdapter(getActivity(), "https://app.sample.example/mag/info/v1/infoFenLei/infoFenLeiListByCatId", ClassifyInfoItem.class, ClassifyInfoDataView.class);
    adapter.param("cat_id", getArguments().getString("cat_id"));
    // channel_id is sent only when it is present and non-empty. cat_id is passed as given.
    if (!TextUtils.isEmpty(string)) {
      adapter.param("channel_id", string);
    }
    listview.setAdapter(adapter);
    listview.setAutoLoad();
    adapter.next();
  }
}

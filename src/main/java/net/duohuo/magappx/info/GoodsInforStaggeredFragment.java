/*
 * Shows one category's goods as a tab in a two-column staggered grid with pull-to-refresh and
 * load-more, plus an optional floating ad. onCreateView only inflates the layout.
 * onActivityCreated then finds the recycler view, builds the paged adapter, requests the first
 * load and wires the refresh, load-more and load-success callbacks. The ad slides out to the right
 * while the grid scrolls and slides back when it goes idle. Four boolean fields, shared by the
 * scroll listener and switchIn/switchOut, keep one slide running at a time and let each finished
 * slide correct itself if the scroll state changed meanwhile.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.info.dataview.GoodsInfoViewHolder;
import net.duohuo.magappx.info.model.GoodItemInfo;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName(value = "goodsWaterfallList")
public class GoodsInforStaggeredFragment extends TabFragment {


  /**
   * Null until onActivityCreated runs, which is why refresh checks it before use.
   */
  MagScollerRecyclerView mRecyclerView = null;
  DataPageRecycleAdapter recycleAdapter;
  LRecyclerViewAdapter mLRecyclerViewAdapter = null;

  /**
   * switchIn and switchOut both refuse to start while either in-progress flag is set, so the two
   * animations never overlap.
   */
  boolean isSwitchining = false;//广告飞入飞出动画时候的标记量
  boolean isSwitchOuting = false;//广告飞入飞出动画时候的标记量
  boolean isSwitchShow = true;//广告是否显示
  boolean isScrolling = false;//当前是否滑动


  FrescoImageView floatAdV;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.goods_infor_with_ad_staggered, null);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mRecyclerView = getView().findViewById(R.id.list);
    mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
    mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
    String string = getArguments().getString("channel_id");
    // Anonymous subclass so that every row, whatever its view type, is a GoodsInfoViewHolder.
    recycleAdapter = new DataPageRecycleAdapter(getActivity(), "https://app.sample.example/mag/info/v1/infoShopGoods/infoGoodsListByCatId", GoodItemInfo.class) {
      @Override
      public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsInfoViewHolder(parent.getContext());
      }

    };
    recycleAdapter.param("cat_id", getArguments().getString("cat_id"));
    if (!TextUtils.isEmpty(string)) {
      recycleAdapter.param("channel_id", string);
    }
    recycleAdapter.cache();
    recycleAdapter.refresh();
    // Pull-to-refresh stays on unless "refreshable" is passed as false.
    mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable", true));
    mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
    mRecyclerView.setAdapter(mLRecyclerViewAdapter);
    recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
      @Override
      public void onLoadSuccess(Task task, int page) {
        // After each successful load the refresh header is closed. A page with fewer than 10
        // items, say 7, sets noMore so load-more stops, while 10 or more clears it. The tab title
        // is then set from the response's cat_name.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        if (task.getResult().getList().size() < 10) {
          mRecyclerView.setNoMore(true);
        } else {
          mRecyclerView.setNoMore(false);
        }
        setFragmentTitle(page, SafeJsonUtil.getString(task.getResult().json(), "cat_name"));
      }
    });
    // Two vertical columns. GAP_HANDLING_NONE keeps items in their spans instead of shifting them
    // to fill gaps.
    StaggeredGridLayoutManager manage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    manage.setOrientation(StaggeredGridLayoutManager.VERTICAL);
    manage.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    mRecyclerView.setLayoutManager(manage);
    // Pulling down reloads from the first page through refresh. Reaching the end asks the adapter
    // for the next page.
    mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        recycleAdapter.refresh();
      }
    });
    mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        recycleAdapter.next();
      }
    });

    recycleAdapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
      @Override
      public void onLoadPageListener(int page) {
      }
    });


    // The floating ad and its scroll hooks exist only when "_page" is non-empty. Otherwise
    // floatAdV stays null and switchIn/switchOut are never triggered.
    if (!TextUtils.isEmpty(getArguments().getString("_page"))) {
      floatAdV = getView().findViewById(R.id.float_ad);
      loadAd();
      mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
          // isScrolling is updated right after a slide starts, so the slide's end callback 300 ms
          // later sees the current state.
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            switchIn();
            isScrolling = false;
          } else {
            switchOut();
            isScrolling = true;
          }

        }

      });
    }


  }

  /**
   * Runs only when the ad is hidden, no slide is running and the fragment is attached. The
   * animated value goes from -50dp to 0 and translationX is minus three times that value, so the
   * ad moves from +150dp back to 0. At density 2 that is 300px to 0 over 300 ms. If scrolling
   * resumed in the meantime, the end callback sends the ad straight back out.
   */
  public void switchIn() {
    if (!isSwitchShow && !isSwitchOuting && !isSwitchining && !isDetached()) {
      isSwitchining = true;
      ValueAnimator animator = ValueAnimator.ofFloat(-IUtil.dip2px(getActivity(), 50), 0);
      animator.setTarget(floatAdV);
      animator.setDuration(300).start();
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          isSwitchShow = true;
          isSwitchining = false;
          if (isScrolling) {
            switchOut();
          }
        }
      });
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          ViewHelper.setTranslationX(floatAdV, -((float) animation.getAnimatedValue()) * 3);
        }
      });
    }
  }


  /**
   * Mirror of switchIn: the value runs from 0 to -50dp, giving translationX from 0 to +150dp and
   * pushing the ad to the right. On end the ad is marked hidden. If scrolling has already stopped,
   * switchIn runs so the ad does not stay off screen.
   */
  public void switchOut() {
    if (isSwitchShow && !isSwitchOuting && !isSwitchining && !isDetached()) {
      isSwitchOuting = true;
      ValueAnimator animator = ValueAnimator.ofFloat(0, -IUtil.dip2px(getActivity(), 50));
      animator.setTarget(floatAdV);
      animator.setDuration(300).start();
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          isSwitchShow = false;
          isSwitchOuting = false;
          if (!isScrolling) {
            switchIn();// 滑动已停止则重新飞入
          }
        }
      });
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          ViewHelper.setTranslationX(floatAdV, -((float) animation.getAnimatedValue()) * 3);
        }
      });
    }

  }

  /**
   * Uses only the first ad's first picture. Any failure, such as an empty picture list, is caught
   * and ignored. It is called only after floatAdV has been looked up.
   */
  public void loadAd() {
    Ioc.get(ConfigService.class).loadAd("index_floating", new Task<List<PicAd>>() {
      @Override
      public void onResult(List<PicAd> ads) {
        if (ads != null && ads.size() > 0) {
          try {
            final PicAd ad = ads.get(0);
            Pic pic = ad.getPics().get(0);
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


  /**
   * Passed to refreshComplete on every load. The no-more check uses its own threshold of 10.
   */
  private static final int REQUEST_COUNT = 20;
  private JSONArray totalArray;

  @Override
  public DataPageRecycleAdapter getDataPageRecycleAdapter() {
    return recycleAdapter;
  }

  /**
   * Reloads only when the list is already at the top. Otherwise it just scrolls back up, and a
   * second call then refreshes.
   */
  @Override
  public void refresh() {
    if (mRecyclerView != null) {
      if (mRecyclerView.isOnTop()) {
        mRecyclerView.forceToRefresh();
      } else {
        mRecyclerView.smoothScrollToPosition(0);
      }
    }

  }
}

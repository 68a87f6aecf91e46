/*
 * Connects LiveDetailAdvertisementDataView's annotated fields to the views in an inflated layout.
 * The constructor looks up each id in source and assigns it, checking the type where the field is
 * typed, and unbind nulls them all. Utils.findRequiredView throws if an id is absent, so the
 * layout must contain all six views. A second unbind call throws IllegalStateException because
 * target is cleared on the first.
 */
package net.duohuo.magappx.live.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.SlidingConflictViewPager;

public class LiveDetailAdvertisementDataView_ViewBinding implements Unbinder {
  private LiveDetailAdvertisementDataView target;

  public LiveDetailAdvertisementDataView_ViewBinding(LiveDetailAdvertisementDataView target,
      View source) {
    this.target = target;

    target.page = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'page'", SlidingConflictViewPager.class);
    target.dot1V = Utils.findRequiredViewAsType(source, R.id.dot1s, "field 'dot1V'", PageDotView.class);
    target.adsItem = Utils.findRequiredViewAsType(source, R.id.ads_item, "field 'adsItem'", LinearLayout.class);
    target.textAds = Utils.findRequiredViewAsType(source, R.id.text_ads, "field 'textAds'", TextView.class);
    target.galleryboxV = Utils.findRequiredViewAsType(source, R.id.gallerybox, "field 'galleryboxV'", ViewGroup.class);
    // list_line only needs to be a plain View, so no cast is checked.
    target.listLineV = Utils.findRequiredView(source, R.id.list_line, "field 'listLineV'");
  }

  @Override
  public void unbind() {
    LiveDetailAdvertisementDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page = null;
    target.dot1V = null;
    target.adsItem = null;
    target.textAds = null;
    target.galleryboxV = null;
    target.listLineV = null;
  }
}

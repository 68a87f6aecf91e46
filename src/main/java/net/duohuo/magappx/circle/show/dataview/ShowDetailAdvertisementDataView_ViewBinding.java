/*
 * Connects the banner's view fields to views found by id in the inflated layout, and clears them
 * on unbind. Each lookup is required, so a missing id or a view of the wrong type fails at
 * construction rather than later in bindView.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.SlidingConflictViewPager;

public class ShowDetailAdvertisementDataView_ViewBinding implements Unbinder {
  private ShowDetailAdvertisementDataView target;

  public ShowDetailAdvertisementDataView_ViewBinding(ShowDetailAdvertisementDataView target,
      View source) {
    this.target = target;

    target.page = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'page'", SlidingConflictViewPager.class);
    target.dot1V = Utils.findRequiredViewAsType(source, R.id.dot1s, "field 'dot1V'", PageDotView.class);
    target.adsItem = Utils.findRequiredViewAsType(source, R.id.ads_item, "field 'adsItem'", LinearLayout.class);
    target.textAds = Utils.findRequiredViewAsType(source, R.id.text_ads, "field 'textAds'", TextView.class);
    target.galleryboxV = Utils.findRequiredViewAsType(source, R.id.gallerybox, "field 'galleryboxV'", ViewGroup.class);
    // listLineV is only used for visibility changes, so it is fetched as a plain View with no type
    // check.
    target.listLineV = Utils.findRequiredView(source, R.id.list_line, "field 'listLineV'");
  }

  @Override
  public void unbind() {
    ShowDetailAdvertisementDataView target = this.target;
    // A second unbind throws, because the first one set target to null; the target reference is
    // dropped before its fields are nulled.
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

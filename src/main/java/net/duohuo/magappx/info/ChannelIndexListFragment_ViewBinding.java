/*
 * Fills eight view fields of a ChannelIndexListFragment from its layout when constructed and nulls
 * them again on unbind. Each lookup goes through ButterKnife's Utils, which throws an exception
 * naming the field when an id is absent or the view has another type. The layout must therefore
 * contain all eight ids.
 */
package net.duohuo.magappx.info;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.ChannelRelativeLayout;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChannelIndexListFragment_ViewBinding implements Unbinder {
  private ChannelIndexListFragment target;

  /**
   * Source is the root view that holds the ids. Target is kept so that unbind can clear the same
   * fragment later.
   */
  public ChannelIndexListFragment_ViewBinding(ChannelIndexListFragment target, View source) {
    this.target = target;

    target.tabBox = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabBox'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.topBoxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topBoxV'", LinearLayout.class);
    target.observerV = Utils.findRequiredView(source, R.id.observer, "field 'observerV'");
    target.floatAdV = Utils.findRequiredViewAsType(source, R.id.float_ad, "field 'floatAdV'", FrescoImageView.class);
    target.channelRelativeLayout = Utils.findRequiredViewAsType(source, R.id.channel_box, "field 'channelRelativeLayout'", ChannelRelativeLayout.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    ChannelIndexListFragment target = this.target;
    // Because target is cleared first, unbind works only once: a second call finds null and throws
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBox = null;
    target.viewPager = null;
    target.stickyNavLayout = null;
    target.topBoxV = null;
    target.observerV = null;
    target.floatAdV = null;
    target.channelRelativeLayout = null;
    target.floor = null;
  }
}

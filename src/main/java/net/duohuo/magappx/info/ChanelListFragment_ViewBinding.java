/*
 * Fills ChanelListFragment's listview, navibar and floating image fields by looking up their ids
 * in the given root; ButterKnife's findRequiredViewAsType throws if a view is absent or of another
 * type. unbind sets those fields back to null and forgets the fragment.
 */
package net.duohuo.magappx.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;

public class ChanelListFragment_ViewBinding implements Unbinder {
  private ChanelListFragment target;

  public ChanelListFragment_ViewBinding(ChanelListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.floatAdV = Utils.findRequiredViewAsType(source, R.id.float_ad, "field 'floatAdV'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    ChanelListFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.navibarView = null;
    target.floatAdV = null;
  }
}

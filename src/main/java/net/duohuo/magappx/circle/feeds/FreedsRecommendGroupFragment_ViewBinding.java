/*
 * ButterKnife view binding for FreedsRecommendGroupFragment: the constructor looks up the
 * indicator and pager by id in the source view and assigns them to the target's fields, and
 * unbind() clears those fields again.
 */
package net.duohuo.magappx.circle.feeds;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class FreedsRecommendGroupFragment_ViewBinding implements Unbinder {
  private FreedsRecommendGroupFragment target;

  public FreedsRecommendGroupFragment_ViewBinding(FreedsRecommendGroupFragment target,
      View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FreedsRecommendGroupFragment target = this.target;
    // A second unbind() throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.pageView = null;
  }
}

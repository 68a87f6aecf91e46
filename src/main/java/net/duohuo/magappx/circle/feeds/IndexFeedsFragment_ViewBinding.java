/*
 * ButterKnife view binding for IndexFeedsFragment: the constructor resolves the navibar and the
 * pager by id from the source view and stores them in the target's fields, and unbind() nulls
 * those fields and throws if it is called a second time.
 */
package net.duohuo.magappx.circle.feeds;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;

public class IndexFeedsFragment_ViewBinding implements Unbinder {
  private IndexFeedsFragment target;

  public IndexFeedsFragment_ViewBinding(IndexFeedsFragment target, View source) {
    this.target = target;

    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IndexFeedsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navibarView = null;
    target.viewPager = null;
  }
}

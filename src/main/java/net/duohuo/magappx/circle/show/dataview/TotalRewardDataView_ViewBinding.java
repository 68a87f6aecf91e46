/*
 * Hooks the total_reward_box view to TotalRewardDataView.onClickTotalRewardBox through a
 * debouncing listener. It keeps that view so unbind can remove the listener. No fields on the
 * target are set, since the data view declares none. unbind throws if the bindings were already
 * cleared.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class TotalRewardDataView_ViewBinding implements Unbinder {
  private TotalRewardDataView target;

  private View view7f080404;

  public TotalRewardDataView_ViewBinding(final TotalRewardDataView target, View source) {
    this.target = target;

    View view;
    // The box gets no field on the target; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.total_reward_box, "method 'onClickTotalRewardBox'");
    view7f080404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTotalRewardBox();
      }
    });
  }

  @Override
  public void unbind() {
    TotalRewardDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080404.setOnClickListener(null);
    view7f080404 = null;
  }
}

/*
 * Connects JobRecommendDataView's annotated fields to views found in a source view and wires the
 * more_link click. The constructor looks up each required view by id and assigns it to the target,
 * and it attaches a debounced listener that forwards clicks to toMore. unbind clears those fields
 * and removes the listener.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class JobRecommendDataView_ViewBinding implements Unbinder {
  private JobRecommendDataView target;

  /**
   * Keeps the more_link view so that unbind can remove its listener after the target's field has
   * been set to null.
   */
  private View view7f080778;

  @UiThread
  public JobRecommendDataView_ViewBinding(JobRecommendDataView target, View source) {
    this.target = target;

    View view;
    target.boxV = Utils.findRequiredViewAsType(source, R.id.box, "field 'boxV'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_link, "field 'moreLinkV' and method 'toMore'");
    target.moreLinkV = view;
    view7f080778 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling toMore.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.detail_title = Utils.findRequiredView(source, R.id.detail_title, "field 'detail_title'");
    target.detail_top_padding = Utils.findRequiredView(source, R.id.detail_top_padding, "field 'detail_top_padding'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JobRecommendDataView target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxV = null;
    target.moreLinkV = null;
    target.layout = null;
    target.detail_title = null;
    target.detail_top_padding = null;

    view7f080778.setOnClickListener(null);
    view7f080778 = null;
  }
}

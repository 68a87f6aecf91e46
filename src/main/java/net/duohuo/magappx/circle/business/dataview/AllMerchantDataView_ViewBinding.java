/*
 * Binds AllMerchantDataView's seven views and four colours from a root view the caller supplies.
 * It routes the row layout's clicks through a debounced listener to merchantLayoutClick. unbind
 * clears the view fields and detaches that listener. There is no decor-view constructor, so the
 * caller always passes the root, and any id missing from it makes construction throw.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FlowLayout;

public class AllMerchantDataView_ViewBinding implements Unbinder {
  private AllMerchantDataView target;

  /**
   * Kept so unbind can remove the listener from the row layout.
   */
  private View view2131232589;

  public AllMerchantDataView_ViewBinding(final AllMerchantDataView target, View source) {
    this.target = target;

    target.businessHeadV = Utils.findRequiredViewAsType(source, R.id.businessHead, "field 'businessHeadV'", FrescoImageView.class);
    // The title id comes from butterknife.R, matching the field's annotation.
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.topicFlowLayoutV = Utils.findRequiredViewAsType(source, R.id.topic_flow_layout, "field 'topicFlowLayoutV'", FlowLayout.class);
    target.addressV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressV'", TextView.class);
    target.distanceV = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceV'", TextView.class);
    target.likeV = Utils.findRequiredViewAsType(source, R.id.like, "field 'likeV'", TextView.class);
    view2131232589 = Utils.findRequiredView(source, R.id.merchantLayout, "method 'merchantLayoutClick'");
    // Debouncing drops clicks that follow in quick succession, so a double tap opens the business
    // home once.
    view2131232589.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantLayoutClick();
      }
    });
    // The four colours are resolved once, from the root view's context.
    Context context = source.getContext();
    target.pink = ContextCompat.getColor(context, R.color.pink);
    target.green = ContextCompat.getColor(context, R.color.green);
    target.cyan = ContextCompat.getColor(context, R.color.cyan);
    target.violet_stop_car = ContextCompat.getColor(context, R.color.violet_stop_car);
  }

  @Override
  public void unbind() {
    AllMerchantDataView target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessHeadV = null;
    target.titleV = null;
    target.desV = null;
    target.topicFlowLayoutV = null;
    target.addressV = null;
    target.distanceV = null;
    target.likeV = null;

    // Removing the listener ends the row layout's hold on the anonymous listener, which references
    // target.
    view2131232589.setOnClickListener(null);
    view2131232589 = null;
  }
}

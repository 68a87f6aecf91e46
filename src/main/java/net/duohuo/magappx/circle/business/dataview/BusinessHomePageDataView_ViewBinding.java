/*
 * Connects BusinessHomePageDataView to its layout: it looks up views by id in source, stores them
 * in the target's fields, and hooks three of them to target.onClick through debouncing listeners.
 * unbind reverses this, nulling the fields and detaching the listeners; a second call throws
 * because target is cleared.
 */
package net.duohuo.magappx.circle.business.dataview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class BusinessHomePageDataView_ViewBinding<T extends BusinessHomePageDataView> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps a clicked view only so unbind can remove its listener.
   */
  private View view2131231185;

  private View view2131232526;

  private View view2131231521;

  @UiThread
  public BusinessHomePageDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, so
    // every id here must exist in the layout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.errorView = Utils.findRequiredViewAsType(source, R.id.pic_error_view, "field 'errorView'", ViewGroup.class);
    target.attentionTextV = Utils.findRequiredViewAsType(source, R.id.attention_text, "field 'attentionTextV'", TextView.class);
    target.attentionImg = Utils.findRequiredViewAsType(source, R.id.attention_img, "field 'attentionImg'", ImageView.class);
    // shop_circle serves both as the shopCircleV field and as a click target.
    view = Utils.findRequiredView(source, R.id.shop_circle, "field 'shopCircleV' and method 'onClick'");
    target.shopCircleV = view;
    view2131232526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    // guanzhu_layout and consultation are only click targets; no target field receives them.
    view = Utils.findRequiredView(source, R.id.guanzhu_layout, "method 'onClick'");
    view2131231521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consultation, "method 'onClick'");
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.bottomView = null;
    target.errorView = null;
    target.attentionTextV = null;
    target.attentionImg = null;
    target.shopCircleV = null;
    target.tabsLayout = null;

    view2131232526.setOnClickListener(null);
    view2131232526 = null;
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;

    this.target = null;
  }
}

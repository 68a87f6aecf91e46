/*
 * Connects ShowListHeadTab to its inflated views through ButterKnife: the constructor finds each
 * required view in source, assigns it to the target's fields, wires the three click handlers and
 * resolves the two colours, and unbind drops the view and listener references.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowListHeadTab_ViewBinding implements Unbinder {
  private ShowListHeadTab target;

  /**
   * These views are kept so unbind can detach the listeners set on them.
   */
  private View nearbyDynamicView;

  private View nearbyUserView;

  private View screenView;

  public ShowListHeadTab_ViewBinding(final ShowListHeadTab target, View source) {
    this.target = target;

    // The lookups throw if an id is missing or the view has the wrong type, naming the field in
    // the message.
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsLayout'", ViewGroup.class);
    target.nearTabs = Utils.findRequiredViewAsType(source, R.id.near_tabs, "field 'nearTabs'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nearby_dynamic, "field 'nearbyDynamic' and method 'leftClick'");
    target.nearbyDynamic = Utils.castView(view, R.id.nearby_dynamic, "field 'nearbyDynamic'", TextView.class);
    nearbyDynamicView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing one on to leftClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_user, "field 'nearbyUser' and method 'rightClick'");
    target.nearbyUser = Utils.castView(view, R.id.nearby_user, "field 'nearbyUser'", TextView.class);
    nearbyUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeft'");
    target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRight'");
    // The screen view's id comes from the core module's R class, and it is bound only to a click
    // handler, with no field.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.screen, "method 'screenClick'");
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenClick();
      }
    });

    // Colours are read once from the source view's context; unbind leaves these int fields as they
    // are.
    Context context = source.getContext();
    target.grey = ContextCompat.getColor(context, R.color.grey_dark);
    target.grey_shallow = ContextCompat.getColor(context, R.color.grey_shallow);
  }

  @Override
  public void unbind() {
    ShowListHeadTab target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsLayout = null;
    target.nearTabs = null;
    target.nearbyDynamic = null;
    target.nearbyUser = null;
    target.listLineLeft = null;
    target.listLineRight = null;

    // Detaching the listeners stops clicks from reaching the target after unbinding.
    nearbyDynamicView.setOnClickListener(null);
    nearbyDynamicView = null;
    nearbyUserView.setOnClickListener(null);
    nearbyUserView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}

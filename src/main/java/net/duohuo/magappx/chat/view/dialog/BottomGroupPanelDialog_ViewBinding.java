/*
 * Connects the views of BottomGroupPanelDialog's layout to its fields and click methods, and
 * undoes that in unbind. Each view is looked up in the given source view; a missing id or a view
 * of the wrong type throws IllegalStateException naming the field or method from the description
 * string. Clickable views are also kept in fields here so unbind can detach their listeners. Every
 * listener is a DebouncingOnClickListener, which drops any click on a bound view that arrives
 * before a runnable posted by the previous click has run.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class BottomGroupPanelDialog_ViewBinding implements Unbinder {
  private BottomGroupPanelDialog target;

  private View panelHomepageView;

  private View panelAddBlackView;

  private View panelCancelView;

  private View panelRemoveBlackView;

  private View removeGroupView;

  /**
   * Binds against the dialog's decor view, so the dialog's content must already be set or the
   * required lookups throw.
   */
  public BottomGroupPanelDialog_ViewBinding(BottomGroupPanelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomGroupPanelDialog_ViewBinding(final BottomGroupPanelDialog target, View source) {
    this.target = target;

    View view;
    // All four panel TextViews route to the single onClick(View), which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.panel_homepage, "field 'panelHomepage' and method 'onClick'");
    target.panelHomepage = Utils.castView(view, R.id.panel_homepage, "field 'panelHomepage'", TextView.class);
    panelHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_addBlack, "field 'panelAddBlack' and method 'onClick'");
    target.panelAddBlack = Utils.castView(view, R.id.panel_addBlack, "field 'panelAddBlack'", TextView.class);
    panelAddBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_cancel, "field 'panelCancel' and method 'onClick'");
    target.panelCancel = Utils.castView(view, R.id.panel_cancel, "field 'panelCancel'", TextView.class);
    panelCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // popLayout and groupAddBlack are only assigned as fields and get no listener.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.panel_removeBlack, "field 'panelRemoveBlack' and method 'onClick'");
    target.panelRemoveBlack = Utils.castView(view, R.id.panel_removeBlack, "field 'panelRemoveBlack'", TextView.class);
    panelRemoveBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupAddBlack = Utils.findRequiredViewAsType(source, R.id.group_add_black, "field 'groupAddBlack'", RelativeLayout.class);
    // remove_group has no field on the dialog; it is kept here only so unbind can detach its
    // listener, and it calls the no-argument removeGroupClick.
    view = Utils.findRequiredView(source, R.id.remove_group, "method 'removeGroupClick'");
    removeGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeGroupClick();
      }
    });
  }

  @Override
  public void unbind() {
    BottomGroupPanelDialog target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelHomepage = null;
    target.panelAddBlack = null;
    target.panelCancel = null;
    target.popLayout = null;
    target.panelRemoveBlack = null;
    target.groupAddBlack = null;

    // Removing the listeners drops the reference that each view holds to the dialog through its
    // anonymous listener.
    panelHomepageView.setOnClickListener(null);
    panelHomepageView = null;
    panelAddBlackView.setOnClickListener(null);
    panelAddBlackView = null;
    panelCancelView.setOnClickListener(null);
    panelCancelView = null;
    panelRemoveBlackView.setOnClickListener(null);
    panelRemoveBlackView = null;
    removeGroupView.setOnClickListener(null);
    removeGroupView = null;
  }
}

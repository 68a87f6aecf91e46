/*
 * Connects ShowListFragment to its layout with ButterKnife. The constructor finds the list, the
 * tab container and four clickable views inside the given source view and stores them in the
 * fragment's fields. It also gives each clickable view a debounced listener that calls the
 * matching fragment method. Those four views are kept in private fields so that unbind can detach
 * their listeners later. unbind clears the fragment's fields, removes the listeners and drops the
 * stored views, and a second call throws.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private ShowListFragment target;

  private View view7f0807bb;

  private View view7f080449;

  private View view7f0807c3;

  private View view7f0807ca;

  public ShowListFragment_ViewBinding(final ShowListFragment target, View source) {
    this.target = target;

    // Reused holder: each clickable view is found once, cast into its fragment field if it has
    // one, then stored and given its listener.
    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    // findRequiredView fails when the id is missing from source, so the layout must contain every
    // id bound here; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviAction' and method 'onNavActionClick'");
    target.naviAction = Utils.castView(view, R.id.navi_action, "field 'naviAction'", ImageView.class);
    view7f0807bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatButton, "field 'floatAdV' and method 'floatButtonClick'");
    target.floatAdV = Utils.castView(view, R.id.floatButton, "field 'floatAdV'", ImageView.class);
    view7f080449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
    // shareV is bound without a click listener, so unbind does not need a stored copy of it.
    target.shareV = Utils.findRequiredViewAsType(source, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'details' and method 'detail'");
    target.details = Utils.castView(view, R.id.navi_action_third, "field 'details'", ImageView.class);
    view7f0807c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    // The navi bar only forwards clicks and is put in no fragment field, so this private field is
    // its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    view7f0807ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBarClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tabsLayout = null;
    target.naviAction = null;
    target.floatAdV = null;
    target.shareV = null;
    target.details = null;

    // Listeners are removed because each anonymous listener captures the fragment, and the views
    // would otherwise keep it reachable.
    view7f0807bb.setOnClickListener(null);
    view7f0807bb = null;
    view7f080449.setOnClickListener(null);
    view7f080449 = null;
    view7f0807c3.setOnClickListener(null);
    view7f0807c3 = null;
    view7f0807ca.setOnClickListener(null);
    view7f0807ca = null;
  }
}

/*
 * Wires an UserhomeManagerPolicyActivity to its layout. The constructor looks up each required
 * view in the source tree and stores it on the activity's fields. It also hooks five row layouts
 * to the activity's setSeeClick handler through debouncing click listeners. The same five rows and
 * their icons are gathered into the activity's items and images arrays, both in the order all,
 * self, fans, attention, eachother. unbind reverses this once, nulling the activity's fields and
 * detaching the listeners; whether target is null is the only state that records whether unbinding
 * has happened.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserhomeManagerPolicyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private UserhomeManagerPolicyActivity target;

  /**
   * Each of these fields holds one row that received a click listener, e.g. view2131231868 holds
   * self_see_layout, so unbind can detach exactly those listeners.
   */
  private View view2131231868;

  private View view2131231866;

  private View view2131231863;

  private View view2131231826;

  private View view2131231822;

  public UserhomeManagerPolicyActivity_ViewBinding(UserhomeManagerPolicyActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found somewhere
    // in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public UserhomeManagerPolicyActivity_ViewBinding(final UserhomeManagerPolicyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the view is missing or
    // has the wrong type, so a layout change surfaces here at bind time.
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.toggleV = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggleV'", ToggleButton.class);
    target.tipsV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsV'", TextView.class);
    // Looked up as a plain View with no type check, unlike the typed lookups around it.
    target.layout = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "field 'layout'");
    target.selfSeeIcon = Utils.findRequiredViewAsType(source, R.id.self_see_icon, "field 'selfSeeIcon'", ImageView.class);
    target.allSeeIcon = Utils.findRequiredViewAsType(source, R.id.all_see_icon, "field 'allSeeIcon'", ImageView.class);
    target.fansSeeIcon = Utils.findRequiredViewAsType(source, R.id.fans_see_icon, "field 'fansSeeIcon'", ImageView.class);
    target.attentionSeeIcon = Utils.findRequiredViewAsType(source, R.id.attention_see_icon, "field 'attentionSeeIcon'", ImageView.class);
    target.eachotherSeeIcon = Utils.findRequiredViewAsType(source, R.id.eachother_see_icon, "field 'eachotherSeeIcon'", ImageView.class);
    // All five rows route to the same setSeeClick, which receives the clicked row so it can tell
    // them apart; the debouncing listener ignores a click arriving right after another.
    view = Utils.findRequiredView(source, R.id.self_see_layout, "method 'setSeeClick'");
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_see_layout, "method 'setSeeClick'");
    view2131231826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_see_layout, "method 'setSeeClick'");
    view2131231866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_see_layout, "method 'setSeeClick'");
    view2131231863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eachother_see_layout, "method 'setSeeClick'");
    view2131231822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    // Collects the rows in the order all, self, fans, attention, eachother, which differs from the
    // order listeners were attached above; code indexing items depends on it, e.g. items[0] is
    // all_see_layout. Every lookup is required, so no null is filtered and the array has five
    // entries.
    target.items = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.all_see_layout, "field 'items'"), 
        Utils.findRequiredView(source, R.id.self_see_layout, "field 'items'"), 
        Utils.findRequiredView(source, R.id.fans_see_layout, "field 'items'"), 
        Utils.findRequiredView(source, R.id.attention_see_layout, "field 'items'"), 
        Utils.findRequiredView(source, R.id.eachother_see_layout, "field 'items'"));
    // Icons follow the same order as items, so one index picks a matching pair by id prefix, e.g.
    // index 1 gives self_see_icon alongside self_see_layout.
    target.images = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.all_see_icon, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.self_see_icon, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fans_see_icon, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.attention_see_icon, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.eachother_see_icon, "field 'images'", ImageView.class));
  }

  @Override
  public void unbind() {
    UserhomeManagerPolicyActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above fails on any later call.
    this.target = null;

    target.nameV = null;
    target.toggleV = null;
    target.tipsV = null;
    target.layout = null;
    target.selfSeeIcon = null;
    target.allSeeIcon = null;
    target.fansSeeIcon = null;
    target.attentionSeeIcon = null;
    target.eachotherSeeIcon = null;
    target.items = null;
    target.images = null;

    // Removing the listeners stops these rows from calling into the activity after unbinding.
    view2131231868.setOnClickListener(null);
    view2131231868 = null;
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131231866.setOnClickListener(null);
    view2131231866 = null;
    view2131231863.setOnClickListener(null);
    view2131231863 = null;
    view2131231822.setOnClickListener(null);
    view2131231822 = null;
  }
}

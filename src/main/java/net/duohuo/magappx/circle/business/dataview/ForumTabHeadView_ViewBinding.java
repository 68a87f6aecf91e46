/*
 * Connects a ForumTabHeadView to the views inside a source view, and undoes that link later. The
 * constructor looks up each required view by id and stores it in the target's fields. It also
 * attaches debounced click handlers that call back into the target and reads two colors from the
 * source's context. unbind then clears those fields and detaches the handlers, and it may run only
 * once per instance.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ForumTabHeadView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as cleared.
   */
  private ForumTabHeadView target;

  /**
   * Each view field keeps a clicked view so unbind can remove its listener after the target's own
   * fields are nulled.
   */
  private View view7f0800b5;

  private View view7f080424;

  private View view7f080460;

  private View view7f080462;

  public ForumTabHeadView_ViewBinding(final ForumTabHeadView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // absent, so a layout missing any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.all, "field 'allV' and method 'allClick'");
    target.allV = Utils.castView(view, R.id.all, "field 'allV'", LinearLayout.class);
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view on; the other three call no-argument methods
        // on the target.
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forumClassify, "field 'forumClassifyV' and method 'forumClassifyClick'");
    target.forumClassifyV = Utils.castView(view, R.id.forumClassify, "field 'forumClassifyV'", LinearLayout.class);
    view7f080460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forumClassifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forumOrder, "field 'forumOrderV' and method 'forumOrderClick'");
    target.forumOrderV = Utils.castView(view, R.id.forumOrder, "field 'forumOrderV'", LinearLayout.class);
    view7f080462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forumOrderClick();
      }
    });
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.classifyTv, "field 'classifyTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterBox, "field 'filterBox' and method 'filterBoxClick'");
    target.filterBox = Utils.castView(view, R.id.filterBox, "field 'filterBox'", LinearLayout.class);
    view7f080424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterBoxClick();
      }
    });
    target.emptyV = Utils.findRequiredView(source, R.id.empty, "field 'emptyV'");

    // Colors are read once from the source's context and stored as plain ints in the target.
    Context context = source.getContext();
    target.greyLight = ContextCompat.getColor(context, R.color.grey_light);
    target.link = ContextCompat.getColor(context, R.color.link);
  }

  @Override
  public void unbind() {
    ForumTabHeadView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allV = null;
    target.forumClassifyV = null;
    target.forumOrderV = null;
    target.allTv = null;
    target.classifyTv = null;
    target.orderTv = null;
    target.selectTv = null;
    target.filterBox = null;
    target.emptyV = null;

    // Listeners are removed through the stored views, because the matching target fields were
    // nulled just above.
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f080460.setOnClickListener(null);
    view7f080460 = null;
    view7f080462.setOnClickListener(null);
    view7f080462 = null;
    view7f080424.setOnClickListener(null);
    view7f080424 = null;
  }
}

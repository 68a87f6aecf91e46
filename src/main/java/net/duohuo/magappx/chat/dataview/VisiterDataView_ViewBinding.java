/*
 * Assigns the visitor row's six image and text views and its item layout to the target's fields.
 * It also attaches a click listener to the item layout that forwards taps to toUserHome. The
 * layout view is also kept in its own field, so unbind can remove the listener after the target's
 * fields are cleared.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VisiterDataView_ViewBinding implements Unbinder {
  private VisiterDataView target;

  /**
   * This separate reference stays valid while unbind nulls target.itemlayout, so the listener can
   * still be removed.
   */
  private View itemlayoutView;

  public VisiterDataView_ViewBinding(final VisiterDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", FrescoImageView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemlayout, "field 'itemlayout' and method 'toUserHome'");
    target.itemlayout = view;
    itemlayoutView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier one is still being
    // handled. A quick double tap therefore opens the user page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHome();
      }
    });
  }

  @Override
  public void unbind() {
    VisiterDataView target = this.target;
    // target is nulled on the first unbind, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.levelV = null;
    target.medalV = null;
    target.nameV = null;
    target.signV = null;
    target.itemlayout = null;

    // Removing the listener means a later tap can no longer call toUserHome on a row whose views
    // are unbound.
    itemlayoutView.setOnClickListener(null);
    itemlayoutView = null;
  }
}

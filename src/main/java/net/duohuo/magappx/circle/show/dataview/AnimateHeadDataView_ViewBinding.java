/*
 * Connects AnimateHeadDataView's annotated fields and click handlers to views found in a source
 * view, and undoes that in unbind. Each lookup is required, so a layout missing one of the ids
 * throws during construction. The attention and item_view views are kept so their listeners can be
 * removed later. unbind may run only once: a second call finds target null and throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AnimateHeadDataView_ViewBinding implements Unbinder {
  private AnimateHeadDataView target;

  private View view7f080618;

  private View view7f080105;

  public AnimateHeadDataView_ViewBinding(final AnimateHeadDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attentionClick'");
    target.attentionV = Utils.castView(view, R.id.attention, "field 'attentionV'", Button.class);
    view7f080105 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the
    // clicked view to attentionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'headClick'");
    target.itemV = view;
    view7f080618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    target.labelV = Utils.findRequiredView(source, R.id.label, "field 'labelV'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
  }

  @Override
  public void unbind() {
    AnimateHeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.attentionV = null;
    target.itemV = null;
    target.labelV = null;
    target.lineV = null;

    // The listeners are removed so the views stop referencing the cleared target.
    view7f080105.setOnClickListener(null);
    view7f080105 = null;
    view7f080618.setOnClickListener(null);
    view7f080618 = null;
  }
}

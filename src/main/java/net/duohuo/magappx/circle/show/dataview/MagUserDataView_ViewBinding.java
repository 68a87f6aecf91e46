/*
 * Binds a MagUserDataView to its layout: head and des are looked up as FrescoImageView and
 * TextView and stored in the target's fields, while the item view is kept only here, with
 * debounced clicks calling onClick. unbind clears both fields and the listener, and throws once
 * bindings are already cleared.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MagUserDataView_ViewBinding implements Unbinder {
  private MagUserDataView target;

  /**
   * The clickable item view has no field on the target, so this reference is what unbind uses to
   * remove its listener.
   */
  private View view2131232256;

  public MagUserDataView_ViewBinding(final MagUserDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item, "method 'onClick'");
    view2131232256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MagUserDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.desV = null;

    view2131232256.setOnClickListener(null);
    view2131232256 = null;
  }
}

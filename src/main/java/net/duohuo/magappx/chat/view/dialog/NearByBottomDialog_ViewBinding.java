/*
 * Wires NearByBottomDialog's fields and click handling to the views in its layout, and undoes that
 * wiring in unbind. The constructor looks up each id under the source view and casts it into the
 * matching dialog field. It routes each view's clicks through a debouncing listener to the
 * dialog's single onClick, which tells the options apart by view id. The clickable views are also
 * kept here so unbind can detach their listeners after the dialog fields are cleared.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class NearByBottomDialog_ViewBinding implements Unbinder {
  private NearByBottomDialog target;

  /**
   * Held only so unbind can remove the click listeners. popLayout has no listener, so it has no
   * such field.
   */
  private View viewOnlyGirl;
  private View viewOnlyBoy;
  private View viewAll;
  private View viewCancel;

  public NearByBottomDialog_ViewBinding(NearByBottomDialog target) {
    // Uses the dialog window's decor view as the search root, the same root the dialog's init
    // passes to ButterKnife.
    this(target, target.getWindow().getDecorView());
  }

  public NearByBottomDialog_ViewBinding(final NearByBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the description string in its message,
    // if the id is absent from the layout. A renamed id therefore fails at bind time rather than
    // on the first click.
    view = Utils.findRequiredView(source, R.id.dialog_only_girl, "field 'dialogOnlyGirl' and method 'onClick'");
    target.dialogOnlyGirl = Utils.castView(view, R.id.dialog_only_girl, "field 'dialogOnlyGirl'", TextView.class);
    viewOnlyGirl = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one quick double tap cannot fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_only_boy, "field 'dialogOnlyBoy' and method 'onClick'");
    target.dialogOnlyBoy = Utils.castView(view, R.id.dialog_only_boy, "field 'dialogOnlyBoy'", TextView.class);
    viewOnlyBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_all, "field 'dialogAll' and method 'onClick'");
    target.dialogAll = Utils.castView(view, R.id.dialog_all, "field 'dialogAll'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onClick'");
    target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearByBottomDialog target = this.target;
    // A second unbind call fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogOnlyGirl = null;
    target.dialogOnlyBoy = null;
    target.dialogAll = null;
    target.dialogCancel = null;
    target.popLayout = null;

    viewOnlyGirl.setOnClickListener(null);
    viewOnlyGirl = null;
    viewOnlyBoy.setOnClickListener(null);
    viewOnlyBoy = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}

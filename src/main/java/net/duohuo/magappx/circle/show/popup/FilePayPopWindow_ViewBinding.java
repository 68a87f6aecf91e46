/*
 * Wires a FilePayPopWindow to its inflated layout. The constructor looks up each required view by
 * id, stores five of them on the target's fields and attaches click listeners that call the
 * target's handlers. The five clickable views are kept here so unbind can detach their listeners
 * and drop every reference; unbind may run only once.
 */
package net.duohuo.magappx.circle.show.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FilePayPopWindow_ViewBinding implements Unbinder {
  private FilePayPopWindow target;

  /**
   * Each view7f... field holds one clickable view solely so unbind can remove its listener.
   */
  private View view7f080633;

  private View view7f080640;

  private View view7f080ce7;

  private View view7f080cff;

  private View view7f080cd4;

  public FilePayPopWindow_ViewBinding(FilePayPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_free_select, "field 'ivFreeSelectV' and method 'onClickFreeSelect'");
    target.ivFreeSelectV = Utils.castView(view, R.id.iv_free_select, "field 'ivFreeSelectV'", ImageView.class);
    view7f080633 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFreeSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_select, "field 'ivPaySelectV' and method 'onClickPaySelect'");
    target.ivPaySelectV = Utils.castView(view, R.id.iv_pay_select, "field 'ivPaySelectV'", ImageView.class);
    view7f080640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPaySelect();
      }
    });
    target.tvVirtualTipV = Utils.findRequiredViewAsType(source, R.id.tv_virtual_tip, "field 'tvVirtualTipV'", TextView.class);
    target.groupInputFilePayV = Utils.findRequiredViewAsType(source, R.id.group_input_file_pay, "field 'groupInputFilePayV'", Group.class);
    target.etVirtualMoneyV = Utils.findRequiredViewAsType(source, R.id.et_virtual_money, "field 'etVirtualMoneyV'", EditText.class);
    // The text label beside each check icon is bound to the same handler as the icon, so tapping
    // either one selects that mode. The labels are not stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_free_select, "method 'onClickFreeSelect'");
    view7f080ce7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFreeSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_select, "method 'onClickPaySelect'");
    view7f080cff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPaySelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    view7f080cd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    FilePayPopWindow target = this.target;
    // A second unbind fails fast here instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFreeSelectV = null;
    target.ivPaySelectV = null;
    target.tvVirtualTipV = null;
    target.groupInputFilePayV = null;
    target.etVirtualMoneyV = null;

    // Listeners are removed before the references are cleared; otherwise the views would keep
    // calling into the popup after it is released.
    view7f080633.setOnClickListener(null);
    view7f080633 = null;
    view7f080640.setOnClickListener(null);
    view7f080640 = null;
    view7f080ce7.setOnClickListener(null);
    view7f080ce7 = null;
    view7f080cff.setOnClickListener(null);
    view7f080cff = null;
    view7f080cd4.setOnClickListener(null);
    view7f080cd4 = null;
  }
}

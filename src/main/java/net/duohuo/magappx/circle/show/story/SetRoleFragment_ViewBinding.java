/*
 * Binds SetRoleFragment's annotated fields and click methods to views in its inflated layout, and
 * clears them again in unbind. The constructor looks up each required view, failing if one is
 * missing, assigns the four field views on the target and keeps the three clickable views so their
 * listeners can be removed later. Clicks go through DebouncingOnClickListener, which suppresses
 * rapid repeated taps before calling toAddRole or tobatchEdit.
 */
package net.duohuo.magappx.circle.show.story;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SetRoleFragment_ViewBinding implements Unbinder {
  private SetRoleFragment target;

  /**
   * Holds the batch_edit view, which is both the batchEditV field and the tobatchEdit click
   * target.
   */
  private View view7f080148;

  private View view7f080081;

  private View view7f080087;

  public SetRoleFragment_ViewBinding(final SetRoleFragment target, View source) {
    this.target = target;

    View view;
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridlayout, "field 'gridLayout'", GridLayout.class);
    target.editBg = Utils.findRequiredView(source, R.id.edit_bg, "field 'editBg'");
    view = Utils.findRequiredView(source, R.id.batch_edit, "field 'batchEditV' and method 'tobatchEdit'");
    target.batchEditV = view;
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tobatchEdit();
      }
    });
    target.editTipV = Utils.findRequiredView(source, R.id.edit_tip, "field 'editTipV'");
    // addleft and addright both call toAddRole with the clicked view, which reads its id to pick a
    // side.
    view = Utils.findRequiredView(source, R.id.addleft, "method 'toAddRole'");
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddRole(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addright, "method 'toAddRole'");
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddRole(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetRoleFragment target = this.target;
    // Unbinding works only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridLayout = null;
    target.editBg = null;
    target.batchEditV = null;
    target.editTipV = null;

    // Listeners are detached so the views can no longer call into the fragment after unbinding.
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
  }
}

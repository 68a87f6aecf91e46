/*
 * Connects BatchEditFragment to its layout. It looks up the grid and attaches click handlers that
 * call tobatchEdit and onDelete. It keeps the two clicked views in fields so unbind can detach
 * their listeners.
 */
package net.duohuo.magappx.circle.show.story;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class BatchEditFragment_ViewBinding implements Unbinder {
  private BatchEditFragment target;

  private View view7f0803d4;

  private View view7f080147;

  @UiThread
  public BatchEditFragment_ViewBinding(final BatchEditFragment target, View source) {
    this.target = target;

    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridlayout, "field 'gridLayout'", GridLayout.class);
    view7f0803d4 = Utils.findRequiredView(source, R.id.edit_role, "method 'tobatchEdit'");
    // A debouncing listener, so a rapid double tap runs tobatchEdit only once and pushes at most
    // one editor.
    view7f0803d4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tobatchEdit();
      }
    });
    // The delete button is debounced the same way, so one tap removes the selection once.
    view7f080147 = Utils.findRequiredView(source, R.id.batch_delete, "method 'onDelete'");
    view7f080147.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    BatchEditFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridLayout = null;

    // Detaching the listeners stops the buttons from calling into a fragment whose bound views
    // have been released.
    view7f0803d4.setOnClickListener(null);
    view7f0803d4 = null;
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
  }
}

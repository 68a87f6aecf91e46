/*
 * Looks up the attachment screen's views in a root view and stores them in FilePaymentActivity's
 * fields. It routes clicks on file_action to onActionClick. unbind reverses all of this once.
 */
package net.duohuo.magappx.attachment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds the attachment screen's icon, texts and its look-or-buy button.
 */
public class FilePaymentActivity_ViewBinding implements Unbinder {
  private FilePaymentActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's field is cleared.
   */
  private View viewAction;

  public FilePaymentActivity_ViewBinding(FilePaymentActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FilePaymentActivity_ViewBinding(final FilePaymentActivity target, View source) {
    this.target = target;

    View view;
    target.fileLogoV = Utils.findRequiredViewAsType(source, R.id.file_logo, "field 'fileLogoV'", FrescoImageView.class);
    target.fileNameV = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameV'", TextView.class);
    target.fileSizeV = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSizeV'", TextView.class);
    target.filePriceV = Utils.findRequiredViewAsType(source, R.id.file_price, "field 'filePriceV'", TextView.class);
    // The lookup fails if the layout lacks file_action.
    view = Utils.findRequiredView(source, R.id.file_action, "field 'fileActionV' and method 'onActionClick'");
    target.fileActionV = Utils.castView(view, R.id.file_action, "field 'fileActionV'", TextView.class);
    viewAction = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not start two purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
  }

  @Override
  public void unbind() {
    FilePaymentActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileLogoV = null;
    target.fileNameV = null;
    target.fileSizeV = null;
    target.filePriceV = null;
    target.fileActionV = null;

    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}

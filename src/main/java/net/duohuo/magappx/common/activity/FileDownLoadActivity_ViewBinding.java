/*
 * Binds FileDownLoadActivity's file name, progress bar and open button to its fields, routes
 * open-button clicks to openClick, and reverses this in unbind.
 */
package net.duohuo.magappx.common.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FileDownLoadActivity_ViewBinding implements Unbinder {
  private FileDownLoadActivity target;

  private View openBound;

  public FileDownLoadActivity_ViewBinding(FileDownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another type, makes the lookup throw and stops binding.
   */
  public FileDownLoadActivity_ViewBinding(final FileDownLoadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.file_name, "field 'fileNameV'");
    target.fileNameV = Utils.castView(view, R.id.file_name, "field 'fileNameV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_progress, "field 'progressBar'");
    target.progressBar = Utils.castView(view, R.id.down_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'openV' and method 'openClick'");
    target.openV = Utils.castView(view, R.id.open, "field 'openV'", TextView.class);
    openBound = view;
    // The debounce drops a quick second tap, so a double tap does not launch the file twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FileDownLoadActivity target = this.target;
    // A second unbind throws here. The open button's listener is then removed through the stored
    // view, because the field has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileNameV = null;
    target.progressBar = null;
    target.openV = null;

    openBound.setOnClickListener(null);
    openBound = null;
  }
}

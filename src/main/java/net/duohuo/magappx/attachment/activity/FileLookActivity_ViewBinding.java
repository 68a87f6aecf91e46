/*
 * Connects FileLookActivity's eight view fields to their layout ids and routes clicks on the open
 * button to openClick through a debouncing listener. unbind() clears every field and detaches that
 * listener, and it may run only once.
 */
package net.duohuo.magappx.attachment.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FileLookActivity_ViewBinding implements Unbinder {
  private FileLookActivity target;

  private View view7f080834;

  public FileLookActivity_ViewBinding(FileLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileLookActivity_ViewBinding(final FileLookActivity target, View source) {
    this.target = target;

    View view;
    target.fileNameV = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'progressBar'", ProgressBar.class);
    // The open view is needed both as a field and as a click source, so it is looked up once and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.open, "field 'openV' and method 'openClick'");
    target.openV = Utils.castView(view, R.id.open, "field 'openV'", TextView.class);
    view7f080834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed straight through to openClick.
        target.openClick(p0);
      }
    });
    // The two groups are kept as plain Views with no cast, since the activity only switches their
    // visibility.
    target.openGroupV = Utils.findRequiredView(source, R.id.open_group, "field 'openGroupV'");
    target.progressGroupV = Utils.findRequiredView(source, R.id.progress_group, "field 'progressGroupV'");
    target.openTipV = Utils.findRequiredViewAsType(source, R.id.open_tip, "field 'openTipV'", TextView.class);
    target.progressTipV = Utils.findRequiredViewAsType(source, R.id.progress_tip, "field 'progressTipV'", TextView.class);
    target.fileLogoV = Utils.findRequiredViewAsType(source, R.id.file_logo, "field 'fileLogoV'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    FileLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileNameV = null;
    target.progressBar = null;
    target.openV = null;
    target.openGroupV = null;
    target.progressGroupV = null;
    target.openTipV = null;
    target.progressTipV = null;
    target.fileLogoV = null;

    // Removing the listener drops the view's reference back to the activity.
    view7f080834.setOnClickListener(null);
    view7f080834 = null;
  }
}

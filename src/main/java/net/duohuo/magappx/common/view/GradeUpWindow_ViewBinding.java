/*
 * Wires the close and gradedes views of a GradeUpWindow to onClickLayout and toGradeDes through
 * debounced click listeners. unbind removes both listeners and drops the references, and a second
 * unbind throws IllegalStateException.
 */
package net.duohuo.magappx.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class GradeUpWindow_ViewBinding implements Unbinder {
  private GradeUpWindow target;

  private View closeView;

  private View gradedesView;

  public GradeUpWindow_ViewBinding(GradeUpWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, and the message names the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickLayout'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.gradedes, "method 'toGradeDes'");
    gradedesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGradeDes();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    gradedesView.setOnClickListener(null);
    gradedesView = null;
  }
}

/*
 * Wires a RecommendSubjectDataView to its inflated layout. The constructor looks up each required
 * view by id in source and stores it in the target's fields and arrays. It also attaches debounced
 * click listeners that forward to allSubjectClick, clickBox1 and clickBox2. The views that get
 * listeners are kept here so that unbind can detach the listeners and drop every reference; a
 * second unbind then throws.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RecommendSubjectDataView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private RecommendSubjectDataView target;

  private View allSubjectView;

  private View box1View;

  private View box2View;

  public RecommendSubjectDataView_ViewBinding(final RecommendSubjectDataView target, View source) {
    this.target = target;

    View view;
    target.subjectTitleV = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'subjectTitleV'", TextView.class);
    // The all_subject view serves as both a field and a click target; if the id is missing the
    // lookup throws, and the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.all_subject, "field 'llAllSubjectV' and method 'allSubjectClick'");
    target.llAllSubjectV = Utils.castView(view, R.id.all_subject, "field 'llAllSubjectV'", LinearLayout.class);
    allSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allSubjectClick();
      }
    });
    // box1 and box2 are bound here only for clicks and are looked up again below into boxVs, so
    // the click views and the array hold the same instances.
    view = Utils.findRequiredView(source, R.id.box1, "method 'clickBox1'");
    box1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBox1();
      }
    });
    view = Utils.findRequiredView(source, R.id.box2, "method 'clickBox2'");
    box2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBox2();
      }
    });
    // Each array is filled in slot order, with index 0 from the id ending in 1 and index 1 from
    // the matching id ending in 2; required lookups throw rather than return null, so every array
    // ends up with two entries.
    target.picVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picVs'", FrescoImageView.class));
    target.picLeftVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.pic1_left, "field 'picLeftVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.pic2_left, "field 'picLeftVs'", FrescoImageView.class));
    target.boxVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.box1, "field 'boxVs'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.box2, "field 'boxVs'", LinearLayout.class));
    target.titleVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.title1, "field 'titleVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.title2, "field 'titleVs'", TextView.class));
    target.fromVs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.time1, "field 'fromVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.time2, "field 'fromVs'", TextView.class));
  }

  @Override
  public void unbind() {
    // this.target is cleared before anything else, so a repeat call fails on the check below and
    // never touches the views again.
    RecommendSubjectDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectTitleV = null;
    target.llAllSubjectV = null;
    target.picVs = null;
    target.picLeftVs = null;
    target.boxVs = null;
    target.titleVs = null;
    target.fromVs = null;

    allSubjectView.setOnClickListener(null);
    allSubjectView = null;
    box1View.setOnClickListener(null);
    box1View = null;
    box2View.setOnClickListener(null);
    box2View = null;
  }
}

/*
 * Connects an InterestSearchUserDataView to the views of its inflated layout. The constructor
 * looks up each required view by id and stores it on the target. It also wires three label views
 * to the target's label1Click, label2Click and label3Click handlers, and unbind later reverses all
 * of it. The same three label ids are bound twice: once as click sources kept in private fields,
 * and once gathered into the target's labels array. The constructor must run before the target
 * uses any bound field, and unbind may run only once.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class InterestSearchUserDataView_ViewBinding implements Unbinder {
  private InterestSearchUserDataView target;

  private View view2131231405;

  private View view2131231406;

  private View view2131231407;

  public InterestSearchUserDataView_ViewBinding(InterestSearchUserDataView target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    target.itemV = Utils.findRequiredView(source, R.id.item, "field 'itemV'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.paddingView = Utils.findRequiredView(source, R.id.padding_view, "field 'paddingView'");
    view = Utils.findRequiredView(source, R.id.label_1, "method 'label1Click'");
    view2131231405 = view;
    // The listener is debounced, so a second tap that arrives before the first is handled is
    // dropped instead of calling label1Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.label1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.label_2, "method 'label2Click'");
    view2131231406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.label2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.label_3, "method 'label3Click'");
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.label3Click();
      }
    });
    // Indexes 0, 1 and 2 of labels are label_1, label_2 and label_3, the same views whose clicks
    // call label1Click to label3Click.
    target.labels = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.label_1, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.label_2, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.label_3, "field 'labels'", TextView.class));
    // The colour is resolved once from the layout's context, and unbind leaves this int in place.
    target.text_color = ContextCompat.getColor(source.getContext(), R.color.text_link);
  }

  @Override
  public void unbind() {
    InterestSearchUserDataView target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.itemV = null;
    target.line1 = null;
    target.line2 = null;
    target.paddingView = null;
    target.labels = null;

    view2131231405.setOnClickListener(null);
    view2131231405 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}

/*
 * Binds an AssemblePageDataView to child views of a given source view: it looks up the last, next
 * and title text views and the page box, stores them in the target's fields, and sends clicks on
 * the three text views to the target's handler methods. unbind undoes this exactly once by nulling
 * the target's fields, removing the three click listeners and dropping its own references. A
 * second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AssemblePageDataView_ViewBinding implements Unbinder {
  private AssemblePageDataView target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View lastClickView;

  private View nextClickView;

  private View assembleTitleClickView;

  public AssemblePageDataView_ViewBinding(final AssemblePageDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the text names the field and
    // method that needed it, so the error points at the binding.
    view = Utils.findRequiredView(source, R.id.last, "field 'lastV' and method 'onLastClick'");
    target.lastV = Utils.castView(view, R.id.last, "field 'lastV'", TextView.class);
    lastClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onLastClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'nextV' and method 'onNextClick'");
    target.nextV = Utils.castView(view, R.id.next, "field 'nextV'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.assemble_title, "field 'assembleTitleV' and method 'onAssembleTitleClick'");
    target.assembleTitleV = Utils.castView(view, R.id.assemble_title, "field 'assembleTitleV'", TextView.class);
    assembleTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAssembleTitleClick();
      }
    });
    // The page box is bound as a plain View and gets no click handler.
    target.assemblePageBox = Utils.findRequiredView(source, R.id.assemble_page_box, "field 'assemblePageBox'");
  }

  @Override
  public void unbind() {
    AssemblePageDataView target = this.target;
    // A null target marks bindings already cleared, so repeated unbind calls fail loudly instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastV = null;
    target.nextV = null;
    target.assembleTitleV = null;
    target.assemblePageBox = null;

    // Listeners are removed so the views no longer hold references to the released target.
    lastClickView.setOnClickListener(null);
    lastClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    assembleTitleClickView.setOnClickListener(null);
    assembleTitleClickView = null;
  }
}

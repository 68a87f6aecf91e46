/*
 * Connects FindItemDataView's annotated fields and click handler to the views inside a given
 * layout, and undoes that on unbind. The constructor looks up each id under source and fails if
 * one is missing or of the wrong type. It also routes clicks on the card area to findLayoutClick,
 * and unbind clears the fields and that listener.
 */
package net.duohuo.magappx.find.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FindItemDataView_ViewBinding implements Unbinder {
  private FindItemDataView target;

  private View findLayoutClickView;

  public FindItemDataView_ViewBinding(final FindItemDataView target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.clickCountV = Utils.findRequiredViewAsType(source, R.id.click_count, "field 'clickCountV'", TextView.class);
    target.processV = Utils.findRequiredViewAsType(source, R.id.process, "field 'processV'", TextView.class);
    target.dateV = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateV'", TextView.class);
    // The card area is both a field and the click target, so one lookup fills both, and its
    // description names each for the error message.
    view = Utils.findRequiredView(source, R.id.find_layout, "field 'findLayoutV' and method 'findLayoutClick'");
    target.findLayoutV = view;
    findLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.findLayoutClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindItemDataView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.nameV = null;
    target.clickCountV = null;
    target.processV = null;
    target.dateV = null;
    target.findLayoutV = null;

    findLayoutClickView.setOnClickListener(null);
    findLayoutClickView = null;
  }
}

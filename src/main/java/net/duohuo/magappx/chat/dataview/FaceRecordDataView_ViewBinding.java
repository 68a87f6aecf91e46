/*
 * Connects FaceRecordDataView to its layout. The picture and title are looked up by id. The status
 * view is cast into statueV and given a debouncing listener that calls addFace. A click on the
 * outer layout goes to toDetail. unbind clears the three fields, removes both listeners and throws
 * if it is called twice.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FaceRecordDataView_ViewBinding implements Unbinder {
  private FaceRecordDataView target;

  /**
   * statueView and layoutView keep the two click sources, so that unbind can remove their
   * listeners.
   */
  private View statueView;

  private View layoutView;

  public FaceRecordDataView_ViewBinding(final FaceRecordDataView target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.statue, "field 'statueV' and method 'addFace'");
    // castView reuses the view already found and checks that it is a TextView before storing it in
    // the field.
    target.statueV = Utils.castView(view, R.id.statue, "field 'statueV'", TextView.class);
    statueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFace(p0);
      }
    });
    // A click on the outer layout opens the detail link; the status button inside it has its own
    // listener for adding.
    view = Utils.findRequiredView(source, R.id.layout, "method 'toDetail'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceRecordDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.titleV = null;
    target.statueV = null;

    // The listeners are removed before the references are dropped, so neither view keeps a
    // reference to the cleared target.
    statueView.setOnClickListener(null);
    statueView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}

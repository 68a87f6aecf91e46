/*
 * Fills the card popup's view fields from its inflated layout, attaches debounced click listeners
 * for the text and close views, and resolves the white colour. The text view is both a field and a
 * click target, so it is found once and then cast. unbind may run only once; it nulls the popup's
 * fields and removes both listeners.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class IndexRunIntoSbPopwindow_ViewBinding implements Unbinder {
  private IndexRunIntoSbPopwindow target;

  private View view2131365721;

  private View view2131365755;

  @UiThread
  public IndexRunIntoSbPopwindow_ViewBinding(final IndexRunIntoSbPopwindow target, View source) {
    this.target = target;

    View view;
    target.layoutPopuV = Utils.findRequiredView(source, R.id.layout_popu, "field 'layoutPopuV'");
    // Throws if the view is missing or is not of the given class.
    target.picV = Utils.findRequiredViewAsType(source, R.id.img, "field 'picV'", ImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.connectV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connectV'", TextView.class);
    // Found once and reused both for the field cast and for the listener.
    view = Utils.findRequiredView(source, R.id.text, "field 'textV' and method 'textClick'");
    target.textV = Utils.castView(view, R.id.text, "field 'textV'", TextView.class);
    view2131365721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'closeClick'");
    view2131365755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    // Read from the source view's context, so the colour follows that context's resources.
    target.white = ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the popup's fields be cleared after this.target is set to null.
    IndexRunIntoSbPopwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPopuV = null;
    target.picV = null;
    target.titleV = null;
    target.connectV = null;
    target.textV = null;

    view2131365721.setOnClickListener(null);
    view2131365721 = null;
    view2131365755.setOnClickListener(null);
    view2131365755 = null;
  }
}

/*
 * Wires ActiveUserDataView to its layout. It finds the avatar container, routes clicks on the box
 * view to onBoxClick through a debouncing listener, and resolves the white color used for avatar
 * borders. unbind drops the container reference and the click listener, so the view tree no longer
 * holds the data view.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ActiveUserDataView_ViewBinding implements Unbinder {
  private ActiveUserDataView target;

  /**
   * Kept so that unbind can remove the click listener from the same box view it was set on.
   */
  private View view2131231119;

  @UiThread
  public ActiveUserDataView_ViewBinding(final ActiveUserDataView target, View source) {
    this.target = target;

    View view;
    target.activeUserBox = Utils.findRequiredViewAsType(source, R.id.active_user, "field 'activeUserBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.box, "method 'onBoxClick'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoxClick(p0);
      }
    });
    Context context = source.getContext();
    // The color is resolved once against the source view's context, so bindView uses the stored
    // int without another lookup.
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    ActiveUserDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeUserBox = null;

    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}

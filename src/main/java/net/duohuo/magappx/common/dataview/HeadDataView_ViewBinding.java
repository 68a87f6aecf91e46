/*
 * Binds HeadDataView's avatar, badge and pendant views and routes avatar taps to headClick. unbind
 * nulls those fields and removes the click listener from the avatar view kept here.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class HeadDataView_ViewBinding implements Unbinder {
  private HeadDataView target;

  private View headClickView;

  public HeadDataView_ViewBinding(final HeadDataView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'headClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", FrescoImageView.class);
    // The avatar view is kept so that unbind can remove the listener set on it.
    headClickView = view;
    // The debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    // The optional lookup yields null when the layout has no pendant id, which is why HeadDataView
    // checks for null before using it.
    target.headPendant = Utils.findOptionalViewAsType(source, R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    HeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.headTag = null;
    target.headPendant = null;

    headClickView.setOnClickListener(null);
    headClickView = null;
  }
}

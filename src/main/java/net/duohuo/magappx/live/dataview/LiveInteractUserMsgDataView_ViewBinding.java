/*
 * Binds the two text views of LiveInteractUserMsgDataView and routes their clicks to toComment and
 * toComment2 through DebouncingOnClickListener, which suppresses rapid repeated taps. The clicked
 * views are kept in fields so that unbind can detach their listeners as well as null the target's
 * fields. A second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.live.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveInteractUserMsgDataView_ViewBinding implements Unbinder {
  private LiveInteractUserMsgDataView target;

  private View textVClickView;

  private View textV2ClickView;

  public LiveInteractUserMsgDataView_ViewBinding(LiveInteractUserMsgDataView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if text is missing; the found view is then cast and reused for both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.text, "field 'textV' and method 'toComment'");
    target.textV = Utils.castView(view, R.id.text, "field 'textV'", TextView.class);
    textVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'textV2' and method 'toComment2'");
    target.textV2 = Utils.castView(view, R.id.text2, "field 'textV2'", TextView.class);
    textV2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComment2();
      }
    });
  }

  @Override
  public void unbind() {
    LiveInteractUserMsgDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textV = null;
    target.textV2 = null;

    textVClickView.setOnClickListener(null);
    textVClickView = null;
    textV2ClickView.setOnClickListener(null);
    textV2ClickView = null;
  }
}

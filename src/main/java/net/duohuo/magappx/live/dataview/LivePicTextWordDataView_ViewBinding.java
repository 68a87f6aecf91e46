/*
 * Connects LivePicTextWordDataView's textV, bottomV and topV to views in the source layout, and
 * unbind clears them again. textV is looked up with the text id imported from butterknife.R, while
 * the two spacers use ids from the app's own R class.
 */
package net.duohuo.magappx.live.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LivePicTextWordDataView_ViewBinding implements Unbinder {
  private LivePicTextWordDataView target;

  public LivePicTextWordDataView_ViewBinding(LivePicTextWordDataView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is absent or has the wrong type, rather than
    // leaving textV null.
    target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
    target.bottomV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.bottom_space, "field 'bottomV'");
    target.topV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.top_space, "field 'topV'");
  }

  @Override
  public void unbind() {
    LivePicTextWordDataView target = this.target;
    // Clearing target on the first call makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textV = null;
    target.bottomV = null;
    target.topV = null;
  }
}

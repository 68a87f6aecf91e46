/*
 * Connects LiveDesFragment's titleV and descV to TextViews found in the source layout, and unbind
 * sets both back to null. The title id comes from butterknife.R and the description id from the
 * app's R class. unbind can run only once before it throws.
 */
package net.duohuo.magappx.live.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveDesFragment_ViewBinding implements Unbinder {
  private LiveDesFragment target;

  public LiveDesFragment_ViewBinding(LiveDesFragment target, View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.descV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.desc, "field 'descV'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveDesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.descV = null;
  }
}

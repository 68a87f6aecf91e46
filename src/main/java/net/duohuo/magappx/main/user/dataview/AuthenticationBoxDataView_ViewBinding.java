/*
 * Looks up the container and title views in a AuthenticationBoxDataView's source view and assigns
 * them to its fields; unbind clears them once and throws if called again.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

public class AuthenticationBoxDataView_ViewBinding implements Unbinder {
  private AuthenticationBoxDataView target;

  public AuthenticationBoxDataView_ViewBinding(AuthenticationBoxDataView target, View source) {
    this.target = target;

    target.containerV = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerV'", LinearLayout.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticationBoxDataView target = this.target;
    // The first call nulls target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerV = null;
    target.titleV = null;
  }
}

/*
 * Finds the four views of RegisterMoreInfoFragment in its inflated layout, assigns them to its
 * fields, and sets them back to null on unbind.
 */
package net.duohuo.magappx.main.login.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RegisterMoreInfoFragment_ViewBinding implements Unbinder {
  private RegisterMoreInfoFragment target;

  @UiThread
  public RegisterMoreInfoFragment_ViewBinding(RegisterMoreInfoFragment target, View source) {
    this.target = target;

    // Throws when an id is missing from the layout or has another view type, naming the field in
    // the message.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'desV'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.registerV = Utils.findRequiredViewAsType(source, R.id.register, "field 'registerV'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterMoreInfoFragment target = this.target;
    // Unbinding works once; the target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.desV = null;
    target.mRecyclerview = null;
    target.registerV = null;
  }
}

/*
 * Binds the activity's recyclerView field to the RecyclerView with id R.id.recyclerview and clears
 * it on unbind. The one-argument constructor searches the window's decor view, so it only works
 * once the activity has set its content view. A second unbind throws.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LongContentPostAcitivity_ViewBinding implements Unbinder {
  private LongContentPostAcitivity target;

  public LongContentPostAcitivity_ViewBinding(LongContentPostAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LongContentPostAcitivity_ViewBinding(LongContentPostAcitivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LongContentPostAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * ButterKnife binding for `TestActivity`: it looks up `recyclerView` by id through the library
 * helper. `unbind` clears the field and the target. A second `unbind` throws
 * `IllegalStateException`.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the window's decor view as the lookup root, so it has to run after `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

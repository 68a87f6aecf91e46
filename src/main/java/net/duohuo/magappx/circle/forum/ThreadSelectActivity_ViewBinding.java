/*
 * Binds ThreadSelectActivity's listView to the ListView under the listview id, searching either a
 * given root or, in the one-argument form, the window's decor view, which must already hold the
 * content. unbind clears the field and throws IllegalStateException if it runs twice.
 */
package net.duohuo.magappx.circle.forum;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ThreadSelectActivity_ViewBinding implements Unbinder {
  private ThreadSelectActivity target;

  public ThreadSelectActivity_ViewBinding(ThreadSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreadSelectActivity_ViewBinding(ThreadSelectActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ThreadSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

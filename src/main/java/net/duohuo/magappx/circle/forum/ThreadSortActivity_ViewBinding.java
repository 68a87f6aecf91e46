/*
 * Binds ThreadSortActivity's listView to the ListView with the listview id. The one-argument
 * constructor takes the decor view as its root, so the layout must be set before binding. A
 * missing view fails at once. unbind can run once; a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.forum;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ThreadSortActivity_ViewBinding implements Unbinder {
  private ThreadSortActivity target;

  public ThreadSortActivity_ViewBinding(ThreadSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreadSortActivity_ViewBinding(ThreadSortActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ThreadSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

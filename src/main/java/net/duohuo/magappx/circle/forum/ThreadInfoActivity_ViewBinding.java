/*
 * Binds two views of ThreadInfoActivity: childsV to the LinearListView under the childs id and
 * childTitle to the TextView under child_title. The one-argument constructor searches the window's
 * decor view, so it needs the content view to be set first. A missing view of either kind throws
 * during binding, and unbind clears both fields, throwing if it is called a second time.
 */
package net.duohuo.magappx.circle.forum;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.LinearListView;

public class ThreadInfoActivity_ViewBinding implements Unbinder {
  private ThreadInfoActivity target;

  public ThreadInfoActivity_ViewBinding(ThreadInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreadInfoActivity_ViewBinding(ThreadInfoActivity target, View source) {
    this.target = target;

    target.childsV = Utils.findRequiredViewAsType(source, R.id.childs, "field 'childsV'", LinearListView.class);
    target.childTitle = Utils.findRequiredViewAsType(source, R.id.child_title, "field 'childTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreadInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childsV = null;
    target.childTitle = null;
  }
}

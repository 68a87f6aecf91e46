/*
 * Binds the activity's ListView by id, failing if the view is missing or has another type. unbind
 * clears the field and throws if it is called twice.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class ContactsListActivity_ViewBinding implements Unbinder {
  private ContactsListActivity target;

  public ContactsListActivity_ViewBinding(final ContactsListActivity target, View source) {
    this.target = target;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ContactsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

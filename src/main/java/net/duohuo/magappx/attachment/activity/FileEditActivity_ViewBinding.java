/*
 * Wires FileEditActivity's list view and counter text view to their layout ids, and routes clicks
 * on the add-file box to onClickAddFileBox through a debouncing listener; unbind() reverses all of
 * it.
 */
package net.duohuo.magappx.attachment.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FileEditActivity_ViewBinding implements Unbinder {
  private FileEditActivity target;

  private View view7f080079;

  public FileEditActivity_ViewBinding(FileEditActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FileEditActivity_ViewBinding(final FileEditActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.tvAddV = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAddV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file_box, "method 'onClickAddFileBox'");
    // Kept so that unbind() can detach the listener.
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddFileBox();
      }
    });
  }

  @Override
  public void unbind() {
    FileEditActivity target = this.target;
    // A second unbind() throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvAddV = null;

    view7f080079.setOnClickListener(null);
    view7f080079 = null;
  }
}

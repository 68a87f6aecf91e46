/*
 * Binds the listview and confirm views of FileMineActivity to its fields and routes taps on the
 * confirm view to onClickConfirm. The one-argument constructor uses the window's decor view as the
 * search root. unbind clears the fields and the click listener.
 */
package net.duohuo.magappx.attachment.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FileMineActivity_ViewBinding implements Unbinder {
  private FileMineActivity target;

  private View view7f0802d3;

  public FileMineActivity_ViewBinding(FileMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileMineActivity_ViewBinding(final FileMineActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // The confirm view is required because it backs both a field and a click method; a missing
    // view makes the lookup fail.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmV' and method 'onClickConfirm'");
    target.confirmV = Utils.castView(view, R.id.confirm, "field 'confirmV'", TextView.class);
    view7f0802d3 = view;
    // The debouncing listener drops rapid repeat taps, so finish is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    FileMineActivity target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.confirmV = null;

    view7f0802d3.setOnClickListener(null);
    view7f0802d3 = null;
  }
}

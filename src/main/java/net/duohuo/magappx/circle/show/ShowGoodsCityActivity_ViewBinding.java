/*
 * Binds the activity's listView field to the ListView with id R.id.listview. The one-argument
 * constructor looks inside the window's decor view, so the content view must already be set.
 * Unbind nulls the field and throws if the bindings were already cleared.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowGoodsCityActivity_ViewBinding implements Unbinder {
  private ShowGoodsCityActivity target;

  public ShowGoodsCityActivity_ViewBinding(ShowGoodsCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowGoodsCityActivity_ViewBinding(ShowGoodsCityActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ShowGoodsCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

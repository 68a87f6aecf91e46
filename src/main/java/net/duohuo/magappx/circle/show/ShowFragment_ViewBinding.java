/*
 * Binds two fragment fields under the given root view: listview to the MagListView R.id.listview
 * and containV to the LinearLayout R.id.contain. Either view missing or of the wrong type throws.
 * Unbind nulls both fields and may run only once.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowFragment_ViewBinding implements Unbinder {
  private ShowFragment target;

  public ShowFragment_ViewBinding(ShowFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.containV = Utils.findRequiredViewAsType(source, R.id.contain, "field 'containV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.containV = null;
  }
}

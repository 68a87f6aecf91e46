/*
 * Wires a CircleListLeftDataView to its layout by finding the required item container, title and
 * underline views and storing them in the matching fields. unbind() nulls all three and throws if
 * the bindings were already cleared.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CircleListLeftDataView_ViewBinding implements Unbinder {
  private CircleListLeftDataView target;

  public CircleListLeftDataView_ViewBinding(CircleListLeftDataView target, View source) {
    this.target = target;

    target.leftItemLayoutV = Utils.findRequiredView(source, R.id.leftItem, "field 'leftItemLayoutV'");
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.listLine = Utils.findRequiredView(source, R.id.list_line, "field 'listLine'");
  }

  @Override
  public void unbind() {
    CircleListLeftDataView target = this.target;
    // A null target means unbind() has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftItemLayoutV = null;
    target.title = null;
    target.listLine = null;
  }
}

/*
 * Binds the group-title holder's four views (the title, two padding views and the choose counter)
 * and releases them on unbind. Lookups throw if an id is absent from source, and unbind works only
 * once because it clears target before setting the fields to null.
 */
package net.duohuo.magappx.more.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LabelAdapter$MoreTitleColumnViewHolder_ViewBinding implements Unbinder {
  private LabelAdapter.MoreTitleColumnViewHolder target;

  public LabelAdapter$MoreTitleColumnViewHolder_ViewBinding(
      LabelAdapter.MoreTitleColumnViewHolder target, View source) {
    this.target = target;

    // The title id comes from the imported butterknife R class, while the other three ids are
    // named through the app's own R class.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.paddingView = Utils.findRequiredView(source, net.duohuo.magapp.R.id.padding_view, "field 'paddingView'");
    target.chooseV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.choose, "field 'chooseV'", TextView.class);
    target.paddingWhite = Utils.findRequiredView(source, net.duohuo.magapp.R.id.padding, "field 'paddingWhite'");
  }

  @Override
  public void unbind() {
    LabelAdapter.MoreTitleColumnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.paddingView = null;
    target.chooseV = null;
    target.paddingWhite = null;
  }
}

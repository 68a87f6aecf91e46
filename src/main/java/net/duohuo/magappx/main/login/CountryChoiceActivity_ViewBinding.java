/*
 * Butter Knife binding for CountryChoiceActivity: sets listV from the listview id, and unbind
 * clears it.
 */
package net.duohuo.magappx.main.login;

import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;

public class CountryChoiceActivity_ViewBinding implements Unbinder {
  private CountryChoiceActivity target;

  public CountryChoiceActivity_ViewBinding(final CountryChoiceActivity target, View source) {
    this.target = target;
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", ListView.class);
  }

  @Override
  public void unbind() {
    CountryChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind hits the throw above.
    this.target = null;

    target.listV = null;
  }
}

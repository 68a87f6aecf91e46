/*
 * Binds the forum head's image view, two text views and two LinearLayouts from the inflated layout
 * into ForumFragmentHeadDataView, and nulls all five on unbind so the target no longer holds those
 * views.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class ForumFragmentHeadDataView_ViewBinding implements Unbinder {
  private ForumFragmentHeadDataView target;

  public ForumFragmentHeadDataView_ViewBinding(ForumFragmentHeadDataView target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent from source or the view found is of a different
    // class, so the layout must provide all five.
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", LinearLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head_layout, "field 'headLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForumFragmentHeadDataView target = this.target;
    // target is nulled before the fields are cleared, so a repeat unbind fails here instead of
    // clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.nameV = null;
    target.desV = null;
    target.headV = null;
    target.headLayout = null;
  }
}

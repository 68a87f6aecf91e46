/*
 * Assigns TopicHelpPopWindow's annotated view fields from the views under a source view; no click
 * handlers are set, because the popup handles list taps through its adapter. unbind clears every
 * field and may run only once.
 */
package net.duohuo.magappx.circle.show.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class TopicHelpPopWindow_ViewBinding implements Unbinder {
  private TopicHelpPopWindow target;

  public TopicHelpPopWindow_ViewBinding(TopicHelpPopWindow target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type. layoutV uses
    // the untyped lookup because that field is a plain View.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.hostNameV = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'hostNameV'", TextView.class);
    target.allAssistanceHotV = Utils.findRequiredViewAsType(source, R.id.all_assistance_hot, "field 'allAssistanceHotV'", TextView.class);
    target.allAssistanceLimitHotV = Utils.findRequiredViewAsType(source, R.id.all_assistance_limit_hot, "field 'allAssistanceLimitHotV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.haveAssistanceHotV = Utils.findRequiredViewAsType(source, R.id.have_assistance_hot, "field 'haveAssistanceHotV'", TextView.class);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
  }

  @Override
  public void unbind() {
    TopicHelpPopWindow target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are set to null so the popup keeps no references to the released views.
    target.listView = null;
    target.headV = null;
    target.hostNameV = null;
    target.allAssistanceHotV = null;
    target.allAssistanceLimitHotV = null;
    target.titleV = null;
    target.haveAssistanceHotV = null;
    target.layoutV = null;
  }
}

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

    // Every view is required, so if an id is missing from the inflated layout, binding throws at
    // once instead of leaving a null field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.hostNameV = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'hostNameV'", TextView.class);
    target.allAssistanceHotV = Utils.findRequiredViewAsType(source, R.id.all_assistance_hot, "field 'allAssistanceHotV'", TextView.class);
    target.allAssistanceLimitHotV = Utils.findRequiredViewAsType(source, R.id.all_assistance_limit_hot, "field 'allAssistanceLimitHotV'", TextView.class);
    // The title and container ids come from other libraries' R classes, so the layout must use
    // those same ids.
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.haveAssistanceHotV = Utils.findRequiredViewAsType(source, R.id.have_assistance_hot, "field 'haveAssistanceHotV'", TextView.class);
    target.layoutV = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "field 'layoutV'");
  }

  @Override
  public void unbind() {
    TopicHelpPopWindow target = this.target;
    // unbind may run only once; a second call throws so a double release shows up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a later unbind hits the check above
    // even if clearing the fields fails partway.
    this.target = null;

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

package net.duohuo.magappx.main.indextab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TabView_ViewBinding implements Unbinder {
  private TabView target;

  public TabView_ViewBinding(TabView target, View source) {
    this.target = target;

    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", ImageView.class);
    target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
    target.msgIconV = Utils.findOptionalViewAsType(source, net.duohuo.magapp.R.id.msg_icon, "field 'msgIconV'", ImageView.class);
    target.msgCount = Utils.findOptionalViewAsType(source, net.duohuo.magapp.R.id.msg_count, "field 'msgCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.textV = null;
    target.msgIconV = null;
    target.msgCount = null;
  }
}

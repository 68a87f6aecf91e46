/*
 * Fills the three annotated fields of a push-record row from its root view and nulls them again on
 * unbind. A missing id or a wrong view type throws while binding, and a second unbind throws
 * because the first one drops the target.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class PushRecordDataView_ViewBinding implements Unbinder {
  private PushRecordDataView target;

  public PushRecordDataView_ViewBinding(PushRecordDataView target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    // layout is looked up without a cast because its field is a plain View, so any view type under
    // that id is accepted.
    target.layout = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind() {
    PushRecordDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.timeV = null;
    target.layout = null;
  }
}

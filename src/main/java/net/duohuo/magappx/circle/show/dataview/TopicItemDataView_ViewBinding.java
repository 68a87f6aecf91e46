/*
 * Binds TopicItemDataView's five view fields and routes clicks on item_view to onClick; unbind
 * undoes both. The icon and info ids come from the imported butterknife.R, while the name, badge,
 * counter and row ids use the app's fully qualified R. This matches the mixed ids on the data
 * view's annotations. unbind throws if the bindings were already cleared.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class TopicItemDataView_ViewBinding implements Unbinder {
  private TopicItemDataView target;

  private View view7f080168;

  public TopicItemDataView_ViewBinding(final TopicItemDataView target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    // Looked up without a cast because the field is declared as a plain View.
    target.openPartivipationV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.openParticipation, "field 'openPartivipationV'");
    target.contentNumV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.content_num, "field 'contentNumV'", TextView.class);
    // The row has no field on the target. It is found only to attach the click, and it is stored
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "method 'onClick'");
    view7f080168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopicItemDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.nameV = null;
    target.infoV = null;
    target.openPartivipationV = null;
    target.contentNumV = null;

    view7f080168.setOnClickListener(null);
    view7f080168 = null;
  }
}

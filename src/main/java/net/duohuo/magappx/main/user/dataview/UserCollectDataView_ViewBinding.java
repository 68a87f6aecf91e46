/*
 * Connects a UserCollectDataView to its row layout. The constructor looks up every required child
 * and assigns it to the matching field, then attaches a click listener and a long-click listener
 * to the collect box. unbind clears the fields and both listeners. Each lookup throws if its view
 * is missing or has the wrong type, and the message names the field.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserCollectDataView_ViewBinding implements Unbinder {
  private UserCollectDataView target;

  private View view7f0901da;

  public UserCollectDataView_ViewBinding(final UserCollectDataView target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    // box1V and box2V are only shown or hidden, so they are bound as plain View with no type
    // check.
    target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
    target.box2V = Utils.findRequiredView(source, R.id.box2, "field 'box2V'");
    target.title1V = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1V'", TextView.class);
    target.theme1V = Utils.findRequiredViewAsType(source, R.id.theme1, "field 'theme1V'", TextView.class);
    target.theme2V = Utils.findRequiredViewAsType(source, R.id.theme2, "field 'theme2V'", TextView.class);
    target.title2V = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2V'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'timeV'", TextView.class);
    target.sparetimeOneV = Utils.findRequiredViewAsType(source, R.id.sparetimeone, "field 'sparetimeOneV'", TextView.class);
    target.sparetimeTwoV = Utils.findRequiredViewAsType(source, R.id.sparetimetwo, "field 'sparetimeTwoV'", TextView.class);
    target.userNameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    // One view serves as a field and as the source for two handlers. The same reference gets both
    // listeners and is stored once for unbind.
    view = Utils.findRequiredView(source, R.id.collect_box, "field 'collectBoxV', method 'collectBoxClick', and method 'collectBoxOnLongClick'");
    target.collectBoxV = view;
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectBoxClick();
      }
    });
    // Long presses use a plain listener, not a debouncing one. The handler's return value is
    // passed on and decides whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.collectBoxOnLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserCollectDataView target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.box1V = null;
    target.box2V = null;
    target.title1V = null;
    target.theme1V = null;
    target.theme2V = null;
    target.title2V = null;
    target.timeV = null;
    target.sparetimeOneV = null;
    target.sparetimeTwoV = null;
    target.userNameV = null;
    target.headV = null;
    target.collectBoxV = null;

    // Both listeners are cleared, so the view no longer holds references to the released target
    // through them.
    view7f0901da.setOnClickListener(null);
    view7f0901da.setOnLongClickListener(null);
    view7f0901da = null;
  }
}

/*
 * Attaches a MakeFriendBoxDataView to its layout. The title, description, charm and avatar views
 * are looked up by id and stored on the target, and clicks on the greet view go to onGreet with
 * the tapped view. unbind nulls those fields, detaches the greet listener and throws
 * IllegalStateException if called again.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MakeFriendBoxDataView_ViewBinding implements Unbinder {
  private MakeFriendBoxDataView target;

  private View view2131231944;

  public MakeFriendBoxDataView_ViewBinding(MakeFriendBoxDataView target, View source) {
    this.target = target;

    View view;
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.open_making_friends, "field 'desV'", TextView.class);
    target.charmV = Utils.findRequiredViewAsType(source, R.id.charm_vlaue, "field 'charmV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.greet, "method 'onGreet'");
    view2131231944 = view;
    // The debounced listener drops a repeat tap that arrives before the first is handled, so a
    // quick double tap opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGreet(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MakeFriendBoxDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.desV = null;
    target.charmV = null;
    target.headV = null;

    view2131231944.setOnClickListener(null);
    view2131231944 = null;
  }
}

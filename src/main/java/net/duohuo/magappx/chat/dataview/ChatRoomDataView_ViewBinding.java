/*
 * Connects ChatRoomDataView to its layout. The three display views and the item layout are looked
 * up by id and assigned. A click on the item layout is sent to toGroup through a debouncing
 * listener. unbind clears the fields and the listener and throws if it is called twice.
 */
package net.duohuo.magappx.chat.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ChatRoomDataView_ViewBinding implements Unbinder {
  private ChatRoomDataView target;

  private View itemlayoutView;

  public ChatRoomDataView_ViewBinding(final ChatRoomDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
    // One lookup serves both purposes: the view becomes the itemlayout field and also the source
    // of the click that calls toGroup.
    view = Utils.findRequiredView(source, R.id.itemlayout, "field 'itemlayout' and method 'toGroup'");
    target.itemlayout = view;
    itemlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGroup();
      }
    });
  }

  @Override
  public void unbind() {
    ChatRoomDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.nameV = null;
    target.signV = null;
    target.itemlayout = null;

    // The anonymous listener holds the final target, so removing it drops that last reference from
    // the view.
    itemlayoutView.setOnClickListener(null);
    itemlayoutView = null;
  }
}

/*
 * Binds FriendAboutMeActivity's content EditText from an explicit root. The one-argument
 * constructor uses the activity window's decor view as that root. unbind nulls the field and may
 * run only once.
 */
package net.duohuo.magappx.membermakefriends;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendAboutMeActivity_ViewBinding implements Unbinder {
  private FriendAboutMeActivity target;

  public FriendAboutMeActivity_ViewBinding(FriendAboutMeActivity target) {
    // The decor view is the window's root and contains the layout set by setContentView. This
    // constructor therefore has to run after that call.
    this(target, target.getWindow().getDecorView());
  }

  public FriendAboutMeActivity_ViewBinding(FriendAboutMeActivity target, View source) {
    this.target = target;

    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
  }

  @Override
  public void unbind() {
    FriendAboutMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentV = null;
  }
}

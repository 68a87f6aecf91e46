/*
 * Binds CardRecordActivity's list view and one color value. The constructor looks up the list in
 * the given root view, which is the window's decor view by default, and resolves the color through
 * that view's context; unbind() then releases the view reference once.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CardRecordActivity_ViewBinding implements Unbinder {
  private CardRecordActivity target;

  @UiThread
  public CardRecordActivity_ViewBinding(CardRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRecordActivity_ViewBinding(CardRecordActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    Context context = source.getContext();
    // The color is stored as a resolved int, so unbind() clears only the list view and leaves this
    // value in place.
    target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

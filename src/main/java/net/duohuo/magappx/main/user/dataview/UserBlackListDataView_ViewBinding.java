/*
 * Binds a UserBlackListDataView to its row layout. The constructor fills its five view fields from
 * the source view and sends clicks on the delete view to onDelete. unbind sets those fields to
 * null and detaches the listener.
 */
package net.duohuo.magappx.main.user.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserBlackListDataView_ViewBinding implements Unbinder {
  private UserBlackListDataView target;

  private View view7f090121;

  public UserBlackListDataView_ViewBinding(final UserBlackListDataView target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", SimpleDraweeView.class);
    target.blackItem = Utils.findRequiredViewAsType(source, R.id.black_item, "field 'blackItem'", ViewGroup.class);
    // The target has no field for the delete view. It is looked up only to attach the click
    // handler, so its reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDelete'");
    view7f090121 = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    UserBlackListDataView target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.headTag = null;
    target.name = null;
    target.sex = null;
    target.blackItem = null;

    // Clearing the listener stops the delete view from holding a reference to the released target.
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}

/*
 * Connects ConcernedUsersDataView to its layout and resources. Each required view is looked up by
 * id and cast to the type of its field. The two labels used in header text are read from the
 * resources of the source view's context. No click listener is set here, because the view
 * registers its own in its constructor. unbind clears only the view fields, leaves the string
 * fields in place and throws on a second call.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ConcernedUsersDataView_ViewBinding implements Unbinder {
  private ConcernedUsersDataView target;

  public ConcernedUsersDataView_ViewBinding(ConcernedUsersDataView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, and
    // the quoted text names the field in that failure.
    target.friendConcernedAvatar = Utils.findRequiredViewAsType(source, R.id.friend_concerned_avatar, "field 'friendConcernedAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.friendConcernedClassify = Utils.findRequiredViewAsType(source, R.id.friend_concerned_classify, "field 'friendConcernedClassify'", TextView.class);
    target.friendConcernedTip = Utils.findRequiredViewAsType(source, R.id.friend_concerned_tip, "field 'friendConcernedTip'", LinearLayout.class);
    target.concernedItem = Utils.findRequiredViewAsType(source, R.id.concerned_item, "field 'concernedItem'", LinearLayout.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.itemPlaceholder = Utils.findRequiredViewAsType(source, R.id.item_placeholder, "field 'itemPlaceholder'", LinearLayout.class);
    target.headPendant = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendant'", FrescoImageView.class);

    // The strings are read through the source view's context, so they follow that context's locale
    // and configuration.
    Resources res = source.getContext().getResources();
    target.contactEachOther = res.getString(R.string.contact_each_other);
    target.contactSpecialFollow = res.getString(R.string.contact_special_follow);
  }

  @Override
  public void unbind() {
    ConcernedUsersDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.friendConcernedAvatar = null;
    target.headTag = null;
    target.friendConcernedClassify = null;
    target.friendConcernedTip = null;
    target.concernedItem = null;
    target.levelV = null;
    target.medalV = null;
    target.itemPlaceholder = null;
    target.headPendant = null;
  }
}

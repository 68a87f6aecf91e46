/*
 * Connects a ShowCircleFriendDataView to the views of its inflated layout and later disconnects
 * it. The constructor looks up every annotated id under the source view, casts it to the field's
 * type, stores it and builds the four-element arrays. It also makes a click on the row body call
 * toUserHome. unbind reverses all of this once, clearing the fields and that click listener.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowCircleFriendDataView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ShowCircleFriendDataView target;

  /**
   * Holds the row body view so that unbind can remove the click listener set on it.
   */
  private View view7f080618;

  public ShowCircleFriendDataView_ViewBinding(ShowCircleFriendDataView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message. A layout change therefore fails here instead of later with a null.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'content'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", SimpleDraweeView.class);
    target.btnFocus = Utils.findRequiredViewAsType(source, R.id.btn_focus, "field 'btnFocus'", TextView.class);
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat'", TextView.class);
    // The row body is looked up once and used twice: it is cast for the itemView field and given
    // the click handler.
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemView' and method 'toUserHome'");
    target.itemView = Utils.castView(view, R.id.item_view, "field 'itemView'", LinearLayout.class);
    view7f080618 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap opens the user page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHome();
      }
    });
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    target.circleFriends = Utils.findRequiredViewAsType(source, R.id.circle_friends, "field 'circleFriends'", ImageView.class);
    // Array order follows id order, so icon_friend1 becomes iconFriends[0]. Every lookup is
    // required, so the filtered array still holds all four views.
    target.iconFriends = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.icon_friend1, "field 'iconFriends'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_friend2, "field 'iconFriends'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_friend3, "field 'iconFriends'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.icon_friend4, "field 'iconFriends'", FrescoImageView.class));
    target.picLayoutSinglePlays = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play1, "field 'picLayoutSinglePlays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play2, "field 'picLayoutSinglePlays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play3, "field 'picLayoutSinglePlays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play4, "field 'picLayoutSinglePlays'", ImageView.class));
    target.tags = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tags'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tags'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tags'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tags'", TextView.class));
    target.layouts = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layouts'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layouts'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    ShowCircleFriendDataView target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.headTag = null;
    target.name = null;
    target.content = null;
    target.level = null;
    target.btnFocus = null;
    target.btnChat = null;
    target.itemView = null;
    target.picLayout = null;
    target.circleFriends = null;
    target.iconFriends = null;
    target.picLayoutSinglePlays = null;
    target.tags = null;
    target.layouts = null;

    // The listener is also removed from the view itself, so the view no longer refers back to the
    // target.
    view7f080618.setOnClickListener(null);
    view7f080618 = null;
  }
}

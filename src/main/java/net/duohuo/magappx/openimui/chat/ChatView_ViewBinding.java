/*
 * Wires the chat screen's views to fields of the ChatView target and routes their clicks to its
 * handler methods. The constructor searches either the target's window decor view or a given root
 * and casts each view it finds. For each clickable view it stores the view in a private field and
 * attaches a listener that calls back into target. unbind reverses this: it nulls every target
 * field, then detaches each stored listener, so the views stop holding listeners that capture
 * target. A second unbind, or a layout missing any listed id, ends in an IllegalStateException.
 */
package net.duohuo.magappx.openimui.chat;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.audio.AudioRecorderButton;
import net.duohuo.magappx.chat.view.MsgEditText;

public class ChatView_ViewBinding implements Unbinder {
  /**
   * Null after unbind. It serves as the cleared marker and as the way to reach the target's
   * fields.
   */
  private ChatView target;

  /**
   * These twelve fields keep each view that got a listener. unbind must detach the listeners after
   * the target fields are nulled, and addface has no target field at all.
   */
  private View chatBottomVoiceClickView;
  private View chatMoreClickView;
  private View chatBottomSendClickView;
  private View chatFaceClickView;
  private View chatBottomTypeClickView;
  private View menuGvItemClickView;
  private View groupAnnouncementCloseClickView;
  private View groupAnnouncementLayoutClickView;
  private View chatMessageClickView;
  private View atMsgClickView;
  private View sendGoodsClickView;
  private View addfaceClickView;

  public ChatView_ViewBinding(ChatView target) {
    // Searches the decor view of the target's window, so ids anywhere in that window's view tree
    // are found. This must run after the layout is in the window, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call into it on each
   * click.
   */
  public ChatView_ViewBinding(final ChatView target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, so the error for a missing id
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.chat_bottom_voice, "field 'chatBottomVoice' and method 'onClick'");
    // castView checks the type. A view with this id that is not an ImageView throws an
    // IllegalStateException here instead of a ClassCastException later.
    target.chatBottomVoice = Utils.castView(view, R.id.chat_bottom_voice, "field 'chatBottomVoice'", ImageView.class);
    chatBottomVoiceClickView = view;
    // DebouncingOnClickListener drops further clicks until a re-enabling task posted on the first
    // click has run, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Five views (voice, more, send, face and type) share target.onClick. It receives the
        // clicked view so it can tell them apart.
        target.onClick(p0);
      }
    });
    target.chatInputFrame = Utils.findRequiredViewAsType(source, R.id.chat_input_frame, "field 'chatInputFrame'", MsgEditText.class);
    view = Utils.findRequiredView(source, R.id.chat_more, "field 'chatMore' and method 'onClick'");
    target.chatMore = Utils.castView(view, R.id.chat_more, "field 'chatMore'", ImageView.class);
    chatMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_bottom_send, "field 'chatBottomSend' and method 'onClick'");
    target.chatBottomSend = Utils.castView(view, R.id.chat_bottom_send, "field 'chatBottomSend'", TextView.class);
    chatBottomSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chatMainRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_main_recyclerView, "field 'chatMainRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chat_face, "field 'chatFace' and method 'onClick'");
    target.chatFace = Utils.castView(view, R.id.chat_face, "field 'chatFace'", ImageView.class);
    chatFaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chatBtnRecorder = Utils.findRequiredViewAsType(source, R.id.chat_btn_recorder, "field 'chatBtnRecorder'", AudioRecorderButton.class);
    view = Utils.findRequiredView(source, R.id.chat_bottom_type, "field 'chatBottomType' and method 'onClick'");
    target.chatBottomType = Utils.castView(view, R.id.chat_bottom_type, "field 'chatBottomType'", ImageView.class);
    chatBottomTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid gets an item listener rather than a click listener, and that listener is not
    // debounced.
    view = Utils.findRequiredView(source, R.id.menu_gv, "field 'menuGv' and method 'onItemClick'");
    target.menuGv = Utils.castView(view, R.id.menu_gv, "field 'menuGv'", GridView.class);
    menuGvItemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the parent, the cell view and the row id are dropped.
        // For example, tapping the third cell calls onItemClick(2).
        target.onItemClick(p2);
      }
    });
    // Bound as a plain View with no cast, like the other layouts below that use findRequiredView
    // alone.
    target.gvLl = Utils.findRequiredView(source, R.id.gv_ll, "field 'gvLl'");
    target.chatMainRefresh = Utils.findRequiredViewAsType(source, R.id.chat_main_refresh, "field 'chatMainRefresh'", SwipeRefreshLayout.class);
    target.activityChat = Utils.findRequiredViewAsType(source, R.id.activity_chat, "field 'activityChat'", LinearLayout.class);
    target.chatLlBottom = Utils.findRequiredViewAsType(source, R.id.chat_ll_bottom, "field 'chatLlBottom'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.facelayout = Utils.findRequiredView(source, R.id.facelayout, "field 'facelayout'");
    view = Utils.findRequiredView(source, R.id.group_announcement_close, "field 'groupAnnouncementClose' and method 'onCloseClick'");
    target.groupAnnouncementClose = Utils.castView(view, R.id.group_announcement_close, "field 'groupAnnouncementClose'", ImageView.class);
    groupAnnouncementCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onCloseClick and onLayoutClick take no argument, so the clicked view is not passed on.
        target.onCloseClick();
      }
    });
    target.groupAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.group_announcement_content, "field 'groupAnnouncementContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_announcement_layout, "field 'groupAnnouncementLayout' and method 'onLayoutClick'");
    target.groupAnnouncementLayout = Utils.castView(view, R.id.group_announcement_layout, "field 'groupAnnouncementLayout'", LinearLayout.class);
    groupAnnouncementLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClick();
      }
    });
    target.chatMessageTv = Utils.findRequiredViewAsType(source, R.id.chat_message_tv, "field 'chatMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_message, "field 'chatMessage' and method 'unReadMsgClick'");
    target.chatMessage = Utils.castView(view, R.id.chat_message, "field 'chatMessage'", LinearLayout.class);
    chatMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unReadMsgClick(p0);
      }
    });
    // Comes from the navi_action_second id and gets no listener in this binding.
    target.titleMore = Utils.findRequiredView(source, R.id.navi_action_second, "field 'titleMore'");
    view = Utils.findRequiredView(source, R.id.at_msg, "field 'atMsgView' and method 'atMsgClick'");
    // findRequiredView already returns a View, so the field takes it directly with no castView
    // type check.
    target.atMsgView = view;
    atMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.atMsgClick();
      }
    });
    target.atUser = Utils.findRequiredViewAsType(source, R.id.at_user, "field 'atUser'", TextView.class);
    target.sendGoodsLayut = Utils.findRequiredView(source, R.id.send_goods_layout, "field 'sendGoodsLayut'");
    view = Utils.findRequiredView(source, R.id.send_goods, "field 'sendGoodsV' and method 'sendGoods'");
    target.sendGoodsV = Utils.castView(view, R.id.send_goods, "field 'sendGoodsV'", TextView.class);
    sendGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendGoods(p0);
      }
    });
    target.remarkNameV = Utils.findRequiredViewAsType(source, R.id.remark_name, "field 'remarkNameV'", TextView.class);
    target.safe_notice_layout = Utils.findRequiredView(source, R.id.safe_notice_layout, "field 'safe_notice_layout'");
    target.safeNoticeContent = Utils.findRequiredViewAsType(source, R.id.safe_notice_content, "field 'safeNoticeContent'", TextView.class);
    // Bound without a listener, unlike the announcement close button above.
    target.safeNoticeClose = Utils.findRequiredView(source, R.id.safe_notice_close, "field 'safeNoticeClose'");
    target.facePageV = Utils.findRequiredViewAsType(source, R.id.facepage, "field 'facePageV'", ViewPager.class);
    target.facetoolLayoutV = Utils.findRequiredViewAsType(source, R.id.face_tool_layout, "field 'facetoolLayoutV'", LinearLayout.class);
    // addface has no target field. The view is found only to attach toMyface, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.addface, "method 'toMyface'");
    addfaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyface(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatView target = this.target;
    // Reached on a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are nulled first. The listeners are removed afterwards through the private
    // click-view fields, which this object still holds.
    target.chatBottomVoice = null;
    target.chatInputFrame = null;
    target.chatMore = null;
    target.chatBottomSend = null;
    target.chatMainRecyclerView = null;
    target.chatFace = null;
    target.chatBtnRecorder = null;
    target.chatBottomType = null;
    target.menuGv = null;
    target.gvLl = null;
    target.chatMainRefresh = null;
    target.activityChat = null;
    target.chatLlBottom = null;
    target.rootLayout = null;
    target.facelayout = null;
    target.groupAnnouncementClose = null;
    target.groupAnnouncementContent = null;
    target.groupAnnouncementLayout = null;
    target.chatMessageTv = null;
    target.chatMessage = null;
    target.titleMore = null;
    target.atMsgView = null;
    target.atUser = null;
    target.sendGoodsLayut = null;
    target.sendGoodsV = null;
    target.remarkNameV = null;
    target.safe_notice_layout = null;
    target.safeNoticeContent = null;
    target.safeNoticeClose = null;
    target.facePageV = null;
    target.facetoolLayoutV = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the captured target.
    chatBottomVoiceClickView.setOnClickListener(null);
    chatBottomVoiceClickView = null;
    chatMoreClickView.setOnClickListener(null);
    chatMoreClickView = null;
    chatBottomSendClickView.setOnClickListener(null);
    chatBottomSendClickView = null;
    chatFaceClickView.setOnClickListener(null);
    chatFaceClickView = null;
    chatBottomTypeClickView.setOnClickListener(null);
    chatBottomTypeClickView = null;
    ((AdapterView<?>) menuGvItemClickView).setOnItemClickListener(null);
    menuGvItemClickView = null;
    groupAnnouncementCloseClickView.setOnClickListener(null);
    groupAnnouncementCloseClickView = null;
    groupAnnouncementLayoutClickView.setOnClickListener(null);
    groupAnnouncementLayoutClickView = null;
    chatMessageClickView.setOnClickListener(null);
    chatMessageClickView = null;
    atMsgClickView.setOnClickListener(null);
    atMsgClickView = null;
    sendGoodsClickView.setOnClickListener(null);
    sendGoodsClickView = null;
    // addface is cleaned up only through this field, as the target never held a reference to it.
    addfaceClickView.setOnClickListener(null);
    addfaceClickView = null;
  }
}

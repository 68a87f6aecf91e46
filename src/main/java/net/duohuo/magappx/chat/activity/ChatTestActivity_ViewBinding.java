/*
 * Connects ChatTestActivity's three EditText fields and eight button handlers to views found under
 * a root view, then undoes all of it in unbind. The constructor looks up each view by resource id
 * and fails at once if one is missing. Each button's view is kept in a field so unbind can detach
 * its listener later. unbind may run only once, since it clears target and a second call throws.
 */
package net.duohuo.magappx.chat.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatTestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeat unbind is
   * detected.
   */
  private ChatTestActivity target;

  /**
   * Button views are held only so unbind can remove their listeners and drop the references.
   */
  private View loginView;
  private View sendView;
  private View logoutView;
  private View establishView;
  private View establishGroupView;
  private View deleteAllConversationView;
  private View conversationListView;
  private View reconnectView;

  /**
   * Searches the window's decor view, so every id is looked up across the whole activity layout.
   * The content view must already be set, or the required lookups fail.
   */
  public ChatTestActivity_ViewBinding(ChatTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatTestActivity_ViewBinding(final ChatTestActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when the id is absent or the
    // view is not an EditText.
    target.useridV = Utils.findRequiredViewAsType(source, R.id.userid, "field 'useridV'", EditText.class);
    target.tokenV = Utils.findRequiredViewAsType(source, R.id.token, "field 'tokenV'", EditText.class);
    target.touseridV = Utils.findRequiredViewAsType(source, R.id.touserid, "field 'touseridV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'onLogin'");
    loginView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one is handled,
    // then forwards the click to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout, "method 'onLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.extablish, "method 'onExtablish'");
    establishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExtablish();
      }
    });
    view = Utils.findRequiredView(source, R.id.extablish_group, "method 'extablishGroup'");
    establishGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.extablishGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all_conversation, "method 'OnDeleteAllConversation'");
    deleteAllConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnDeleteAllConversation();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_list, "method 'toConversationList'");
    conversationListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toConversationList();
      }
    });
    view = Utils.findRequiredView(source, R.id.reconnect, "method 'onReconnect'");
    reconnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReconnect();
      }
    });
  }

  @Override
  public void unbind() {
    // Read target into a local before nulling the field, so the activity's fields can still be
    // cleared below.
    ChatTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useridV = null;
    target.tokenV = null;
    target.touseridV = null;

    // Each listener holds the activity, so removing listeners stops views that outlive the
    // activity from keeping it reachable.
    loginView.setOnClickListener(null);
    loginView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    establishView.setOnClickListener(null);
    establishView = null;
    establishGroupView.setOnClickListener(null);
    establishGroupView = null;
    deleteAllConversationView.setOnClickListener(null);
    deleteAllConversationView = null;
    conversationListView.setOnClickListener(null);
    conversationListView = null;
    reconnectView.setOnClickListener(null);
    reconnectView = null;
  }
}

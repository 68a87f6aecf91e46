/*
 * Ties ChatBottomDialog's layout views to its fields and its onClick(View) handler, and releases
 * them in unbind. Seven views get click listeners, all forwarding to the same onClick, which tells
 * them apart by id; six fields are assigned, popLayout among them without a listener. Lookups go
 * through the given source view and throw IllegalStateException with the description string if an
 * id is missing or the view has the wrong type. The debouncing listeners share one enabled flag,
 * so a click blocks further clicks on any bound view until a runnable posted by that click runs.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatBottomDialog_ViewBinding implements Unbinder {
  private ChatBottomDialog target;

  private View panelHomepageView;

  private View panelClearMsgView;

  private View panelAddBlackView;

  private View panelCancelView;

  private View panelRemoveBlackView;

  private View recoverChatMsgView;

  private View panelReportView;

  /**
   * Uses the decor view as the root; ChatBottomDialog sets its content view in its own
   * constructor, so the views exist before binding runs.
   */
  public ChatBottomDialog_ViewBinding(ChatBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatBottomDialog_ViewBinding(final ChatBottomDialog target, View source) {
    this.target = target;

    View view;
    // Finding and casting are separate steps so the same view can be stored as a dialog field and
    // also kept here for removing its listener.
    view = Utils.findRequiredView(source, R.id.panel_homepage, "field 'panelHomepage' and method 'onClick'");
    target.panelHomepage = Utils.castView(view, R.id.panel_homepage, "field 'panelHomepage'", TextView.class);
    panelHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_clearMsg, "field 'panelClearMsg' and method 'onClick'");
    target.panelClearMsg = Utils.castView(view, R.id.panel_clearMsg, "field 'panelClearMsg'", TextView.class);
    panelClearMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_addBlack, "field 'panelAddBlack' and method 'onClick'");
    target.panelAddBlack = Utils.castView(view, R.id.panel_addBlack, "field 'panelAddBlack'", TextView.class);
    panelAddBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_cancel, "field 'panelCancel' and method 'onClick'");
    target.panelCancel = Utils.castView(view, R.id.panel_cancel, "field 'panelCancel'", TextView.class);
    panelCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.panel_removeBlack, "field 'panelRemoveBlack' and method 'onClick'");
    target.panelRemoveBlack = Utils.castView(view, R.id.panel_removeBlack, "field 'panelRemoveBlack'", TextView.class);
    panelRemoveBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recover_chat_msg and panel_report are bound for clicks only, with no field on the dialog;
    // showRecoverMsg looks the former up by id itself.
    view = Utils.findRequiredView(source, R.id.recover_chat_msg, "method 'onClick'");
    recoverChatMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_report, "method 'onClick'");
    panelReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatBottomDialog target = this.target;
    // Clearing target first makes any second call throw instead of nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelHomepage = null;
    target.panelClearMsg = null;
    target.panelAddBlack = null;
    target.panelCancel = null;
    target.popLayout = null;
    target.panelRemoveBlack = null;

    // Each stored view loses its listener, cutting the link from the view back to the dialog, and
    // the stored reference is then dropped.
    panelHomepageView.setOnClickListener(null);
    panelHomepageView = null;
    panelClearMsgView.setOnClickListener(null);
    panelClearMsgView = null;
    panelAddBlackView.setOnClickListener(null);
    panelAddBlackView = null;
    panelCancelView.setOnClickListener(null);
    panelCancelView = null;
    panelRemoveBlackView.setOnClickListener(null);
    panelRemoveBlackView = null;
    recoverChatMsgView.setOnClickListener(null);
    recoverChatMsgView = null;
    panelReportView.setOnClickListener(null);
    panelReportView = null;
  }
}

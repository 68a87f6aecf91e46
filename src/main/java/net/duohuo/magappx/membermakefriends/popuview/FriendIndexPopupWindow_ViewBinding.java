/*
 * Connects each clickable view of the share popup to its handler method and later disconnects it.
 * The constructor finds each required view in the inflated content, keeps a reference to it and
 * sets a debouncing click listener that calls the matching method on the target. Both the cancel
 * and top views lead to onCancel. unbind may run only once: it clears the target, removes every
 * listener and drops each view reference.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendIndexPopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private FriendIndexPopupWindow target;

  /**
   * One field per bound view, held only so that unbind can remove that view's listener.
   */
  private View view2131365346;

  private View view2131365315;

  private View view2131365316;

  private View view2131365309;

  private View view2131362072;

  private View view2131365507;

  @UiThread
  public FriendIndexPopupWindow_ViewBinding(final FriendIndexPopupWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source. The description string names the handler in that
    // error message.
    view = Utils.findRequiredView(source, R.id.share_card, "method 'onCard'");
    view2131365346 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_chat, "method 'onChat'");
    view2131365315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.word_of_command, "method 'onCommand'");
    view2131365316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommand();
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onReport'");
    view2131365309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    view2131362072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.top, "method 'onCancel'");
    view2131365507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131365346.setOnClickListener(null);
    view2131365346 = null;
    view2131365315.setOnClickListener(null);
    view2131365315 = null;
    view2131365316.setOnClickListener(null);
    view2131365316 = null;
    view2131365309.setOnClickListener(null);
    view2131365309 = null;
    view2131362072.setOnClickListener(null);
    view2131362072 = null;
    view2131365507.setOnClickListener(null);
    view2131365507 = null;
  }
}

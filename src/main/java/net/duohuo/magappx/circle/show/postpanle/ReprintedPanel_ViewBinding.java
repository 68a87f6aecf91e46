/*
 * Finds the panel's required views, stores them in its fields and wires them up. A text watcher
 * forwards each edit of the content box to onContentChange. Debounced click listeners call
 * onClearContent, add and cancelClick, passing the clicked view where the method takes one. unbind
 * clears the fields and detaches each listener, and throws if called twice.
 */
package net.duohuo.magappx.circle.show.postpanle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class ReprintedPanel_ViewBinding implements Unbinder {
  private ReprintedPanel target;

  private View view2131230832;

  private View view2131231453;

  private TextWatcher view2131231453TextWatcher;

  private View view2131231355;

  private View view2131231179;

  public ReprintedPanel_ViewBinding(final ReprintedPanel target, View source) {
    this.target = target;

    View view;
    // The content box gets both a field and a text watcher, so its view is kept for removing the
    // watcher later.
    view = Utils.findRequiredView(source, R.id.content, "field 'contentV' and method 'onContentChange'");
    target.contentV = Utils.castView(view, R.id.content, "field 'contentV'", EditText.class);
    view2131231453 = view;
    view2131231453TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs on every edit, including the one made by onClearContent, so the clear icon's state
        // follows the text.
        target.onContentChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231453TextWatcher);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.clear, "field 'clearV' and method 'onClearContent'");
    target.clearV = view;
    view2131231355 = view;
    // The debouncing listener drops rapid repeat clicks before passing the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearContent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'add'");
    view2131230832 = view;
    // Debouncing here keeps a quick double tap from sending two parse requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.cancle, "method 'cancelClick'");
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReprintedPanel target = this.target;
    // A second unbind throws, as target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentV = null;
    target.clearV = null;

    ((TextView) view2131231453).removeTextChangedListener(view2131231453TextWatcher);
    view2131231453TextWatcher = null;
    view2131231453 = null;
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
  }
}

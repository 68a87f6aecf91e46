/*
 * Finds each required view in the panel's layout, stores it in the panel's fields and wires its
 * listeners. A text watcher forwards each change of the search box to onTextChange, and debounced
 * click listeners call selectSelf and cancelClick. The views are also kept here so that unbind can
 * clear the fields and detach every listener it added.
 */
package net.duohuo.magappx.circle.show.postpanle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ChangeMagUserPanel_ViewBinding implements Unbinder {
  private ChangeMagUserPanel target;

  private View view2131233519;

  private TextWatcher view2131233519TextWatcher;

  private View view2131233442;

  private View view2131231176;

  public ChangeMagUserPanel_ViewBinding(final ChangeMagUserPanel target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view, naming the field in its message.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'searchV' and method 'onTextChange'");
    target.searchV = Utils.castView(view, R.id.short_search_edit, "field 'searchV'", EditText.class);
    view2131233519 = view;
    // Only onTextChanged forwards, so the panel hears every edit, including the one that empties
    // the box.
    view2131233519TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131233519TextWatcher);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.self_layout, "field 'selfLayoutV' and method 'selectSelf'");
    target.selfLayoutV = view;
    view2131233442 = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSelf();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMagUserPanel target = this.target;
    // A second unbind throws, as target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
    target.searchV = null;
    target.stub = null;
    target.selfLayoutV = null;
    target.headV = null;

    ((TextView) view2131233519).removeTextChangedListener(view2131233519TextWatcher);
    // The very watcher instance added in the constructor is removed first, so edits no longer
    // reach the panel.
    view2131233519TextWatcher = null;
    view2131233519 = null;
    view2131233442.setOnClickListener(null);
    view2131233442 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
  }
}

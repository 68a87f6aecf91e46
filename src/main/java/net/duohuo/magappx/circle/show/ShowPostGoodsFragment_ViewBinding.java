/*
 * Connects the views of ShowPostGoodsFragment's layout to its fields and routes edits in the
 * search box to the fragment's onTextChanged. The constructor looks up each required view in the
 * inflated root and fails if one is missing. unbind reverses this by clearing the fields and
 * detaching the watcher, so the fragment gets no further callbacks.
 */
package net.duohuo.magappx.circle.show;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowPostGoodsFragment_ViewBinding implements Unbinder {
  private ShowPostGoodsFragment target;

  /**
   * The search box and its watcher are kept here so unbind can remove exactly the listener that
   * was added.
   */
  private View view2131233593;

  private TextWatcher view2131233593TextWatcher;

  public ShowPostGoodsFragment_ViewBinding(final ShowPostGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.searchlayout = Utils.findRequiredView(source, R.id.searchlayout, "field 'searchlayout'");
    target.city_layout = Utils.findRequiredView(source, R.id.city_layout, "field 'city_layout'");
    view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'short_search_edit' and method 'onTextChanged'");
    target.short_search_edit = Utils.castView(view, R.id.short_search_edit, "field 'short_search_edit'", EditText.class);
    view2131233593 = view;
    // Only onTextChanged is forwarded, once for each change to the box's text.
    view2131233593TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131233593TextWatcher);
    target.horizontal = Utils.findRequiredView(source, R.id.horizontal, "field 'horizontal'");
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
  }

  @Override
  public void unbind() {
    ShowPostGoodsFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchlayout = null;
    target.city_layout = null;
    target.short_search_edit = null;
    target.horizontal = null;
    target.listV = null;

    ((TextView) view2131233593).removeTextChangedListener(view2131233593TextWatcher);
    view2131233593TextWatcher = null;
    view2131233593 = null;
  }
}

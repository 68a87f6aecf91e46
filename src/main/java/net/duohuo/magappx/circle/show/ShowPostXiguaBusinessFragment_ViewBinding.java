/*
 * Connects the views of ShowPostXiguaBusinessFragment's layout to its fields, routes edits in the
 * search box to onTextChanged, and routes taps on the city area to toShowGoodsCity. The
 * constructor looks up each required view and fails if one is missing. unbind clears the fields
 * and detaches both the text watcher and the click listener, so no callback reaches the fragment
 * afterwards.
 */
package net.duohuo.magappx.circle.show;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowPostXiguaBusinessFragment_ViewBinding implements Unbinder {
  private ShowPostXiguaBusinessFragment target;

  /**
   * The search box and its watcher are kept so unbind can remove exactly this listener.
   */
  private View view2131233593;

  private TextWatcher view2131233593TextWatcher;

  /**
   * The city area is kept only so unbind can clear its click listener; it is not assigned to a
   * fragment field.
   */
  private View view2131231365;

  public ShowPostXiguaBusinessFragment_ViewBinding(final ShowPostXiguaBusinessFragment target,
      View source) {
    this.target = target;

    View view;
    target.searchlayout = Utils.findRequiredView(source, R.id.searchlayout, "field 'searchlayout'");
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    target.categorizelayout = Utils.findRequiredViewAsType(source, R.id.categorizelayout, "field 'categorizelayout'", ViewGroup.class);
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
    target.cityname = Utils.findRequiredViewAsType(source, R.id.cityname, "field 'cityname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_layout, "method 'toShowGoodsCity'");
    view2131231365 = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so a
    // quick double tap opens the city picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowGoodsCity();
      }
    });
  }

  @Override
  public void unbind() {
    ShowPostXiguaBusinessFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchlayout = null;
    target.listV = null;
    target.categorizelayout = null;
    target.short_search_edit = null;
    target.cityname = null;

    ((TextView) view2131233593).removeTextChangedListener(view2131233593TextWatcher);
    view2131233593TextWatcher = null;
    view2131233593 = null;

    // Removing the click listener keeps the view from holding on to this binding and its fragment.
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
  }
}

/*
 * Binds the index search activity on top of the web-activity binding. It stores the cancel button,
 * list, edit box, clear button and web view in the activity's fields. It also sends clicks on
 * cancel, clear and the search button, as well as every text change, to the activity. unbind
 * removes all of these listeners and nulls the fields, then lets the parent binding clear its own
 * part; a second call throws.
 */
package net.duohuo.magappx.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.web.BaseWebActivity_ViewBinding;

public class IndexSearchActivity_ViewBinding extends BaseWebActivity_ViewBinding {
  private IndexSearchActivity target;
  private View viewshort_search_cancel;
  private View viewshort_search_edit;
  private TextWatcher viewshort_search_editTextWatcher;
  private View viewsearch_clear;
  private View viewbtn_search_click;

  public IndexSearchActivity_ViewBinding(final IndexSearchActivity target, View source) {
    // The parent binding receives only the context taken from the source view, not the view
    // itself.
    super(target, source.getContext());
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.short_search_cancel, "field 'shortSearchCancel' and method 'cancel'");
    target.shortSearchCancel = Utils.castView(view, R.id.short_search_cancel, "field 'shortSearchCancel'", TextView.class);
    viewshort_search_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'shortSearchEdit' and method 'onTextChanged'");
    target.shortSearchEdit = Utils.castView(view, R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
    viewshort_search_edit = view;
    // Only onTextChanged forwards anything, and it calls the activity with no arguments on every
    // edit. The watcher is kept in a field because removeTextChangedListener needs the same
    // instance.
    viewshort_search_editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewshort_search_editTextWatcher);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    viewsearch_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The web view id is taken from the com.umeng R class rather than the app's own R.
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", MagBizWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_search_click, "method 'onSearch'");
    viewbtn_search_click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails the check above and throws.
    this.target = null;

    target.shortSearchCancel = null;
    target.listView = null;
    target.shortSearchEdit = null;
    target.searchClearV = null;
    target.webView = null;
    // Each stored view loses its listener before its reference is dropped, and the edit box loses
    // its watcher in the same way.
    viewshort_search_cancel.setOnClickListener(null);
    viewshort_search_cancel = null;
    ((TextView) viewshort_search_edit).removeTextChangedListener(viewshort_search_editTextWatcher);
    viewshort_search_editTextWatcher = null;
    viewshort_search_edit = null;
    viewsearch_clear.setOnClickListener(null);
    viewsearch_clear = null;
    viewbtn_search_click.setOnClickListener(null);
    viewbtn_search_click = null;
    // The parent's unbind runs last, after this class's own references have been cleared.
    super.unbind();
  }
}

/*
 * Binds the topic search screen's views to its activity and routes their events to it. It looks up
 * the search edit box, the cancel button, the web view, the clear button and the back icon in the
 * given root view, stores them in the activity's fields, and forwards text changes and clicks to
 * the activity's methods. The base binding is built first from the root view's context. unbind
 * clears the activity's fields, detaches every listener and then releases the base binding, and it
 * may run only once.
 */
package net.duohuo.magappx.circle.show;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.web.BaseWebActivity_ViewBinding;

public class TopicSearchActivity_ViewBinding extends BaseWebActivity_ViewBinding {
  private TopicSearchActivity target;

  private View shortSearchEditView;
  /**
   * Kept so unbind can remove this exact watcher instance, since removal needs the same object
   * that was added.
   */
  private TextWatcher shortSearchEditTextWatcher;
  private View shortSearchCancelView;
  private View searchClearView;
  private View iconNaviBackView;

  public TopicSearchActivity_ViewBinding(TopicSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TopicSearchActivity_ViewBinding(final TopicSearchActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    View view;
    // findRequiredView fails, quoting this description, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'shortSearchEdit' and method 'onTextChanged'");
    target.shortSearchEdit = Utils.castView(view, R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
    shortSearchEditView = view;
    // Only onTextChanged is forwarded, with no arguments, so the activity must read the current
    // text itself.
    shortSearchEditTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(shortSearchEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.short_search_cancel, "field 'shortSearchCancel' and method 'onSearch'");
    target.shortSearchCancel = Utils.castView(view, R.id.short_search_cancel, "field 'shortSearchCancel'", TextView.class);
    shortSearchCancelView = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", MagBizWebView.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The back icon is not stored on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancel'");
    iconNaviBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicSearchActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortSearchEdit = null;
    target.shortSearchCancel = null;
    target.webView = null;
    target.searchClearV = null;

    ((TextView) shortSearchEditView).removeTextChangedListener(shortSearchEditTextWatcher);
    shortSearchEditTextWatcher = null;
    shortSearchEditView = null;
    shortSearchCancelView.setOnClickListener(null);
    shortSearchCancelView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    iconNaviBackView.setOnClickListener(null);
    iconNaviBackView = null;

    // The base binding is released last, after this class's own listeners.
    super.unbind();
  }
}

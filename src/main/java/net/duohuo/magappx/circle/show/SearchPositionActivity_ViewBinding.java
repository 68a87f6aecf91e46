/*
 * Binds a SearchPositionActivity's views and handlers from a source view, then undoes that binding
 * in unbind. The constructor fills the list, text-field and clear-button fields on the activity.
 * It forwards text changes to onTextChanged and routes clicks on the clear, back and search views
 * to onClear, cancelClick and searchClick. Each view that gets a listener is kept in a field of
 * this object, so unbind can detach exactly the listener it added. unbind may run only once on a
 * given binding; a second call throws.
 */
package net.duohuo.magappx.circle.show;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class SearchPositionActivity_ViewBinding implements Unbinder {
  private SearchPositionActivity target;

  private View view7f0903b0;

  private View view7f0902cd;

  private View view7f0901ef;

  private View view7f0901a9;

  private TextWatcher view7f0901a9TextWatcher;

  /**
   * Uses the activity's decor view as the lookup root, so any view in the window's layout can be
   * found.
   */
  public SearchPositionActivity_ViewBinding(SearchPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchPositionActivity_ViewBinding(final SearchPositionActivity target, View source) {
    this.target = target;

    View view;
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    // This lookup uses the content id from the core library's R, not the app's R. The one view
    // both backs contentV and carries the text watcher.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'onTextChanged'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
    view7f0901a9 = view;
    // Only onTextChanged forwards, so the activity is told of every edit. The instance is kept so
    // unbind can remove this exact watcher and no other.
    view7f0901a9TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0901a9TextWatcher);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    view7f0903b0 = view;
    // Debouncing listeners ignore a rapid repeat click until the first one has been handled, so
    // onClear does not fire twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The back icon is bound only for its click. No activity field receives it.
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancelClick'");
    view7f0902cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'searchClick'");
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchPositionActivity target = this.target;
    // Clearing target before anything else makes any later unbind call fail fast here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that is being torn
    // down.
    target.listV = null;
    target.contentV = null;
    target.searchClearV = null;

    ((TextView) view7f0901a9).removeTextChangedListener(view7f0901a9TextWatcher);
    view7f0901a9TextWatcher = null;
    view7f0901a9 = null;
    // Removing the click listeners stops the views from holding anonymous handlers that still
    // reference the activity.
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f0902cd.setOnClickListener(null);
    view7f0902cd = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
  }
}

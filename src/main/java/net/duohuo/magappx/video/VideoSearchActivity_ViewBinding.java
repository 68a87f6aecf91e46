/*
 * Wires VideoSearchActivity's search field, clear button, title, list and empty-view stub to its
 * fields, and routes text changes and three click targets to its methods. The constructor finds
 * each view under the source view. It attaches a TextWatcher to the search field and debounced
 * click listeners to the other targets. It keeps those views and the watcher so unbind can detach
 * them. unbind may run once; it clears the activity's fields and removes every listener.
 */
package net.duohuo.magappx.video;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class VideoSearchActivity_ViewBinding implements Unbinder {
  private VideoSearchActivity target;

  private View view2131233519;

  /**
   * The same watcher instance must be passed to removeTextChangedListener in unbind, so it is
   * stored here. A new instance would not match the registered one.
   */
  private TextWatcher view2131233519TextWatcher;

  private View view2131233410;

  private View view2131232131;

  private View view2131233518;

  public VideoSearchActivity_ViewBinding(VideoSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoSearchActivity_ViewBinding(final VideoSearchActivity target, View source) {
    this.target = target;

    View view;
    target.shortSearchEdit = Utils.castView(view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'shortSearchEdit' and method 'onTextChanged'"), R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
    view2131233519 = view;
    // Only onTextChanged forwards to the activity, which then reads the text itself. The before
    // and after callbacks do nothing.
    view2131233519TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131233519TextWatcher);
    // The search field is also the clear button's reason to appear, since the watcher above
    // toggles this view's visibility through the activity.
    target.searchClearV = view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    view2131233410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClear and onSearch receive the clicked view, while cancel takes no argument.
        target.onClear(p0);
      }
    });
    target.reecommendTitleV = Utils.findRequiredViewAsType(source, R.id.reecommend_title, "field 'reecommendTitleV'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    // The stub is bound uninflated, and the activity inflates it during onCreate.
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    // The back and search buttons get listeners only, with no activity field.
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancel'");
    view2131232131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.short_search_cancel, "method 'onSearch'");
    view2131233518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoSearchActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortSearchEdit = null;
    target.searchClearV = null;
    target.reecommendTitleV = null;
    target.listView = null;
    target.stub = null;

    ((TextView) view2131233519).removeTextChangedListener(view2131233519TextWatcher);
    // The watcher reference is dropped only after removal, because the removal call needs it.
    view2131233519TextWatcher = null;
    view2131233519 = null;
    view2131233410.setOnClickListener(null);
    view2131233410 = null;
    view2131232131.setOnClickListener(null);
    view2131232131 = null;
    view2131233518.setOnClickListener(null);
    view2131233518 = null;
  }
}

/*
 * Binds SearchTopicActivity's views and handlers from a source view and releases them in unbind.
 * It fills six view fields and looks ids up in three R classes: the haodanku SDK's, the core
 * library's and the app's. Text changes in the content field call onTextChanged, a clear-button
 * click calls onClear, and a back click calls finish. The watched and clicked views are kept here
 * so unbind can detach the same listeners; a second unbind throws.
 */
package net.duohuo.magappx.circle.show;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

import net.duohuo.magappx.common.view.MagListView;

public class SearchTopicActivity_ViewBinding implements Unbinder {
  private SearchTopicActivity target;

  private View view7f0903b0;

  private View view7f0901a9;

  private TextWatcher view7f0901a9TextWatcher;

  private View view7f090188;

  public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
    // The decor view is the lookup root, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchTopicActivity_ViewBinding(final SearchTopicActivity target, View source) {
    this.target = target;

    View view;
    // coordinator and layout resolve through the SDK's R, matching the ids the activity's
    // @BindView annotations use.
    target.coordinatorV = Utils.findRequiredView(source, R.id.coordinator, "field 'coordinatorV'");
    target.listView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.listview, "field 'listView'", MagListView.class);
    target.loginIcon = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.login_icon, "field 'loginIcon'", ImageView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.search_clear, "field 'searchClear' and method 'onClear'");
    target.searchClear = view;
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The same view fills contentV and gets the text watcher, so every edit reaches onTextChanged,
    // which toggles the clear button and may reload the list.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'onTextChanged'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
    view7f0901a9 = view;
    // Only onTextChanged forwards. The watcher is kept in a field so unbind removes this exact
    // instance.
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
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    // navi_back is bound only for its click and goes straight to the activity's overridden finish.
    // No field stores this view on the activity.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.navi_back, "method 'finish'");
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    SearchTopicActivity target = this.target;
    // target is nulled before the views are released, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorV = null;
    target.listView = null;
    target.loginIcon = null;
    target.searchClear = null;
    target.contentV = null;
    target.layoutV = null;

    // Detaching the listeners stops the views from keeping the activity reachable through their
    // anonymous handlers.
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    ((TextView) view7f0901a9).removeTextChangedListener(view7f0901a9TextWatcher);
    view7f0901a9TextWatcher = null;
    view7f0901a9 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
  }
}

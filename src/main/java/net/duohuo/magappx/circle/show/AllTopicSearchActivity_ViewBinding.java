/*
 * Connects AllTopicSearchActivity's annotated fields and handlers to views found under a source
 * view. Each listener forwards to the matching activity method: clicks on search_clear, search and
 * icon_navi_back go to their handlers, and text changes in content go to onTextChanged. Every view
 * that gets a listener is also kept in a field, so unbind can detach exactly what was attached.
 * unbind works once; a second call throws IllegalStateException.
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

public class AllTopicSearchActivity_ViewBinding implements Unbinder {
  private AllTopicSearchActivity target;

  private View view7f092851;

  private TextWatcher view7f0906d5TextWatcher;

  private View view7f0906d5;

  private View view7f0906fa;

  private View view7f090fb8;

  public AllTopicSearchActivity_ViewBinding(AllTopicSearchActivity target) {
    // With no source given, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllTopicSearchActivity_ViewBinding(final AllTopicSearchActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    View view;
    // A required lookup fails when the id is absent. The description string names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    // Kept only so unbind can remove this view's click listener later.
    view7f092851 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // triggers one onClear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content, "field 'contentV' and method 'onTextChanged'");
    // The field gets the view cast to EditText, while the local reference stays a plain View for
    // the watcher below.
    target.contentV = Utils.castView(view, R.id.content, "field 'contentV'", EditText.class);
    view7f0906d5 = view;
    // Only onTextChanged is forwarded, and it passes no arguments, so the activity reads the
    // current text from contentV itself.
    view7f0906d5TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0906d5TextWatcher);
    view = Utils.findRequiredView(source, R.id.search, "method 'cacelClick'");
    view7f0906fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cacelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'backClick'");
    view7f090fb8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    AllTopicSearchActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.listView = null;
    target.searchClearV = null;
    target.contentV = null;

    view7f092851.setOnClickListener(null);
    view7f092851 = null;
    ((TextView) view7f0906d5).removeTextChangedListener(view7f0906d5TextWatcher);
    view7f0906d5TextWatcher = null;
    view7f0906d5 = null;
    view7f0906fa.setOnClickListener(null);
    view7f0906fa = null;
    view7f090fb8.setOnClickListener(null);
    view7f090fb8 = null;
  }
}

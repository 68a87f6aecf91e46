/*
 * Connects AllCircleActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each required view by id and stores it in the target. It forwards every
 * text change in the search box to onTextChanged and sends back-button clicks to finish. unbind
 * clears those fields, detaches both listeners and refuses to run twice.
 */
package net.duohuo.magappx.circle.circle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

import net.duohuo.magappx.common.view.MagListView;

public class AllCircleActivity_ViewBinding implements Unbinder {
  private AllCircleActivity target;

  /**
   * The search box, its watcher and the back button are kept so that unbind can remove exactly the
   * listeners added here.
   */
  private View view2131231453;

  private TextWatcher view2131231453TextWatcher;

  private View view2131232708;

  public AllCircleActivity_ViewBinding(AllCircleActivity target) {
    // The single-argument form searches the whole window starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllCircleActivity_ViewBinding(final AllCircleActivity target, View source) {
    this.target = target;

    View view;
    target.coordinatorV = Utils.findRequiredView(source, R.id.coordinator, "field 'coordinatorV'");
    target.listView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.listview, "field 'listView'", MagListView.class);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    // A required lookup throws, naming the field, when the id is missing from the layout.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'onTextChanged'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
    view2131231453 = view;
    view2131231453TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231453TextWatcher);
    target.stub = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.empty_box, "field 'stub'", ViewStub.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.navi_back, "method 'finish'");
    view2131232708 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so finish is not
    // triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    AllCircleActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorV = null;
    target.listView = null;
    target.layoutV = null;
    target.contentV = null;
    target.stub = null;

    ((TextView) view2131231453).removeTextChangedListener(view2131231453TextWatcher);
    view2131231453TextWatcher = null;
    view2131231453 = null;

    view2131232708.setOnClickListener(null);
    view2131232708 = null;
  }
}

/*
 * Wires `MemberListFragment` to its inflated layout. It copies required views and two colors into
 * the fragment's fields and attaches debounced click listeners that call the two tab handlers.
 * `unbind` reverses this once. It nulls the fragment's view fields and detaches the listeners, and
 * a second call throws.
 */
package net.duohuo.magappx.main.user.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class MemberListFragment_ViewBinding implements Unbinder {
  private MemberListFragment target;

  /**
   * Kept only so `unbind` can remove the click listener this constructor installs.
   */
  private View nearbyPeopleView;

  private View nearbyDynamicView;

  public MemberListFragment_ViewBinding(final MemberListFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw an `IllegalStateException` naming the field if the
    // layout lacks the id, so every id here must exist in the inflated layout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.newestRegister = Utils.findRequiredViewAsType(source, R.id.nearby_left, "field 'newestRegister'", TextView.class);
    target.lastActive = Utils.findRequiredViewAsType(source, R.id.nearby_right, "field 'lastActive'", TextView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    target.paddingViews = Utils.findRequiredView(source, R.id.padding_views, "field 'paddingViews'");
    target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeft'");
    target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRight'");
    view = Utils.findRequiredView(source, R.id.nearby_people, "method 'newestRegisterClick'");
    nearbyPeopleView = view;
    // A debounced listener ignores a quick repeat tap instead of starting a second adapter
    // rebuild.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newestRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_dynamic, "method 'lastActiveClick'");
    nearbyDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lastActiveClick();
      }
    });
    // Colors are resolved through the source view's context, so they follow that context's
    // resources and theme.
    Context context = source.getContext();
    target.grey_dark = ContextCompat.getColor(context, R.color.grey_dark);
    target.grey_shallow = ContextCompat.getColor(context, R.color.grey_shallow);
  }

  @Override
  public void unbind() {
    MemberListFragment target = this.target;
    // Clearing `target` first makes a second `unbind` fail fast rather than touch released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are cleared. The `int` colors and fields the fragment sets itself
    // (`adapter`, `viewStub`, `imageView`, `textView`) are left as they are.
    target.listView = null;
    target.newestRegister = null;
    target.lastActive = null;
    target.stub = null;
    target.paddingViews = null;
    target.listLineLeft = null;
    target.listLineRight = null;

    nearbyPeopleView.setOnClickListener(null);
    nearbyPeopleView = null;
    nearbyDynamicView.setOnClickListener(null);
    nearbyDynamicView = null;
  }
}

/*
 * Connects a NavibarView's fields to the child views of its layout and sends taps on the search
 * view to the view's searchClick method. The constructor looks up each view by id and fails if one
 * is missing, storing each view straight into the target's fields. unbind later clears those
 * fields and the click listener, and it may be called only once per binding.
 */
package net.duohuo.magappx.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class NavibarView_ViewBinding implements Unbinder {
  /**
   * The bound view, kept until unbind; null afterwards marks the binding as cleared.
   */
  private NavibarView target;

  /**
   * The binding's own reference to the search view, so that unbind can still detach its click
   * listener after the target's field has been nulled.
   */
  private View searchV;

  @UiThread
  public NavibarView_ViewBinding(NavibarView target) {
    // Uses the NavibarView itself as the root, for when it holds its layout's views as its own
    // children.
    this(target, target);
  }

  @UiThread
  public NavibarView_ViewBinding(final NavibarView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.leftBoxV = Utils.findRequiredViewAsType(source, R.id.left_box, "field 'leftBoxV'", RelativeLayout.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.slide_bar_user_head, "field 'headV'", FrescoImageView.class);
    target.leftlogoV = Utils.findRequiredViewAsType(source, R.id.left_logo, "field 'leftlogoV'", ImageView.class);
    target.naviTitleV = Utils.findRequiredViewAsType(source, R.id.navi_title_text, "field 'naviTitleV'", TextView.class);
    target.middleLogoV = Utils.findRequiredViewAsType(source, R.id.middle_logo, "field 'middleLogoV'", ImageView.class);
    // Looked up as a plain View because only its click behaviour is used; the description names
    // both the field and the method, so a failure message covers both.
    View searchView = Utils.findRequiredView(source, R.id.search, "field 'searchV' and method 'searchClick'");
    target.searchV = searchView;
    searchV = searchView;
    // The debouncing listener filters repeated clicks that arrive in quick succession, so a double
    // tap does not run searchClick twice.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.rightBoxV = Utils.findRequiredViewAsType(source, R.id.right_box, "field 'rightBoxV'", LinearLayout.class);
    target.middleBoxV = Utils.findRequiredViewAsType(source, R.id.middle_box, "field 'middleBoxV'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.navibar_magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    NavibarView target = this.target;
    // A second unbind throws instead of passing silently, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBoxV = null;
    target.headV = null;
    target.leftlogoV = null;
    target.naviTitleV = null;
    target.middleLogoV = null;
    target.searchV = null;
    target.rightBoxV = null;
    target.middleBoxV = null;
    target.magicIndicator = null;

    // Goes through the binding's own reference, because target.searchV is already null at this
    // point.
    searchV.setOnClickListener(null);
    searchV = null;
  }
}

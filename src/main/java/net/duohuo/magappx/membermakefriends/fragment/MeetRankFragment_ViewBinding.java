/*
 * Connects MeetRankFragment to its inflated view. The constructor looks up each view by id and
 * stores it in the matching fragment field, then attaches click listeners on the login,
 * change_style and visit views. Those listeners forward to onLoginClick, onChangeStyleClick and
 * visitClick. unbind clears the fields and listeners and may run only once; the three clicked
 * views are kept in fields so their listeners can be removed then.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeetRankFragment_ViewBinding implements Unbinder {
  private MeetRankFragment target;

  private View view7f080703;

  private View view7f0801ed;

  private View view7f080e14;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from source, naming the
   * quoted field or method in the message. The layout must therefore contain every id used here.
   */
  @UiThread
  public MeetRankFragment_ViewBinding(final MeetRankFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is saved in its own field.
    View view;
    target.navigatorBarV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'navigatorBarV'");
    target.loginBoxV = Utils.findRequiredView(source, R.id.login_box, "field 'loginBoxV'");
    target.visitBoxV = Utils.findRequiredView(source, R.id.visit_box, "field 'visitBoxV'");
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'pageView'", ViewPager.class);
    target.topBoxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topBoxV'", LinearLayout.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.observerV = Utils.findRequiredView(source, R.id.observer, "field 'observerV'");
    target.iconViewV = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconViewV'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClick'");
    view7f080703 = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_style, "method 'onChangeStyleClick'");
    view7f0801ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeStyleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.visit, "method 'visitClick'");
    view7f080e14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitClick();
      }
    });
  }

  /**
   * Undoes the constructor: nulls every view field on the fragment, then detaches and forgets the
   * three click views.
   */
  @Override
  public void unbind() {
    MeetRankFragment target = this.target;
    // target is nulled just below, so a second unbind fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigatorBarV = null;
    target.loginBoxV = null;
    target.visitBoxV = null;
    target.layoutV = null;
    target.magicIndicator = null;
    target.pageView = null;
    target.topBoxV = null;
    target.stickyNavLayout = null;
    target.observerV = null;
    target.iconViewV = null;
    target.textView = null;

    // Detaching the listeners drops their hold on the fragment, which each listener captured to
    // forward clicks.
    view7f080703.setOnClickListener(null);
    view7f080703 = null;
    view7f0801ed.setOnClickListener(null);
    view7f0801ed = null;
    view7f080e14.setOnClickListener(null);
    view7f080e14 = null;
  }
}

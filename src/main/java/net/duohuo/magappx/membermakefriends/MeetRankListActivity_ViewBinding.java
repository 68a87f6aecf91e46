/*
 * Connects MeetRankListActivity's view fields and two click handlers to views found in a layout
 * tree, and later disconnects them. The one-argument constructor searches the activity's window
 * decor view; the two-argument one looks up each id, casting where a type is given. Both clicks go
 * through debouncing listeners to visitClick and onChangeStyleClick. unbind clears every field and
 * listener and can run only once.
 */
package net.duohuo.magappx.membermakefriends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeetRankListActivity_ViewBinding implements Unbinder {
  private MeetRankListActivity target;

  private View visitView;

  private View changeStyleView;

  public MeetRankListActivity_ViewBinding(MeetRankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetRankListActivity_ViewBinding(final MeetRankListActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the tree, and the quoted text names the
    // field in that error.
    target.visitBoxV = Utils.findRequiredView(source, R.id.visit_box, "field 'visitBoxV'");
    target.layoutV = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "field 'layoutV'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'pageView'", ViewPager.class);
    target.topBoxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topBoxV'", LinearLayout.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.iconViewV = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconViewV'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'textView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.visit, "method 'visitClick'");
    visitView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visitClick();
      }
    });
    // The style toggle view is held in changeStyleView only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.change_style, "method 'onChangeStyleClick'");
    changeStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeStyleClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeetRankListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitBoxV = null;
    target.layoutV = null;
    target.magicIndicator = null;
    target.pageView = null;
    target.topBoxV = null;
    target.stickyNavLayout = null;
    target.iconViewV = null;
    target.textView = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbind.
    visitView.setOnClickListener(null);
    visitView = null;
    changeStyleView.setOnClickListener(null);
    changeStyleView = null;
  }
}

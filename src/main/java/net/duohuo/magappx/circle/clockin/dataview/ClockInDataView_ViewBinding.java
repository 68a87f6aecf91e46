/*
 * Connects ClockInDataView's annotated fields and its click handler to views inside a given root
 * view. The constructor looks up each required view by id and assigns it to the matching target
 * field. Six of those views also get a DebouncingOnClickListener that forwards to
 * target.onCommonClick. They are kept in fields of this class so unbind can detach the listeners.
 * unbind nulls every target field, removes every listener, and may run only once per binding.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ClockInDataView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here marks the binding as already
   * cleared.
   */
  private ClockInDataView target;

  /**
   * Views that received a click listener. They are kept only so unbind can remove the listener
   * again.
   */
  private View layoutShowListView;
  private View btnClockinView;
  private View addView;
  private View btnClockinedView;
  private View isLoginView;
  private View remindLayoutView;

  /**
   * Every lookup goes through a findRequired helper. A layout missing one of these ids therefore
   * fails during binding instead of leaving a null field, and the description string names that
   * field in the error.
   */
  public ClockInDataView_ViewBinding(final ClockInDataView target, View source) {
    this.target = target;

    View view;
    target.layoutClockinTopics = Utils.findRequiredViewAsType(source, R.id.layout_clockin_topics, "field 'layoutClockinTopics'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'icon'", FrescoImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    // For each clickable view, the view is fetched once, cast into the field, and then given the
    // listener. The field and the listener therefore belong to the same view object.
    view = Utils.findRequiredView(source, R.id.layout_show_list, "field 'layoutShowList' and method 'onCommonClick'");
    target.layoutShowList = Utils.castView(view, R.id.layout_show_list, "field 'layoutShowList'", LinearLayout.class);
    layoutShowListView = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled.
    // Every other tap is passed to onCommonClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clockin, "field 'btnClockin' and method 'onCommonClick'");
    target.btnClockin = Utils.castView(view, R.id.btn_clockin, "field 'btnClockin'", RelativeLayout.class);
    btnClockinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommonClick(clicked);
      }
    });
    target.clockinTopImg = Utils.findRequiredViewAsType(source, R.id.clockin_top_img, "field 'clockinTopImg'", FrescoImageView.class);
    // The add button's id comes from net.duohuo.core.R, the same R that onCommonClick uses for its
    // add case.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.add, "field 'add' and method 'onCommonClick'");
    target.add = Utils.castView(view, net.duohuo.core.R.id.add, "field 'add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clockined, "field 'btnClockined' and method 'onCommonClick'");
    target.btnClockined = Utils.castView(view, R.id.btn_clockined, "field 'btnClockined'", RelativeLayout.class);
    btnClockinedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommonClick(clicked);
      }
    });
    target.layoutRankList = Utils.findRequiredViewAsType(source, R.id.layout_rankList, "field 'layoutRankList'", LinearLayout.class);
    target.clockName = Utils.findRequiredViewAsType(source, R.id.clock_name, "field 'clockName'", TextView.class);
    target.clockTime = Utils.findRequiredViewAsType(source, R.id.clock_time, "field 'clockTime'", TextView.class);
    target.clockInDes = Utils.findRequiredViewAsType(source, R.id.clockIn_des, "field 'clockInDes'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.isLogin, "field 'isLogin' and method 'onCommonClick'");
    target.isLogin = Utils.castView(view, R.id.isLogin, "field 'isLogin'", TextView.class);
    isLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommonClick(clicked);
      }
    });
    target.remindImg = Utils.findRequiredViewAsType(source, R.id.remind_img, "field 'remindImg'", ImageView.class);
    target.remindText = Utils.findRequiredViewAsType(source, R.id.remind_text, "field 'remindText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remind_layout, "field 'remindLayout' and method 'onCommonClick'");
    target.remindLayout = Utils.castView(view, R.id.remind_layout, "field 'remindLayout'", LinearLayout.class);
    remindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommonClick(clicked);
      }
    });
    target.rank1 = Utils.findRequiredViewAsType(source, R.id.rank1, "field 'rank1'", ImageView.class);
    target.rank2 = Utils.findRequiredViewAsType(source, R.id.rank2, "field 'rank2'", ImageView.class);
    target.rank3 = Utils.findRequiredViewAsType(source, R.id.rank3, "field 'rank3'", ImageView.class);
    target.rank4 = Utils.findRequiredViewAsType(source, R.id.rank4, "field 'rank4'", ImageView.class);
    target.rank5 = Utils.findRequiredViewAsType(source, R.id.rank5, "field 'rank5'", ImageView.class);
    target.rank6 = Utils.findRequiredViewAsType(source, R.id.rank6, "field 'rank6'", ImageView.class);
    // The six avatar views form one array in order, user_head1 through user_head6, which is the
    // order bindView fills from the rank list. arrayFilteringNull drops any null entries.
    target.userHeads = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.user_head1, "field 'userHeads'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_head2, "field 'userHeads'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_head3, "field 'userHeads'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_head4, "field 'userHeads'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_head5, "field 'userHeads'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_head6, "field 'userHeads'", FrescoImageView.class));
  }

  /**
   * A second call throws IllegalStateException, because the first call sets target to null before
   * clearing anything.
   */
  @Override
  public void unbind() {
    ClockInDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the target no longer holds references to the views.
    target.layoutClockinTopics = null;
    target.icon = null;
    target.tvRank = null;
    target.layoutShowList = null;
    target.btnClockin = null;
    target.clockinTopImg = null;
    target.add = null;
    target.btnClockined = null;
    target.layoutRankList = null;
    target.clockName = null;
    target.clockTime = null;
    target.clockInDes = null;
    target.username = null;
    target.isLogin = null;
    target.remindImg = null;
    target.remindText = null;
    target.remindLayout = null;
    target.rank1 = null;
    target.rank2 = null;
    target.rank3 = null;
    target.rank4 = null;
    target.rank5 = null;
    target.rank6 = null;
    target.userHeads = null;

    // Listeners are removed from the saved views, so taps after unbind no longer reach
    // onCommonClick.
    layoutShowListView.setOnClickListener(null);
    layoutShowListView = null;
    btnClockinView.setOnClickListener(null);
    btnClockinView = null;
    addView.setOnClickListener(null);
    addView = null;
    btnClockinedView.setOnClickListener(null);
    btnClockinedView = null;
    isLoginView.setOnClickListener(null);
    isLoginView = null;
    remindLayoutView.setOnClickListener(null);
    remindLayoutView = null;
  }
}

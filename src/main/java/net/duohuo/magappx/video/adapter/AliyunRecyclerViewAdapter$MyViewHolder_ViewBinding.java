/*
 * Wires a MyViewHolder to its item view through ButterKnife. The constructor looks up every view
 * by id and fills three holder fields. It also attaches debounced click listeners: one view calls
 * onClickTopicAssist, three call giftBoxClick, and two call praiseClick with the tapped view. Each
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * clears the holder fields, drops those views and marks the binding as cleared, so it must be
 * called only once per construction.
 */
package net.duohuo.magappx.video.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AliyunRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null and then treats null as meaning the bindings are
   * already cleared.
   */
  private AliyunRecyclerViewAdapter.MyViewHolder target;

  private View view7f080650;

  private View view7f0804ae;

  private View view7f0806dc;

  private View view7f080635;

  private View view7f080644;

  private View view7f080d05;

  public AliyunRecyclerViewAdapter$MyViewHolder_ViewBinding(AliyunRecyclerViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists or if it is not a ViewGroup;
    // the quoted text names the field in that error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ViewGroup.class);
    target.blankForStatusV = Utils.findRequiredView(source, R.id.blank_for_statue, "field 'blankForStatusV'");
    // This one view is both stored in ivTopicAssistV and wired to a method, so it is looked up
    // once and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_topic_assist, "field 'ivTopicAssistV' and method 'onClickTopicAssist'");
    target.ivTopicAssistV = Utils.castView(view, R.id.iv_topic_assist, "field 'ivTopicAssistV'", ImageView.class);
    view7f080650 = view;
    // DebouncingOnClickListener drops taps that arrive right after another one, so rapid taps
    // trigger the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTopicAssist();
      }
    });
    // The gift count, the gift box and the gift icon all call the same giftBoxClick, so tapping
    // any of the three does the same thing.
    view = Utils.findRequiredView(source, R.id.gift_user_num, "method 'giftBoxClick'");
    view7f0804ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_box, "method 'giftBoxClick'");
    view7f0806dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_icon, "method 'giftBoxClick'");
    view7f080635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    // Unlike the other handlers, praiseClick receives p0, the tapped view, which is either the
    // praise icon or the praise count.
    view = Utils.findRequiredView(source, R.id.iv_praise, "method 'praiseClick'");
    view7f080644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise_count, "method 'praiseClick'");
    view7f080d05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AliyunRecyclerViewAdapter.MyViewHolder target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.blankForStatusV = null;
    target.ivTopicAssistV = null;

    // Removing each listener drops the anonymous listener that refers to the holder, and nulling
    // the field releases the view itself.
    view7f080650.setOnClickListener(null);
    view7f080650 = null;
    view7f0804ae.setOnClickListener(null);
    view7f0804ae = null;
    view7f0806dc.setOnClickListener(null);
    view7f0806dc = null;
    view7f080635.setOnClickListener(null);
    view7f080635 = null;
    view7f080644.setOnClickListener(null);
    view7f080644 = null;
    view7f080d05.setOnClickListener(null);
    view7f080d05 = null;
  }
}

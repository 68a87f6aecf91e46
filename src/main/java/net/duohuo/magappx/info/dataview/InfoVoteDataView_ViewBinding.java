/*
 * Binds InfoVoteDataView's fields and its click handler with ButterKnife. The constructor finds
 * each required view by id, assigns it to the target, and wires the vote box to infoItemClick.
 * unbind clears the fields, removes the listener and drops the target, so a second unbind throws.
 */
package net.duohuo.magappx.info.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class InfoVoteDataView_ViewBinding implements Unbinder {
  private InfoVoteDataView target;

  /**
   * Keeps the clicked box so that unbind can detach its listener; the field name is taken from the
   * view's resource id.
   */
  private View view7f0805da;

  public InfoVoteDataView_ViewBinding(final InfoVoteDataView target, View source) {
    this.target = target;

    target.tag2V = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2V'", FrescoImageView.class);
    target.time2V = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2V'", TextView.class);
    target.click2V = Utils.findRequiredViewAsType(source, R.id.click2, "field 'click2V'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.info_vote_pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.info_vote_title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.info_vote_des, "field 'desV'", TextView.class);
    target.infoVoteTimeV = Utils.findRequiredViewAsType(source, R.id.info_vote_time, "field 'infoVoteTimeV'", TextView.class);
    target.lockVoteDetailV = Utils.findRequiredView(source, R.id.lock_vote_detail, "field 'lockVoteDetailV'");
    target.infoLayoutV = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayoutV'");
    view7f0805da = Utils.findRequiredView(source, R.id.info_vote_box, "method 'infoItemClick'");
    // DebouncingOnClickListener ignores further clicks until the current click has been handled,
    // which stops a double tap from running infoItemClick twice.
    view7f0805da.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.infoItemClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InfoVoteDataView target = this.target;
    // Fails fast when bindings were already cleared, because the target reference is nulled on the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag2V = null;
    target.time2V = null;
    target.click2V = null;
    target.picV = null;
    target.titleV = null;
    target.desV = null;
    target.infoVoteTimeV = null;
    target.lockVoteDetailV = null;
    target.infoLayoutV = null;

    // The listener is removed before the reference is dropped, so the box no longer calls into the
    // unbound target.
    view7f0805da.setOnClickListener(null);
    view7f0805da = null;
  }
}

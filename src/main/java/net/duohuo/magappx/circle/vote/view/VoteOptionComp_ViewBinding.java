/*
 * Connects a VoteOptionComp to its inflated layout. It looks up the five required views by id and
 * assigns them to the target's fields. Clicks on delete and select go through debouncing listeners
 * to onDelete and onSelectPic, and unbind reverses all of this once.
 */
package net.duohuo.magappx.circle.vote.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VoteOptionComp_ViewBinding implements Unbinder {
  private VoteOptionComp target;

  private View view2131231581;

  private View view2131233436;

  public VoteOptionComp_ViewBinding(final VoteOptionComp target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from source, naming the field in its
    // message.
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDelete'");
    target.delete = view;
    // The clickable views are also kept here so that unbind can detach their listeners after the
    // target's fields are cleared.
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "field 'selectV' and method 'onSelectPic'");
    target.selectV = view;
    view2131233436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPic(p0);
      }
    });
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.loadingV = Utils.findRequiredView(source, R.id.loading, "field 'loadingV'");
  }

  @Override
  public void unbind() {
    VoteOptionComp target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.desV = null;
    target.delete = null;
    target.selectV = null;
    target.picV = null;
    target.loadingV = null;

    view2131231581.setOnClickListener(null);
    view2131231581 = null;
    view2131233436.setOnClickListener(null);
    view2131233436 = null;

    this.target = null;
  }
}

/*
 * Connects an OutSideLinkDataView to its layout. The constructor looks up every annotated view in
 * source by id, stores each one in the target's field and registers the click handler for
 * outsideLinkBox. unbind reverses this once, clearing the fields and the listener so that neither
 * side keeps the other referenced.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class OutSideLinkDataView_ViewBinding implements Unbinder {
  private OutSideLinkDataView target;

  /**
   * Kept apart from target.outsideLinkBox so that unbind can remove the listener after the
   * target's fields are cleared.
   */
  private View outsideLinkBoxView;

  public OutSideLinkDataView_ViewBinding(OutSideLinkDataView target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is not in source.
    // A layout missing any of these views therefore fails here rather than later in bindView.
    target.fileTotalGroup = Utils.findRequiredView(source, R.id.file_total_group, "field 'fileTotalGroup'");
    target.iconFileV = Utils.findRequiredViewAsType(source, R.id.icon_file, "field 'iconFileV'", FrescoImageView.class);
    target.iconPlayV = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlayV'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.locLinkLayout = Utils.findRequiredView(source, R.id.loc_link_layout, "field 'locLinkLayout'");
    View view;
    // One lookup serves both the outsideLinkBox field and the onClickItem handler, which is why
    // the error message names both.
    view = Utils.findRequiredView(source, R.id.outside_link_box, "field 'outsideLinkBox' and method 'onClickItem'");
    target.outsideLinkBox = view;
    outsideLinkBoxView = view;
    // The debouncing listener drops clicks that arrive before it has been re-enabled on the main
    // thread, so a quick double tap calls onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickItem();
      }
    });
    target.loc_link_name = Utils.findRequiredViewAsType(source, R.id.loc_link_name, "field 'loc_link_name'", TextView.class);
    target.loc_link_author = Utils.findRequiredViewAsType(source, R.id.loc_link_author, "field 'loc_link_author'", TextView.class);
    target.loc_link_tips = Utils.findRequiredViewAsType(source, R.id.loc_link_tips, "field 'loc_link_tips'", TextView.class);
    target.loc_link_type = Utils.findRequiredViewAsType(source, R.id.loc_link_type, "field 'loc_link_type'", TextView.class);
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.joblayout = Utils.findRequiredView(source, R.id.joblayout, "field 'joblayout'");
    target.jobtitleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'jobtitleV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.jobtime, "field 'timeV'", TextView.class);
    target.moneyV = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyV'", TextView.class);
    target.unitV = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unitV'", TextView.class);
  }

  @Override
  public void unbind() {
    OutSideLinkDataView target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileTotalGroup = null;
    target.iconFileV = null;
    target.iconPlayV = null;
    target.tvName = null;
    target.tvDes = null;
    target.locLinkLayout = null;
    target.outsideLinkBox = null;
    target.loc_link_name = null;
    target.loc_link_author = null;
    target.loc_link_tips = null;
    target.loc_link_type = null;
    target.iconV = null;
    target.joblayout = null;
    target.jobtitleV = null;
    target.timeV = null;
    target.moneyV = null;
    target.unitV = null;

    // Removing the listener drops the reference from the view back to target that the anonymous
    // listener holds.
    outsideLinkBoxView.setOnClickListener(null);
    outsideLinkBoxView = null;
  }
}

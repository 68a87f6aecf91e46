/*
 * Connects a RankListDataView to its layout: the avatar and head tag images, the content and rank
 * number texts, the rank image and the outer container are found by id under the given root view
 * and written into the view's fields, then cleared by unbind.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RankListDataView_ViewBinding implements Unbinder {
  private RankListDataView target;

  public RankListDataView_ViewBinding(RankListDataView target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the layout must contain
    // all six.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rankNum, "field 'tvRankNum'", TextView.class);
    target.imgRank = Utils.findRequiredViewAsType(source, R.id.img_rank, "field 'imgRank'", ImageView.class);
    target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RankListDataView target = this.target;
    // Clearing target first makes any later unbind call fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.headTag = null;
    target.tvContent = null;
    target.tvRankNum = null;
    target.imgRank = null;
    target.reParent = null;
  }
}

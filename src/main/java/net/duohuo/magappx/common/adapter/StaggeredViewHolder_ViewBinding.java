/*
 * Connects StaggeredViewHolder's view fields to children of its item view by resource id, and
 * releases them again through ButterKnife's Unbinder. The constructor fills every field at once,
 * and unbind nulls the same fields in the same order.
 */
package net.duohuo.magappx.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class StaggeredViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, and null afterwards marks the bindings as cleared.
   */
  private StaggeredViewHolder target;

  /**
   * Each required lookup fails with an exception if the layout lacks the id. The AsType form also
   * checks that the found view is of the field's class.
   */
  public StaggeredViewHolder_ViewBinding(StaggeredViewHolder target, View source) {
    this.target = target;

    target.contentBoxV = Utils.findRequiredViewAsType(source, R.id.content_box, "field 'contentBoxV'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    // Plain View fields need no cast, so they use the untyped lookup.
    target.paddingViewV = Utils.findRequiredView(source, R.id.padding_view, "field 'paddingViewV'");
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.ivArticleV = Utils.findRequiredView(source, R.id.iv_article, "field 'ivArticleV'");
    target.playV = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'playV'", ImageView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", ImageView.class);
    target.applaudV = Utils.findRequiredViewAsType(source, R.id.applaud_layout, "field 'applaudV'", LinearLayout.class);
    target.applaudIconV = Utils.findRequiredViewAsType(source, R.id.applaud_icon, "field 'applaudIconV'", ImageView.class);
    target.headTagV = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTagV'", FrescoImageView.class);
    target.contentLayoutV = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayoutV'");
    target.articleGroup = Utils.findRequiredView(source, R.id.article_group, "field 'articleGroup'");
    target.coverV = Utils.findRequiredView(source, R.id.cover, "field 'coverV'");
  }

  /**
   * Unbinding twice is an error, not a no-op.
   */
  @Override
  public void unbind() {
    StaggeredViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a second call hits the check
    // above.
    this.target = null;

    // Nulling the fields releases the views, so the holder must not be bound after this.
    target.contentBoxV = null;
    target.picV = null;
    target.titleV = null;
    target.paddingViewV = null;
    target.desV = null;
    target.ivArticleV = null;
    target.playV = null;
    target.contentV = null;
    target.headV = null;
    target.nameV = null;
    target.clickV = null;
    target.layoutV = null;
    target.numV = null;
    target.applaudV = null;
    target.applaudIconV = null;
    target.headTagV = null;
    target.contentLayoutV = null;
    target.articleGroup = null;
    target.coverV = null;
  }
}

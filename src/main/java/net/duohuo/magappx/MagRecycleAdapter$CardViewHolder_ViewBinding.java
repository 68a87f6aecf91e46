/*
 * Binds the views of one card row to the CardViewHolder fields and clears them again. The
 * constructor looks up each view by id in the given row view and stores it in the matching holder
 * field, and unbind sets each of those fields back to null. The binding keeps the holder so unbind
 * knows what to clear, and unbind may run only once.
 */
package net.duohuo.magappx;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MagRecycleAdapter$CardViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private MagRecycleAdapter.CardViewHolder target;

  /**
   * Each lookup throws an exception naming the field when the id is missing from source. The typed
   * lookups also throw when the view has a different class. The card layout must therefore contain
   * all eighteen ids.
   */
  public MagRecycleAdapter$CardViewHolder_ViewBinding(MagRecycleAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    target.contentBoxV = Utils.findRequiredViewAsType(source, R.id.content_box, "field 'contentBoxV'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.playV = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'playV'", ImageView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
    // layoutV, contentLayoutV, articleGroup, paddingViewV and ivArticleV are fetched as plain
    // View, with no type check.
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", ImageView.class);
    target.applaudV = Utils.findRequiredViewAsType(source, R.id.applaud_layout, "field 'applaudV'", LinearLayout.class);
    target.applaudIconV = Utils.findRequiredViewAsType(source, R.id.applaud_icon, "field 'applaudIconV'", ImageView.class);
    target.headTagV = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTagV'", FrescoImageView.class);
    target.contentLayoutV = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayoutV'");
    target.articleGroup = Utils.findRequiredView(source, R.id.article_group, "field 'articleGroup'");
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.paddingViewV = Utils.findRequiredView(source, R.id.padding_view, "field 'paddingViewV'");
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.ivArticleV = Utils.findRequiredView(source, R.id.iv_article, "field 'ivArticleV'");
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before nulling the views. A second unbind
    // call then hits the null check and throws instead of clearing again.
    MagRecycleAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentBoxV = null;
    target.picV = null;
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
    target.titleV = null;
    target.paddingViewV = null;
    target.desV = null;
    target.ivArticleV = null;
  }
}

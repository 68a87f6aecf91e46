/*
 * Binds six views of one LongContentAdapter.LongContentStoryViewHolder item and nulls them on
 * unbind. paragraphV, closeV, itemV and toastV stay plain Views, while contentV and countV are
 * checked as TextViews.
 */
package net.duohuo.magappx.circle.show.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LongContentAdapter$LongContentStoryViewHolder_ViewBinding implements Unbinder {
  private LongContentAdapter.LongContentStoryViewHolder target;

  public LongContentAdapter$LongContentStoryViewHolder_ViewBinding(LongContentAdapter.LongContentStoryViewHolder target, View source) {
    this.target = target;

    target.paragraphV = Utils.findRequiredView(source, R.id.paragraph, "field 'paragraphV'");
    target.closeV = Utils.findRequiredView(source, R.id.close, "field 'closeV'");
    target.itemV = Utils.findRequiredView(source, R.id.item, "field 'itemV'");
    // contentV is looked up with the content id from the net.duohuo.core R class, not from this
    // app's R.
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.countV = Utils.findRequiredViewAsType(source, R.id.count, "field 'countV'", TextView.class);
    target.toastV = Utils.findRequiredView(source, R.id.menu, "field 'toastV'");
  }

  @Override
  public void unbind() {
    LongContentAdapter.LongContentStoryViewHolder target = this.target;
    // target is cleared first, so unbinding the same holder twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paragraphV = null;
    target.closeV = null;
    target.itemV = null;
    target.contentV = null;
    target.countV = null;
    target.toastV = null;
  }
}

/*
 * Binds SubjectListHeadDataView's views, its colour and its click handler with ButterKnife. The
 * constructor finds the picture, the summary and the arrow by id, wires the arrow to moreClick,
 * and resolves grey_dark from the source's context. unbind clears the view fields and the listener
 * and drops the target, so a second unbind throws.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class SubjectListHeadDataView_ViewBinding implements Unbinder {
  private SubjectListHeadDataView target;

  private View view7f080773;

  public SubjectListHeadDataView_ViewBinding(final SubjectListHeadDataView target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    // The arrow is looked up once and used both as the moreV field and as the click source, so its
    // listener can be removed in unbind.
    view7f080773 = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'moreClick'");
    target.moreV = Utils.castView(view7f080773, R.id.more, "field 'moreV'", ImageView.class);
    view7f080773.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
    Context context = source.getContext();
    // The colour is resolved once here as a plain int, so it is not cleared in unbind.
    target.grey_dark = ContextCompat.getColor(context, R.color.grey_dark);
  }

  @Override
  public void unbind() {
    SubjectListHeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.desV = null;
    target.moreV = null;

    view7f080773.setOnClickListener(null);
    view7f080773 = null;
  }
}

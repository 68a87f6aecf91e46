/*
 * Binds the share card activity's one image view, picV, found by id under a root view, and clears
 * that field on unbind; a second unbind throws because target is already null.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowTopicShareCardActivity_ViewBinding implements Unbinder {
  private ShowTopicShareCardActivity target;

  public ShowTopicShareCardActivity_ViewBinding(ShowTopicShareCardActivity target) {
    // Looks up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ShowTopicShareCardActivity_ViewBinding(ShowTopicShareCardActivity target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
  }

  @Override
  public void unbind() {
    ShowTopicShareCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
  }
}

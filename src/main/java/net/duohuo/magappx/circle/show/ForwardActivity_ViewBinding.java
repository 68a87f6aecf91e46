/*
 * Connects a ForwardActivity to its layout. The constructor looks up nine views by id and stores
 * them in the activity's fields. It also attaches debounced click listeners to three more views,
 * which call onFace, onAt and naviBackClick on the activity. Those three views are kept here so
 * unbind can detach their listeners. unbind clears everything it set and works only once; a second
 * call throws IllegalStateException because target is already null.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.ImageCheckBox;

public class ForwardActivity_ViewBinding implements Unbinder {
  private ForwardActivity target;

  private View view7f0803fd;

  private View view7f0800f5;

  private View view7f0807c4;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's view hierarchy.
   */
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another class,
    // and the quoted text names the field in that error.
    target.facelayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'facelayout'", FaceLayout.class);
    // The content id comes from the core module's R class, while the other ids come from the app's
    // R class.
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.showNameV = Utils.findRequiredViewAsType(source, R.id.name_1, "field 'showNameV'", TextView.class);
    target.showTitleV = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'showTitleV'", TextView.class);
    target.longContentNameV = Utils.findRequiredViewAsType(source, R.id.name_2, "field 'longContentNameV'", TextView.class);
    target.longContentTitleV = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'longContentTitleV'", TextView.class);
    target.commentCheckBox = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentCheckBox'", ImageCheckBox.class);
    target.commentTipsV = Utils.findRequiredViewAsType(source, R.id.comment_tips, "field 'commentTipsV'", TextView.class);
    // Only the face handler receives the clicked view; the at and back handlers take no arguments.
    view = Utils.findRequiredView(source, R.id.face, "method 'onFace'");
    view7f0803fd = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap fires the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at, "method 'onAt'");
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAt();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_back, "method 'naviBackClick'");
    view7f0807c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForwardActivity target = this.target;
    // A null target marks that the bindings are already cleared, so repeated unbinds fail loudly
    // instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facelayout = null;
    target.contentV = null;
    target.picV = null;
    target.showNameV = null;
    target.showTitleV = null;
    target.longContentNameV = null;
    target.longContentTitleV = null;
    target.commentCheckBox = null;
    target.commentTipsV = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point back to the activity.
    view7f0803fd.setOnClickListener(null);
    view7f0803fd = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f0807c4.setOnClickListener(null);
    view7f0807c4 = null;
  }
}

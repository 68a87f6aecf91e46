/*
 * Connects TopicWinUserDataView's seven view fields to the source view and sends clicks on the box
 * to headClick through a debouncing listener. The box is looked up once and cast to LinearLayout,
 * so one instance serves as boxV, as the click target and as view7f0800ed. unbind clears every
 * field, detaches that listener and throws if it is called a second time.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class TopicWinUserDataView_ViewBinding implements Unbinder {
  private TopicWinUserDataView target;

  private View view7f0800ed;

  public TopicWinUserDataView_ViewBinding(final TopicWinUserDataView target, View source) {
    this.target = target;

    View view;
    // This single required lookup supplies both the field and the click binding. A missing view,
    // or one that is not a LinearLayout, fails here.
    view = Utils.findRequiredView(source, R.id.box, "field 'boxV' and method 'headClick'");
    target.boxV = Utils.castView(view, R.id.box, "field 'boxV'", LinearLayout.class);
    view7f0800ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.remarkV = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkV'", TextView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    TopicWinUserDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxV = null;
    target.head = null;
    target.headTag = null;
    target.nameV = null;
    target.remarkV = null;
    target.levelV = null;
    target.medalV = null;

    // The listener is removed through the stored view because the target's boxV field has just
    // been nulled.
    view7f0800ed.setOnClickListener(null);
    view7f0800ed = null;
  }
}

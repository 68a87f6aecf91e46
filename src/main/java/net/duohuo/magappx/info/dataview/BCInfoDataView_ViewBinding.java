/*
 * Connects a BCInfoDataView to its inflated row. The constructor looks up each bound view by id,
 * stores it in the matching field and wires the row box so a tap is forwarded to infoItemClick.
 * unbind reverses this by clearing the fields and the listener.
 */
package net.duohuo.magappx.info.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BCInfoDataView_ViewBinding implements Unbinder {
  private BCInfoDataView target;

  private View boxView;

  public BCInfoDataView_ViewBinding(final BCInfoDataView target, View source) {
    this.target = target;

    View view;
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.fromV = Utils.findRequiredViewAsType(source, R.id.from, "field 'fromV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
    // The box is fetched once and serves both as the boxV field and as the click source; each
    // findRequired lookup throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.box, "field 'boxV' and method 'infoItemClick'");
    target.boxV = Utils.castView(view, R.id.box, "field 'boxV'", LinearLayout.class);
    boxView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the previous one has been
    // handled on the main thread, so a quick double tap opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoItemClick(p0);
      }
    });
    target.picBoxV = Utils.findRequiredView(source, R.id.bancheng_pic_box, "field 'picBoxV'");
  }

  @Override
  public void unbind() {
    BCInfoDataView target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagV = null;
    target.titleV = null;
    target.fromV = null;
    target.clickV = null;
    target.boxV = null;
    target.picBoxV = null;

    // Removing the listener drops the anonymous class's reference back to the target.
    boxView.setOnClickListener(null);
    boxView = null;
  }
}

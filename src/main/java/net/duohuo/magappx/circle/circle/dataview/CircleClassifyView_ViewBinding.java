/*
 * Connects CircleClassifyView to its layout, filling the icon, name, description, add and
 * circle_classify fields and sending debounced clicks on circle_classify to clickItem. unbind
 * nulls all five fields and removes the listener. A second call throws IllegalStateException
 * because the target reference is already gone.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class CircleClassifyView_ViewBinding implements Unbinder {
  private CircleClassifyView target;

  private View view2131231325;

  @UiThread
  public CircleClassifyView_ViewBinding(final CircleClassifyView target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    target.addV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.add, "field 'addV'", ImageView.class);
    // circle_classify is looked up once and serves as both the circleClassifyV field and the click
    // source, and the clicked view is passed on to clickItem.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.circle_classify, "field 'circleClassifyV' and method 'clickItem'");
    target.circleClassifyV = view;
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleClassifyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.nameV = null;
    target.desV = null;
    target.addV = null;
    target.circleClassifyV = null;

    // Removing the listener means later taps on that view no longer reach clickItem on the unbound
    // data view.
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
  }
}

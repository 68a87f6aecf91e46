/*
 * Connects WordOfCommandPopwindow's fields and click methods to views in its content, and undoes
 * the links in unbind.
 */
package net.duohuo.magappx.common.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class WordOfCommandPopwindow_ViewBinding implements Unbinder {
  private WordOfCommandPopwindow target;

  private View boxView;
  private View layoutView;
  private View closeView;

  public WordOfCommandPopwindow_ViewBinding(final WordOfCommandPopwindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, so the layout must
    // contain both ids.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.box, "method 'boxClick'");
    boxView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession. The outer layout and
    // the close button both route to layoutClicl, while the box routes to the empty boxClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boxClick();
      }
    });
    view = Utils.findRequiredView(source, com.haodanku.sdk.R.id.layout, "method 'layoutClicl'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClicl();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'layoutClicl'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClicl();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null. Clearing the
    // fields and listeners lets the popup and its views be released.
    WordOfCommandPopwindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.contentV = null;

    boxView.setOnClickListener(null);
    boxView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

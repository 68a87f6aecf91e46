/*
 * Connects PicAdDataView's view fields to the source view and routes clicks on pic_ad_layout to
 * the target's picAdLayoutV method. unbind nulls those fields and detaches the click listener. The
 * binding keeps its own reference to the clickable view so the listener can still be removed after
 * the target's fields are cleared.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;

public class PicAdDataView_ViewBinding implements Unbinder {
  private PicAdDataView target;

  private View picAdLayoutView;

  public PicAdDataView_ViewBinding(final PicAdDataView target, View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.tagV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.tag, "field 'tagV'", FrescoImageView.class);
    target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
    target.mainTitleV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.mainTitle, "field 'mainTitleV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_ad_layout, "field 'picAdLayoutV' and method 'picAdLayoutV'");
    target.picAdLayoutV = view;
    picAdLayoutView = view;
    // Butterknife's debouncing listener filters rapid repeat clicks, so a double tap does not open
    // the link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.picAdLayoutV(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PicAdDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.tagV = null;
    target.picV = null;
    target.mainTitleV = null;
    target.picAdLayoutV = null;

    // The saved reference is used because target.picAdLayoutV was already nulled above; removing
    // the listener stops later clicks from calling an unbound target.
    picAdLayoutView.setOnClickListener(null);
    picAdLayoutView = null;
  }
}

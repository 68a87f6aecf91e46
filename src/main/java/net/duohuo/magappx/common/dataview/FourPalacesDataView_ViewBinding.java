/*
 * Fills FourPalacesDataView's ten view fields from source by id and clears them in unbind. It
 * attaches no click listeners; FourPalacesDataView sets its container listeners itself in
 * bindView.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FourPalacesDataView_ViewBinding implements Unbinder {
  private FourPalacesDataView target;

  public FourPalacesDataView_ViewBinding(FourPalacesDataView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The ids item1
    // to item4 come from androidx.core.R and title from butterknife.R, so the inflated layout must
    // carry views with those ids.
    target.firstPicV = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'firstPicV'", FrescoImageView.class);
    target.secondPicV = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'secondPicV'", FrescoImageView.class);
    target.thirdPicV = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'thirdPicV'", FrescoImageView.class);
    target.forthPicV = Utils.findRequiredViewAsType(source, R.id.pic4, "field 'forthPicV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.moreV = Utils.findRequiredView(source, R.id.more, "field 'moreV'");
    target.firstlayoutV = Utils.findRequiredViewAsType(source, androidx.core.R.id.item1, "field 'firstlayoutV'", RelativeLayout.class);
    target.secondlayoutV = Utils.findRequiredViewAsType(source, androidx.core.R.id.item2, "field 'secondlayoutV'", RelativeLayout.class);
    target.thirdlayoutV = Utils.findRequiredViewAsType(source, androidx.core.R.id.item3, "field 'thirdlayoutV'", RelativeLayout.class);
    target.forthlayoutV = Utils.findRequiredViewAsType(source, androidx.core.R.id.item4, "field 'forthlayoutV'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FourPalacesDataView target = this.target;
    // A second unbind throws here because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstPicV = null;
    target.secondPicV = null;
    target.thirdPicV = null;
    target.forthPicV = null;
    target.titleV = null;
    target.moreV = null;
    target.firstlayoutV = null;
    target.secondlayoutV = null;
    target.thirdlayoutV = null;
    target.forthlayoutV = null;
  }
}

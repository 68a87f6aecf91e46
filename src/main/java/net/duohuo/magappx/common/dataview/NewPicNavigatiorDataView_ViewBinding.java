/*
 * Connects a NewPicNavigatiorDataView's view fields to child views found under a source view, and
 * later disconnects them. The constructor resolves each required id and assigns the result to the
 * matching field on the target. unbind nulls those same fields and drops the target, so a second
 * unbind call throws.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haodanku.sdk.R;

import net.duohuo.core.fresco.FrescoImageView;

public class NewPicNavigatiorDataView_ViewBinding implements Unbinder {
  private NewPicNavigatiorDataView target;

  public NewPicNavigatiorDataView_ViewBinding(NewPicNavigatiorDataView target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent or the view has the wrong
    // type, so the layout must contain every one of these ids; note they come from three different
    // R classes.
    target.containerV = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerV'", LinearLayout.class);
    target.titlelayout = Utils.findRequiredView(source, net.duohuo.magapp.R.id.titlelayout, "field 'titlelayout'");
    target.pictitle = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pictitle, "field 'pictitle'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    target.moreTextV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.more_text, "field 'moreTextV'", TextView.class);
    target.more_icon = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.more_icon, "field 'more_icon'", ImageView.class);
    target.title_text_box = Utils.findRequiredView(source, net.duohuo.magapp.R.id.title_text_box, "field 'title_text_box'");
  }

  @Override
  public void unbind() {
    NewPicNavigatiorDataView target = this.target;
    // The target is cleared on the next line, which is what makes a repeated unbind throw here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerV = null;
    target.titlelayout = null;
    target.pictitle = null;
    target.titleV = null;
    target.moreTextV = null;
    target.more_icon = null;
    target.title_text_box = null;
  }
}

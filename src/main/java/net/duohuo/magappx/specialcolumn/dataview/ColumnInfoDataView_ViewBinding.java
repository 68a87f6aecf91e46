/*
 * Connects a ColumnInfoDataView to its inflated view: it assigns the bound views by id, resolves
 * the hint colour once from the source view's context, and routes taps on the box to
 * infoItemClick. unbind nulls every field, detaches the click listener, and throws if called a
 * second time.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ColumnInfoDataView_ViewBinding implements Unbinder {
  private ColumnInfoDataView target;

  /**
   * Kept apart from target.boxV so that unbind can still reach the view to remove its listener
   * after target is cleared.
   */
  private View boxV;

  public ColumnInfoDataView_ViewBinding(ColumnInfoDataView target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
    target.freeTagV = Utils.findRequiredViewAsType(source, R.id.free_tag, "field 'freeTagV'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.box, "field 'boxV' and method 'infoItemClick'");
    target.boxV = Utils.castView(view, R.id.box, "field 'boxV'", LinearLayout.class);
    boxV = view;
    // The debouncing listener filters quick repeated taps before forwarding to infoItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.infoItemClick(v);
      }
    });
    target.durationV = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationV'", TextView.class);
    target.payTagV = Utils.findRequiredViewAsType(source, R.id.pay_tag, "field 'payTagV'", FrescoImageView.class);
    target.durationBoxV = Utils.findRequiredView(source, R.id.duration_box, "field 'durationBoxV'");
    target.typeIconV = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIconV'", ImageView.class);

    Context context = source.getContext();
    target.hint_color = ContextCompat.getColor(context, R.color.hint_color);
  }

  @Override
  public void unbind() {
    ColumnInfoDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.titleV = null;
    target.clickV = null;
    target.freeTagV = null;
    target.boxV = null;
    target.durationV = null;
    target.payTagV = null;
    target.durationBoxV = null;
    target.typeIconV = null;

    // Removing the listener drops its captured reference to the target, so a released view cannot
    // call back into it.
    boxV.setOnClickListener(null);
    boxV = null;
  }
}

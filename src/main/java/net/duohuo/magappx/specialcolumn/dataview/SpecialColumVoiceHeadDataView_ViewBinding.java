/*
 * Connects a SpecialColumVoiceHeadDataView to its layout. The constructor finds each view by id in
 * source, casts it to the field's type and stores it on the target. The name, up, play, next and
 * buy views also get debouncing click listeners that call toUserHome, changeClick, playClick or
 * onBuy on the target, and each of these five views is kept in its own field. unbind nulls every
 * target field, then removes and drops the five listeners. A second unbind throws.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class SpecialColumVoiceHeadDataView_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private SpecialColumVoiceHeadDataView target;

  private View view2131232674;

  private View view2131234141;

  private View view2131233057;

  private View view2131232761;

  private View view2131231170;

  public SpecialColumVoiceHeadDataView_ViewBinding(final SpecialColumVoiceHeadDataView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so the layout must provide every bound view.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'toUserHome'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", TextView.class);
    view2131232674 = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // opens the user home only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUserHome();
      }
    });
    target.beginTime = Utils.findRequiredViewAsType(source, R.id.begin_time, "field 'beginTime'", TextView.class);
    target.allTimeV = Utils.findRequiredViewAsType(source, R.id.all_time, "field 'allTimeV'", TextView.class);
    // Up and next share changeClick and pass along the clicked view, which changeClick tells apart
    // by its id.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.up, "field 'upV' and method 'changeClick'");
    target.upV = Utils.castView(view, net.duohuo.core.R.id.up, "field 'upV'", ImageView.class);
    view2131234141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeClick(v);
      }
    });
    // The play view is both a field and the playClick trigger, so it is found once, cast once, and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.play, "field 'playV' and method 'playClick'");
    target.playV = Utils.castView(view, R.id.play, "field 'playV'", ImageView.class);
    view2131233057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_icon, "field 'nextIconV' and method 'changeClick'");
    target.nextIconV = Utils.castView(view, R.id.next_icon, "field 'nextIconV'", ImageView.class);
    view2131232761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeClick(v);
      }
    });
    // Both layouts are stored as plain View fields, so no cast is needed.
    target.playLayoutV = Utils.findRequiredView(source, R.id.play_layout, "field 'playLayoutV'");
    target.buyLayoutV = Utils.findRequiredView(source, R.id.buy_layout, "field 'buyLayoutV'");
    view = Utils.findRequiredView(source, R.id.buy, "field 'buyV' and method 'onBuy'");
    target.buyV = Utils.castView(view, R.id.buy, "field 'buyV'", TextView.class);
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuy();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialColumVoiceHeadDataView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.picV = null;
    target.titleV = null;
    target.nameV = null;
    target.beginTime = null;
    target.allTimeV = null;
    target.upV = null;
    target.playV = null;
    target.nextIconV = null;
    target.playLayoutV = null;
    target.buyLayoutV = null;
    target.buyV = null;

    // The listeners are removed through the held views, because the target's own fields were
    // nulled just above.
    view2131232674.setOnClickListener(null);
    view2131232674 = null;
    view2131234141.setOnClickListener(null);
    view2131234141 = null;
    view2131233057.setOnClickListener(null);
    view2131233057 = null;
    view2131232761.setOnClickListener(null);
    view2131232761 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
  }
}

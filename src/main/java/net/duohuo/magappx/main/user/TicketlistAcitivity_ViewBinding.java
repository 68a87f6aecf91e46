/*
 * Binds TicketlistAcitivity's tab header, list, tab labels and underlines from the view tree. It
 * also hooks the left and right tab labels to clickTextLeft and clickTextRight. Each label is
 * looked up once, cast to TextView for its field, and kept here so unbind can remove its click
 * listener. unbind nulls all six fields and both listeners, and throws if it is called a second
 * time.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class TicketlistAcitivity_ViewBinding implements Unbinder {
  private TicketlistAcitivity target;

  private View view2131233745;

  private View view2131233747;

  public TicketlistAcitivity_ViewBinding(TicketlistAcitivity target) {
    // Uses the window decor view as the root, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TicketlistAcitivity_ViewBinding(final TicketlistAcitivity target, View source) {
    this.target = target;

    View view;
    target.columnLayoutV = Utils.findRequiredView(source, R.id.column_layout, "field 'columnLayoutV'");
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    // One lookup serves both the field and the click binding. castView fails with a message naming
    // the field if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.text_left, "field 'textLeftV' and method 'clickTextLeft'");
    target.textLeftV = Utils.castView(view, R.id.text_left, "field 'textLeftV'", TextView.class);
    view2131233745 = view;
    // Debounced, so a rapid double tap runs clickTextLeft once instead of building the adapter
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextLeft();
      }
    });
    target.listLineLeftV = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeftV'");
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRightV' and method 'clickTextRight'");
    target.textRightV = Utils.castView(view, R.id.text_right, "field 'textRightV'", TextView.class);
    view2131233747 = view;
    // The right tab gets the same debounced wiring, calling clickTextRight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextRight();
      }
    });
    target.listLineRightV = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRightV'");
  }

  @Override
  public void unbind() {
    TicketlistAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind hit the exception above.
    this.target = null;

    target.columnLayoutV = null;
    target.listV = null;
    target.textLeftV = null;
    target.listLineLeftV = null;
    target.textRightV = null;
    target.listLineRightV = null;

    // Removing the listeners means the label views no longer reach the activity through the
    // anonymous listeners.
    view2131233745.setOnClickListener(null);
    view2131233745 = null;
    view2131233747.setOnClickListener(null);
    view2131233747 = null;
  }
}

/*
 * Wires CardlistActivity's six bound fields from a root view, which is the window's decor view by
 * default, and routes clicks on the two tab labels to clickTextLeft() and clickTextRight(). The
 * clicked views are also kept in their own fields, so unbind() can detach their listeners after
 * the activity's references are cleared. unbind() throws if the bindings were already cleared.
 */
package net.duohuo.magappx.main.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CardlistActivity_ViewBinding implements Unbinder {
  private CardlistActivity target;

  private View boundTextLeftView;

  private View boundTextRightView;

  @UiThread
  public CardlistActivity_ViewBinding(CardlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardlistActivity_ViewBinding(CardlistActivity target, View source) {
    this.target = target;

    View view;
    target.columnLayoutV = Utils.findRequiredView(source, R.id.column_layout, "field 'columnLayoutV'");
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    // A missing id fails here with an exception that names the field and method given in this
    // description.
    view = Utils.findRequiredView(source, R.id.text_left, "field 'textLeftV' and method 'clickTextLeft'");
    target.textLeftV = Utils.castView(view, R.id.text_left, "field 'textLeftV'", TextView.class);
    boundTextLeftView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before it calls
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextLeft();
      }
    });
    target.listLineLeftV = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeftV'");
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRightV' and method 'clickTextRight'");
    target.textRightV = Utils.castView(view, R.id.text_right, "field 'textRightV'", TextView.class);
    boundTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextRight();
      }
    });
    target.listLineRightV = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRightV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() call hit the IllegalStateException above.
    this.target = null;

    target.columnLayoutV = null;
    target.listV = null;
    target.textLeftV = null;
    target.listLineLeftV = null;
    target.textRightV = null;
    target.listLineRightV = null;

    // Removing the listeners drops the references to the activity that the anonymous classes hold
    // through target.
    boundTextLeftView.setOnClickListener(null);
    boundTextLeftView = null;
    boundTextRightView.setOnClickListener(null);
    boundTextRightView = null;
  }
}

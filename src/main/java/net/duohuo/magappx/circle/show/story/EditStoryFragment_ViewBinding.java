/*
 * Connects an EditStoryFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and attaches debounced click listeners that forward to the
 * fragment's handler methods. The four clickable views are also kept in private fields, so that
 * unbind can detach their listeners after it clears the fragment's references. Each binding can be
 * unbound once; a second unbind throws IllegalStateException because target is already null.
 */
package net.duohuo.magappx.circle.show.story;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class EditStoryFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private EditStoryFragment target;

  private View changeClickV;

  private View sendClickV;

  private View sendPicClickV;

  private View closeClickV;

  @UiThread
  public EditStoryFragment_ViewBinding(final EditStoryFragment target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id or with a view of another type fails here
    // with an exception, not later with a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.roleListV = Utils.findRequiredViewAsType(source, R.id.list, "field 'roleListV'", RecyclerView.class);
    // One local is reused for each clickable view: it is found once as a plain View, cast for the
    // fragment's field, and kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.change, "field 'changeV' and method 'onChange'");
    target.changeV = Utils.castView(view, R.id.change, "field 'changeV'", ImageView.class);
    changeClickV = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run
    // onChange twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    target.editV = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'sendV' and method 'onSend'");
    target.sendV = Utils.castView(view, R.id.send, "field 'sendV'", ImageView.class);
    sendClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend(p0);
      }
    });
    target.modifyV = Utils.findRequiredView(source, R.id.modify, "field 'modifyV'");
    target.modeText = Utils.findRequiredViewAsType(source, R.id.mode_text, "field 'modeText'", TextView.class);
    // The send-picture and close views have no fragment field; they are looked up only to attach
    // listeners and are remembered just so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.sendpic, "method 'onSendPic'");
    sendPicClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseModiy'");
    closeClickV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseModiy(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStoryFragment target = this.target;
    // Stops a second unbind from running on an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.roleListV = null;
    target.changeV = null;
    target.editV = null;
    target.sendV = null;
    target.modifyV = null;
    target.modeText = null;

    // The listeners are removed from the retained views so those views stop holding the fragment
    // through the anonymous listener classes.
    changeClickV.setOnClickListener(null);
    changeClickV = null;
    sendClickV.setOnClickListener(null);
    sendClickV = null;
    sendPicClickV.setOnClickListener(null);
    sendPicClickV = null;
    closeClickV.setOnClickListener(null);
    closeClickV = null;
  }
}

/*
 * Connects a ColumnShareActivity to the views of its layout, routes the cancel button to
 * cancelClick, and fills appName from resources. unbind() may run once. It nulls the view fields
 * and detaches the cancel listener.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ColumnShareActivity_ViewBinding implements Unbinder {
  private ColumnShareActivity target;

  private View cancelClickView;

  @UiThread
  public ColumnShareActivity_ViewBinding(ColumnShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnShareActivity_ViewBinding(final ColumnShareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The description
    // names the field in the error message.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.fromAppV = Utils.findRequiredViewAsType(source, R.id.fromApp, "field 'fromAppV'", TextView.class);
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    target.shareCardBoxV = Utils.findRequiredViewAsType(source, R.id.share_card_box, "field 'shareCardBoxV'", LinearLayout.class);
    target.shareplatRecyclerView = Utils.findRequiredViewAsType(source, R.id.shareplat_recyclerview, "field 'shareplatRecyclerView'", RecyclerView.class);
    target.typeIconV = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIconV'", ImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    View view;
    // The cancel view gets only a click handler and no field. It is kept so its listener can be
    // removed in unbind().
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });

    Context context = source.getContext();
    // The string is read from the root view's context at bind time, so it is ready before the
    // activity's onCreate code uses it.
    target.appName = context.getResources().getString(R.string.app_name);
  }

  @CallSuper
  @Override
  public void unbind() {
    ColumnShareActivity target = this.target;
    // A second unbind() call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.fromAppV = null;
    target.qrcodeV = null;
    target.shareCardBoxV = null;
    target.shareplatRecyclerView = null;
    target.typeIconV = null;
    target.titleV = null;
    target.desV = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}

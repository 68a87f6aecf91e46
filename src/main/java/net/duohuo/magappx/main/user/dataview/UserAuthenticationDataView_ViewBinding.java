/*
 * Binds UserAuthenticationDataView. It resolves four display views, the change button and the row
 * container, attaches debounced listeners that call changeClick and itemClick, and reads five
 * colours from resources into the target's int fields. unbind nulls the view fields and detaches
 * both listeners but leaves the colour ints set, and it throws if called twice.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserAuthenticationDataView_ViewBinding implements Unbinder {
  private UserAuthenticationDataView target;

  private View view2131231207;

  private View view2131232256;

  public UserAuthenticationDataView_ViewBinding(final UserAuthenticationDataView target,
      View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.stateV = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateV'", TextView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view it
    // found is a TextView.
    view = Utils.findRequiredView(source, R.id.change, "field 'changeV' and method 'changeClick'");
    target.changeV = Utils.castView(view, R.id.change, "field 'changeV'", TextView.class);
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeClick();
      }
    });
    // The row container is stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.item, "field 'layout' and method 'itemClick'");
    target.layout = view;
    view2131232256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // Colours are read through the source view's context, so they follow that context's resources
    // and theme.
    Context context = source.getContext();
    target.red = ContextCompat.getColor(context, R.color.red);
    target.blue = ContextCompat.getColor(context, R.color.blue);
    target.green = ContextCompat.getColor(context, R.color.green);
    target.yellow = ContextCompat.getColor(context, R.color.yellow);
    target.grey_light = ContextCompat.getColor(context, R.color.grey_light);
  }

  @Override
  public void unbind() {
    UserAuthenticationDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.nameV = null;
    target.stateV = null;
    target.signV = null;
    target.changeV = null;
    target.layout = null;

    // Both stored views are set in the constructor and cleared only here, so they are non-null on
    // this single permitted call.
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131232256.setOnClickListener(null);
    view2131232256 = null;
  }
}

/*
 * Wires ContentCollectionPopWindow to its layout for ButterKnife. The constructor finds each
 * required view by id and assigns it to the popup's fields. It attaches debouncing click listeners
 * that call the popup's handlers and reads the link color. unbind reverses this by clearing the
 * fields and removing the listeners, and may run only once.
 */
package net.duohuo.magappx.collection.pop;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ContentCollectionPopWindow_ViewBinding implements Unbinder {


  /**
   * Cleared in unbind; a null here means the bindings are already gone.
   */
  private ContentCollectionPopWindow target;

  /**
   * Clickable views kept here so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View trialReadingViewRef;

  private View confirmRef;

  /**
   * Only the listener is kept for the two close views; the popup has no fields for them.
   */
  private View cloceIconRef;

  private View cloceViewRef;


  public ContentCollectionPopWindow_ViewBinding(final ContentCollectionPopWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.trial_reading_view,
      "field 'trialReadingViewV' and method 'trialReadingViewClick'");
    target.trialReadingViewV = view;
    trialReadingViewRef = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trialReadingViewClick();
      }
    });
    target.paragraphV = Utils.findRequiredViewAsType(source, R.id.paragraph,
      "field 'paragraphV'", TextView.class);
    target.sliderV = Utils.findRequiredViewAsType(source, R.id.slider,
      "field 'sliderV'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmV' and method 'confirmClick'");
    // The view is already found above; castView only checks that it is a TextView for the typed
    // field.
    target.confirmV = Utils.castView(view, R.id.confirm, "field 'confirmV'", TextView.class);
    confirmRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick(); 
      }
    });
    target.leftOvlV = Utils.findRequiredView(source, R.id.left_ovl,
      "field 'leftOvlV'");
    target.rightOvlV = Utils.findRequiredView(source, R.id.right_ovl,
      "field 'rightOvlV'");
    target.leftTextV = Utils.findRequiredViewAsType(source, R.id.left_text,
      "field 'leftTextV'", TextView.class);
    target.rightTextV = Utils.findRequiredViewAsType(source, R.id.right_text,
      "field 'rightTextV'", TextView.class);
    target.seekbarViewV = Utils.findRequiredView(source, R.id.seekbar_view,
      "field 'seekbarViewV'");
    target.collectionPriceV = Utils.findRequiredViewAsType(source, R.id.collection_price,
      "field 'collectionPriceV'", TextView.class);
    target.payTotalV = Utils.findRequiredViewAsType(source, R.id.pay_total,
      "field 'payTotalV'", TextView.class);
    // Both close ids lead to the same handler, so the icon and the close area both dismiss.
    view = Utils.findRequiredView(source, R.id.cloce_icon, "method 'cloceIconClick'");
    cloceIconRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cloceIconClick(); 
      }
    });
    view = Utils.findRequiredView(source, R.id.cloce_view, "method 'cloceIconClick'");
    cloceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cloceIconClick(); 
      }
    });

    // Read from the source view's context at bind time, for the color field.
    target.link = ContextCompat.getColor(source.getContext(), R.color.link);
  }

  @Override
  public void unbind() {
    ContentCollectionPopWindow target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trialReadingViewV = null;
    target.paragraphV = null;
    target.sliderV = null;
    target.confirmV = null;
    target.leftOvlV = null;
    target.rightOvlV = null;
    target.leftTextV = null;
    target.rightTextV = null;
    target.seekbarViewV = null;
    target.collectionPriceV = null;
    target.payTotalV = null;

    // Listeners are removed so the views stop calling back into a popup that has been unbound.
    trialReadingViewRef.setOnClickListener(null);
    trialReadingViewRef = null;
    confirmRef.setOnClickListener(null);
    confirmRef = null;
    cloceIconRef.setOnClickListener(null);
    cloceIconRef = null;
    cloceViewRef.setOnClickListener(null);
    cloceViewRef = null;
  }
}

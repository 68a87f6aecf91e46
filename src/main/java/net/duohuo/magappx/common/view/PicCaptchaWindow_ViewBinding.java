/*
 * Binds the five PicCaptchaWindow views. It wires taps on Next and on the image to onNext and
 * onRefreshPic, and text changes in the edit field to onCaptchaChange. The binding keeps its own
 * references to the three views that get listeners, so unbind can detach those listeners after
 * clearing the window's fields. unbind works only once.
 */
package net.duohuo.magappx.common.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PicCaptchaWindow_ViewBinding implements Unbinder {
  private PicCaptchaWindow target;

  private View nextView;
  private View editView;
  private TextWatcher editTextWatcher;
  private View piccodeView;

  @UiThread
  public PicCaptchaWindow_ViewBinding(final PicCaptchaWindow target, View source) {
    this.target = target;

    // Lookup and type check are separate steps, so the plain View reference can carry the click
    // listener and the typed one goes into the field.
    View nextV = Utils.findRequiredView(source, R.id.next, "field 'nextV' and method 'onNext'");
    target.nextV = Utils.castView(nextV, R.id.next, "field 'nextV'", TextView.class);
    nextView = nextV;
    nextV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    View editV = Utils.findRequiredView(source, R.id.edit, "field 'editV' and method 'onCaptchaChange'");
    target.editV = Utils.castView(editV, R.id.edit, "field 'editV'", TextView.class);
    editView = editV;
    // Only onTextChanged forwards; the other two callbacks do nothing.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCaptchaChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) editV).addTextChangedListener(editTextWatcher);
    View piccodeV = Utils.findRequiredView(source, R.id.piccode, "field 'piccodeV' and method 'onRefreshPic'");
    target.piccodeV = Utils.castView(piccodeV, R.id.piccode, "field 'piccodeV'", FrescoImageView.class);
    piccodeView = piccodeV;
    piccodeV.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshPic();
      }
    });
    // These two views are bound as plain Views and get no listeners.
    target.errorV = Utils.findRequiredView(source, R.id.error, "field 'errorV'");
    target.loadingV = Utils.findRequiredView(source, R.id.loading, "field 'loadingV'");
  }

  @Override
  public void unbind() {
    PicCaptchaWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextV = null;
    target.editV = null;
    target.piccodeV = null;
    target.errorV = null;
    target.loadingV = null;

    nextView.setOnClickListener(null);
    nextView = null;
    ((TextView) editView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editView = null;
    piccodeView.setOnClickListener(null);
    piccodeView = null;
  }
}

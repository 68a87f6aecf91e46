/*
 * Butter Knife binding for VoterPopWindow. The constructor looks up the indicator and pager views
 * in the source view, failing if either is missing or has the wrong type. unbind clears both
 * fields.
 */
package net.duohuo.magappx.circle.vote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class VoterPopWindow_ViewBinding implements Unbinder {
  private VoterPopWindow target;

  public VoterPopWindow_ViewBinding(VoterPopWindow target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoterPopWindow target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.pageView = null;
  }
}

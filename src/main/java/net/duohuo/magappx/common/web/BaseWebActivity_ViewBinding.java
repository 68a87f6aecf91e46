/*
 * Copies two colors, white and the navigator background, from app resources into fields of a
 * BaseWebActivity. Both shorter constructors end in the Context constructor. unbind has nothing to
 * release because no views or listeners are held.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import net.duohuo.magapp.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    this(target, target);
  }

  @Deprecated
  public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
    this(target, source.getContext());
  }

  public BaseWebActivity_ViewBinding(BaseWebActivity target, Context context) {
    target.white = ContextCompat.getColor(context, R.color.white);
    target.navigatorBg = ContextCompat.getColor(context, R.color.navigator_bg);
  }

  @Override
  public void unbind() {
  }
}

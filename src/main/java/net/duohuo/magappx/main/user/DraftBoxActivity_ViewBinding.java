/*
 * Binds the draft-box screen's indicator and pager views and resolves its grey background color,
 * then clears the view references on unbind. The one-argument constructor looks the views up under
 * the activity's decor view. A missing view or a view of the wrong type fails at binding time
 * through findRequiredViewAsType.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class DraftBoxActivity_ViewBinding implements Unbinder {
  private DraftBoxActivity target;

  public DraftBoxActivity_ViewBinding(DraftBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DraftBoxActivity_ViewBinding(DraftBoxActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    Context context = source.getContext();
    target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
  }

  @Override
  public void unbind() {
    DraftBoxActivity target = this.target;
    // Because the first unbind sets target to null, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.pageView = null;
  }
}

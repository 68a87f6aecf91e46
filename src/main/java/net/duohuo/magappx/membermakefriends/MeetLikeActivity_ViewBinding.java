/*
 * Finds the tab strip and pager in the activity's window by id and assigns them to its fields. It
 * fails with an exception if either view is missing or of the wrong type, and unbind clears the
 * fields again.
 */
package net.duohuo.magappx.membermakefriends;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeetLikeActivity_ViewBinding implements Unbinder {
  private MeetLikeActivity target;

  public MeetLikeActivity_ViewBinding(MeetLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetLikeActivity_ViewBinding(MeetLikeActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pageView'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeetLikeActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.pageView = null;
  }
}

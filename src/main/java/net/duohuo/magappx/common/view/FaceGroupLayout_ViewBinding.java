/*
 * Fills FaceGroupLayout's annotated view fields by looking up ids under a source view, and routes
 * clicks on the addface view to toMyface. unbind reverses both and can run only once.
 */
package net.duohuo.magappx.common.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FaceGroupLayout_ViewBinding implements Unbinder {
  private FaceGroupLayout target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View view7f080080;

  public FaceGroupLayout_ViewBinding(FaceGroupLayout target) {
    this(target, target);
  }

  public FaceGroupLayout_ViewBinding(final FaceGroupLayout target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, and the error
    // names the field.
    target.facePageV = Utils.findRequiredViewAsType(source, R.id.facepage, "field 'facePageV'", ViewPager.class);
    target.facetoolLayoutV = Utils.findRequiredViewAsType(source, R.id.face_tool_layout, "field 'facetoolLayoutV'", LinearLayout.class);
    target.bottomV = Utils.findRequiredView(source, com.haodanku.sdk.R.id.bottom, "field 'bottomV'");
    view = Utils.findRequiredView(source, R.id.addface, "method 'toMyface'");
    view7f080080 = view;
    // A debouncing listener drops a click that follows too closely after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toMyface(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FaceGroupLayout target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facePageV = null;
    target.facetoolLayoutV = null;
    target.bottomV = null;

    view7f080080.setOnClickListener(null);
    view7f080080 = null;
  }
}

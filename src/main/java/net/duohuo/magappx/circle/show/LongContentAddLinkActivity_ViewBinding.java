/*
 * Connects LongContentAddLinkActivity to its layout. It looks up the link and content edit texts
 * and sets them on the activity's fields. It also connects the thread row to toAddThreadLink
 * through a debounced listener. The row view is kept here so unbind can remove its listener;
 * unbind nulls both fields and throws if it is called a second time.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LongContentAddLinkActivity_ViewBinding implements Unbinder {
  private LongContentAddLinkActivity target;

  private View view7f080be8;

  public LongContentAddLinkActivity_ViewBinding(LongContentAddLinkActivity target) {
    // Searches from the decor view, so both ids and the thread row must be present in the
    // activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public LongContentAddLinkActivity_ViewBinding(final LongContentAddLinkActivity target,
      View source) {
    this.target = target;

    View view;
    target.linkV = Utils.findRequiredViewAsType(source, R.id.link, "field 'linkV'", EditText.class);
    // The content id comes from the core module's R class, matching the activity's field
    // annotation.
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.thread_layout, "method 'toAddThreadLink'");
    view7f080be8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddThreadLink();
      }
    });
  }

  @Override
  public void unbind() {
    LongContentAddLinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkV = null;
    target.contentV = null;

    // Clearing the listener lets the row stop referencing the activity once it is unbound.
    view7f080be8.setOnClickListener(null);
    view7f080be8 = null;
  }
}

/*
 * RelativeLayout that shows one panel at a time; the constructors only pass through, so it can be
 * built in code or inflated from XML.
 */
package net.duohuo.magappx.circle.show.postpanle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PostPanelContainer extends RelativeLayout implements IPanelContainer{
    public PostPanelContainer(Context context) {
        super(context);
    }

    public PostPanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostPanelContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addPanel(IPanel panel) {
        // Clearing first makes a new panel replace the old one; addView throws if the panel's view
        // already has a parent.
        removeAllViews();
        addView(panel.getView());
    }
}

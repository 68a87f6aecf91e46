package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Only the three-argument constructor installs the listener that swallows insets; inflating from
 * XML uses the two-argument one, which keeps the default listener.
 */
public class MagCoordinatorlayout extends CoordinatorLayout {
    public MagCoordinatorlayout(Context context) {
        super(context);
    }

    public MagCoordinatorlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagCoordinatorlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnApplyWindowInsetsListener(new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // just override listener so as not to apply default padding by system
                return insets.consumeSystemWindowInsets();
            }
        });
    }

    /**
     * Zeroing left, top and right before the superclass sees the rect leaves only the bottom inset
     * to become padding, e.g. a keyboard or navigation bar height.
     */
    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // clear original padding by system
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        // do not clear insets.bottom
        return super.fitSystemWindows(insets);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Below API 20 the insets pass through untouched, so no padding is applied here on those
        // versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            // keep only the bottom system window inset
            WindowInsets newInsets = insets.replaceSystemWindowInsets(
                    0, 0, 0, insets.getSystemWindowInsetBottom());
            // apply default behavior, i.e., padding bottom's portion of insets to itself
            return super.onApplyWindowInsets(newInsets);
        } else {
            return insets;
        }
    }
}

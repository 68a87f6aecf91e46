/*
 * Contract for panels: each supplies one root view to show.
 */
package net.duohuo.magappx.circle.show.postpanle;

import android.view.View;

public interface IPanel {
    View getView();
}

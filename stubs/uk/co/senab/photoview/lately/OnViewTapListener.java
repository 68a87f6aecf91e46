// Stand-in for PhotoView's later OnViewTapListener (uk.co.senab.photoview.lately): a tap anywhere on the view, in view pixels.
package uk.co.senab.photoview.lately;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}

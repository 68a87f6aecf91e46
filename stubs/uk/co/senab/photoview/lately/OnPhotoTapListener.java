// Stand-in for PhotoView's later OnPhotoTapListener (uk.co.senab.photoview.lately): a tap on the photo, x and y as fractions of it.
package uk.co.senab.photoview.lately;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}

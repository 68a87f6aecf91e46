/*
 * Fresco controller listener that marks animated images: once the final image is set and Fresco
 * hands back an Animatable, it lays the gif badge drawable over the bound SimpleDraweeView as its
 * controller overlay. All other callbacks are empty, so failures and releases leave the view as it
 * is.
 */
package net.duohuo.magappx.circle.show.listener;

import android.graphics.drawable.Animatable;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class GifControllerListener implements ControllerListener{

    SimpleDraweeView draweeView;
    public GifControllerListener(SimpleDraweeView draweeView){
        this.draweeView = draweeView;
    }

    @Override
    public void onSubmit(String id, Object callerContext) {

    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // Fresco passes a null animatable for still images, so only animated results get the
        // badge.
        if (animatable != null) {
            draweeView.getHierarchy().setControllerOverlay(ContextCompat.getDrawable(draweeView.getContext(), R.drawable.gif));
        }
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {

    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {

    }

    @Override
    public void onFailure(String id, Throwable throwable) {

    }

    @Override
    public void onRelease(String s) {

    }
}

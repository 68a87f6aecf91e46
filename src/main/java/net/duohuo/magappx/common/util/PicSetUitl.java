/*
 * Sets rounded corners on a FrescoImageView. The radius comes from an app-wide value in
 * MajiaApplication or from an array the caller passes in. Every public entry point delegates to
 * one of the two setasCircle overloads.
 */
package net.duohuo.magappx.common.util;

import com.facebook.drawee.generic.RoundingParams;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.MajiaApplication;

/**
 * fresco圆角属性设置
 */

public class PicSetUitl {
    /**
     * Uses MajiaApplication.listRadius, giving the same radius on all four corners.
     */
    public static void picWithRadius(FrescoImageView imagView) {
        setasCircle(imagView, MajiaApplication.listRadius);
    }

    /**
     * Uses MajiaApplication.assemblyRadius, giving the same radius on all four corners.
     */
    public static void assemblyPicWithRadius(FrescoImageView imagView) {
        setasCircle(imagView, MajiaApplication.assemblyRadius);
    }
    public static void assemblyPicWithRadius(FrescoImageView imagView,float[] floatradius) {
        setasCircle(imagView, floatradius);
    }

    /**
     * Reads the view's RoundingParams, sets one radius for every corner, and pushes them to the
     * Fresco drawee hierarchy. The rounding takes effect only once the hierarchy receives them.
     */
    public static void setasCircle(FrescoImageView imagView, int radius) {
        imagView.setRoundingParmas(imagView.getRoundingParams());
        RoundingParams roundingParams1 = imagView.getRoundingParams();
        roundingParams1.setCornersRadius(radius);

        imagView.getHierarchy().setRoundingParams(roundingParams1);
    }
    /**
     * Fresco's setCornersRadii(float[]) expects eight values, an x and y radius for each corner.
     * This allows a different rounding on each corner.
     */
    public static void setasCircle(FrescoImageView imagView, float[] floatradius) {
        imagView.setRoundingParmas(imagView.getRoundingParams());
        RoundingParams roundingParams1 = imagView.getRoundingParams();
        roundingParams1.setCornersRadii(floatradius);
        imagView.getHierarchy().setRoundingParams(roundingParams1);
    }
}

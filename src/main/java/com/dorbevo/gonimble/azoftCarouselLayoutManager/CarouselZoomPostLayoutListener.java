/*
 * Computes a scale and a shift for each carousel child from its distance to the center position,
 * so the centered item is largest and items shrink toward a limit as they move away.
 */
package com.dorbevo.gonimble.azoftCarouselLayoutManager;

import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

/**
 * Base example of post layout listener.
 * Scales views by formula y = 1.3 * (-2 * atan(|x| + 1.4) / PI + 1.4)
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation) {
        // Scale is about 1.033 at the center (diff 0), about 0.847 one item away, and tends toward
        // 0.52 far out.
        final float scale = (float) (1.3 * (2 * -StrictMath.atan(Math.abs(itemPositionToCenterDiff) + 1.4f) / StrictMath.PI +  1.4f));

        // Only the axis that matches the orientation gets a shift, and signum makes it zero for
        // the centered child; for example, diff 1 with width 100 gives about 27.7.
        float dx = 0;
        float dy = 0;

        if (OrientationHelper.VERTICAL == orientation) {
            dy = (1.4f - scale) * child.getMeasuredHeight() / 2 * Math.signum(itemPositionToCenterDiff);
        } else {
            dx = (1.4f - scale) * child.getMeasuredWidth() / 2 * Math.signum(itemPositionToCenterDiff);
        }

        return new ItemTransformation(scale, scale, dx, dy);
    }
}

/*
 * Holds the immutable scale and translation for one item view, in package-visible fields read by
 * code in the same package.
 */
package com.dorbevo.gonimble.azoftCarouselLayoutManager;

/**
 * Describes how we want to transform item views.
 */

public class ItemTransformation {
    final float mScaleX;
    final float mScaleY;
    final float mTranslationX;
    final float mTranslationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mTranslationX = translationX;
        mTranslationY = translationY;
    }
}

package cn.miveto.android.miveto.utils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class DepthPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            // Off screen on either side.
            view.setAlpha(0f);
        } else if (position <= 0) {
            // The page leaving to the left moves as usual.
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setTranslationZ(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else {
            // The page coming from the right stays in place behind, fading in and growing from
            // MIN_SCALE.
            view.setAlpha(1 - position);
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationZ(-1f);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}

/*
 * Scales each ViewPager page by its distance from a point 0.15 page widths left of center. It also
 * shifts nearby pages about 2 px toward that point.
 */
package com.xc.sv360.vip.version2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HsCustomTransformer implements ViewPager.PageTransformer {

    public final float MAX_SCALE = 1.0f;
    public final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        float realPosition = position - 0.15f;
        if (realPosition <= 1) {
            // At position 0, realPosition is -0.15, giving exScale 0.085, scale 0.985 and a +1.97
            // px shift. Pages further left than -1 drop below MIN_SCALE, e.g. -1.15 gives 0.885.
            float exScale = (1 - Math.abs(realPosition)) * (MAX_SCALE - MIN_SCALE);
            // Scale grows from MIN_SCALE toward MAX_SCALE as the page nears the center
            float scale = exScale + MIN_SCALE;
            view.setScaleX(scale);
            view.setScaleY(scale);
            if (realPosition > 0) {
                view.setTranslationX(-scale * 2);
            } else if (realPosition < 0 && realPosition > -1) {
                view.setTranslationX(scale * 2);
            }
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}

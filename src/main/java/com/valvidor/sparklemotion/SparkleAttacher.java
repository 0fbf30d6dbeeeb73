package com.valvidor.sparklemotion;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps an EffectRegistry in a ViewPager's tag and drives it from the pager's scroll callbacks.
 */
final public class SparkleAttacher {

    /**
     * A null pager and a tag of another type both return null.
     */
    static EffectRegistry getRegistry(ViewPager vp) {
        if (vp == null) {
            return null;
        }

        final Object tag = vp.getTag(TagKeys.tagKey);
        if (tag != null && tag instanceof EffectRegistry) {
            return (EffectRegistry) tag;
        }

        return null;
    }

    static boolean hasRegistry(ViewPager vp) {
        return getRegistry(vp) != null;
    }

    static void install(ViewPager vp) {
        installWithDirection(vp, false);
    }

    static void installWithDirection(ViewPager vp, final boolean reverseDrawingOrder) {
        SparkleAttacher.attachRegistry(vp, reverseDrawingOrder, new EffectRegistry());
    }

    static void attachRegistry(final ViewPager vp, final boolean reverseDrawingOrder, final EffectRegistry registry) {
        final int key = TagKeys.tagKey;

        final Object previousTag = vp.getTag(key);
        // Attaching the registry that is already on the tag does nothing.
        if (previousTag != null && previousTag == registry) {
            return;
        }

        final ViewPager.PageTransformer transformer = new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
                // Horizontal offset of the page. For example, position 0.5 on a 1080-pixel-wide
                // page gives -540.
                float transformOffset = -position * page.getWidth();

                registry.transformViews(page, position, transformOffset);
            }
        };

        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                final int renderer = (state == ViewPager.SCROLL_STATE_IDLE) ? View.LAYER_TYPE_NONE : View.LAYER_TYPE_HARDWARE;
                int n = registry.getIds().size();
                // findViewById returns the first match only. If the same id appears on several
                // pages, only the first view found gets the layer.
                for (int id : registry.getIds()) {
                    final View view = vp.findViewById(id);
                    if (view != null) {
                        view.setLayerType(renderer, null);
                    }
                }

                if (n > 0) {
                    // Afterwards the pages themselves are reset to no layer, so only the tracked
                    // effect views carry one.
                    for (int i = 0, ic = vp.getChildCount(); i < ic; i++) {
                        vp.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                registry.updateEffects(position, positionOffset);
            }
        });
        vp.setPageTransformer(reverseDrawingOrder, transformer);
        // The tag is set last, so hasRegistry stays false until the transformer is installed.
        vp.setTag(key, registry);
    }

}

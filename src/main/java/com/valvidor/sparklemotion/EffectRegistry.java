package com.valvidor.sparklemotion;

import android.view.View;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two kinds of effects. Those keyed by view id run per page from the page transformer. Those
 * keyed by ViewState run from the scroll callbacks.
 */
final class EffectRegistry {
    private SimpleArrayMap<Integer, ArrayList<PageEffect>> effectsById = new SimpleArrayMap<>(3);
    private SimpleArrayMap<ViewState, ArrayList<PageEffect>> effectsByState = new SimpleArrayMap<>(3);
    private int currentPosition;
    private ArrayList<Integer> ids = new ArrayList<>(3);

    public EffectRegistry() {
    }

    List<Integer> getIds() {
        return ids;
    }

    void transformViews(View page, float position, float positionOffsetPixels) {
        for (int i = 0, z = effectsById.size(); i < z; i++) {
            int id = effectsById.keyAt(i);
            ArrayList<PageEffect> effects = effectsById.get(id);

            for (int d = 0, n = effects.size(); d < n; d++) {
                PageEffect effect = effects.get(d);

                // an id of -2 targets the page itself
                View view = (id == page.getId() || id == -2) ? page : page.findViewById(id);
                if (effect != null && view != null) {
                    effect.apply(view, position, positionOffsetPixels);
                }
            }
        }
    }

    void updateEffects(int position, float positionOffset) {
        for (int i = 0, z = effectsByState.size(); i < z; i++) {
            final ViewState state = effectsByState.keyAt(i);
            ArrayList<PageEffect> effects = effectsByState.get(state);
            for (int d = 0, n = effects.size(); d < n; d++) {
                PageEffect effect = effects.get(d);
                if (effect != null) {
                    // Out-of-range effects are pinned to one end. Moving forward past endPage
                    // gives 1.0, and moving back before startPage gives 0.0. In-range effects get
                    // the raw offset.
                    if (!effect.isInRange(position)) {
                        if (currentPosition < position && effect.endPage < position) {
                            effect.apply(state.view, 1.0f, 0f);
                        } else if (currentPosition > position && effect.startPage > position) {
                            effect.apply(state.view, 0.0f, 0f);
                        }
                    } else {
                        effect.apply(state.view, positionOffset, 0f);
                    }
                }
            }
        }

        // This must run after the loop, so the comparisons above use the previous position.
        currentPosition = position;

    }
}

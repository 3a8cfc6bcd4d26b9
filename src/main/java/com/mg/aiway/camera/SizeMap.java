/*
 * Groups camera resolutions by their reduced aspect ratio, each group a TreeSet ordered by area.
 * add() finds an existing ratio key through AspectRatio.matches or creates a new one.
 * getClosestSizes returns the exact-ratio group when present, otherwise the group whose ratio
 * value is nearest.
 */
package com.mg.aiway.camera;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import androidx.collection.ArrayMap;

public class SizeMap
{
    private final ArrayMap<AspectRatio, SortedSet<Resolution>> sizesByRatio =
            new ArrayMap<>();

    Set<AspectRatio> getRatios() {
        return sizesByRatio.keySet();
    }

    /**
     * Scans keys for a matching ratio; a resolution already in its group returns false, otherwise
     * it joins that group or starts a new reduced-ratio group.
     */
    public boolean add(Resolution resolution) {
        for (AspectRatio ratio : sizesByRatio.keySet()) {
            if (ratio.matches(resolution)) {
                final SortedSet<Resolution> sizes = sizesByRatio.get(ratio);
                if (sizes.contains(resolution)) {
                    return false;
                } else {
                    sizes.add(resolution);
                    return true;
                }
            }
        }

        SortedSet<Resolution> sizes = new TreeSet<>();
        sizes.add(resolution);
        sizesByRatio.put(AspectRatio.of(resolution.getWidth(),
                resolution.getHeight()), sizes);
        return true;
    }

    public void remove(AspectRatio ratio) {
        sizesByRatio.remove(ratio);
    }

    SortedSet<Resolution> getClosestSizes(AspectRatio ratio) {
        // AspectRatio instances are interned and define equals and hashCode, so a ratio built
        // elsewhere finds its key here.
        if (sizesByRatio.get(ratio) != null) {
            return sizesByRatio.get(ratio);
        }

        // Starting at 1 means only ratios within 1.0 qualify, e.g. 9:16 (0.5625) picks 3:4 (0.75)
        // at delta 0.1875. If none qualifies, closest stays the absent ratio and null is returned.
        float delta = 1;
        AspectRatio closest = ratio;
        for (AspectRatio currenRatio : getRatios()) {
            float currentDelta = Math.abs(ratio.getRatio() - currenRatio.getRatio());
            if (currentDelta < delta) {
                delta = currentDelta;
                closest = currenRatio;
            }
        }
        return sizesByRatio.get(closest);
    }

    boolean isEmpty() {
        return sizesByRatio.isEmpty();
    }

    void clear() {
        sizesByRatio.clear();
    }
}

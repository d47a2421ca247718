/*
 * Collects, for each renderer index, whether the renderer is disabled and which selection
 * overrides apply, as reported by one TrackSelectionDetail per renderer. The factory builds a
 * detail for every renderer of the mapped track info. It gives each detail a callback that writes
 * into this object's two sparse arrays, and readers then query those arrays by renderer index.
 */
package com.sollano.m3u8download;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Collections;
import java.util.List;

/** The track selection across all renderers; each renderer's part is a TrackSelectionDetail. */
public class TrackSelectionTotal {

    /**
     * Missing keys read as false, so a renderer whose detail never reported counts as enabled.
     */
    private final SparseBooleanArray isDisabled = new SparseBooleanArray();
    private final SparseArray<List<SelectionOverride>> overrides = new SparseArray<>();

    /**
     * Builds the selection of every renderer from the initial parameters; video picks the track of
     * downloadHeight (or the last one when it is 0).
     */
    public static TrackSelectionTotal createForMappedTrackInfoAndParameters(int downloadHeight,
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo, DefaultTrackSelector.Parameters initialParameters,
            boolean allowAdaptiveSelections, boolean allowMultipleOverrides) {
        TrackSelectionTotal total = new TrackSelectionTotal();
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            // Copied to an effectively final local so the callback captures the index of this loop
            // turn.
            final int rendererIndex = i;
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            // At most one override exists per renderer here, so the list passed on holds zero or
            // one entry.
            SelectionOverride override = initialParameters.getSelectionOverride(i, trackGroups);
            TrackSelectionDetail detail = new TrackSelectionDetail();
            detail.setAllowAdaptiveSelections(allowAdaptiveSelections);
            detail.setAllowMultipleOverrides(allowMultipleOverrides);
            detail.init(downloadHeight, mappedTrackInfo.getRendererType(i), mappedTrackInfo, i,
                    initialParameters.getRendererDisabled(i),
                    override == null ? Collections.<SelectionOverride>emptyList() : Collections.singletonList(override),
                    (disabled, rendererOverrides) -> {
                        total.isDisabled.put(rendererIndex, disabled);
                        total.overrides.put(rendererIndex, rendererOverrides);
                    });
        }
        return total;
    }

    public boolean getIsDisabled(int rendererIndex) {
        return isDisabled.get(rendererIndex);
    }

    public List<SelectionOverride> getOverrides(int rendererIndex) {
        List<SelectionOverride> rendererOverrides = overrides.get(rendererIndex);
        // A renderer that never reported gives an empty list rather than null.
        return rendererOverrides == null ? Collections.<SelectionOverride>emptyList() : rendererOverrides;
    }
}

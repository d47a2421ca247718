/*
 * Keeps one renderer's chosen tracks as per-group overrides and sends them to a listener. init
 * stores the renderer's mapped track info and seeds the overrides. It then calls updateViews,
 * which reads that renderer's track groups and builds a TrackBean for every track. For trackType 2
 * that pass picks a track in group 0 through onTrackViewClicked, and for any other type it clears
 * the overrides. The pass ends by handing isDisabled and the overrides to the listener; the two
 * setters rerun it when their flag changes, but it returns at once until init has supplied mapped
 * track info.
 */
package com.sollano.m3u8download;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Holds the track selection for one renderer and reports it to a listener. */
public class TrackSelectionDetail {

    /** Listener for changes to the selected tracks. */
    public interface TrackSelectionListener {

        /** Called when the selected tracks changed. */
        void onTrackSelectionChanged(boolean isDisabled, List<SelectionOverride> overrides);
    }
    /**
     * Together with the group size and the renderer's adaptive support, decides in
     * onTrackViewClicked whether a new track joins an existing override or replaces it.
     */
    public boolean allowAdaptiveSelections;
    /**
     * When false, init copies at most the first given override, and starting an override in
     * another group clears the others.
     */
    public boolean allowMultipleOverrides;

    public int rendererIndex;
    public int trackType;
    public int downloadHeight;
    public boolean isDisabled;
    /**
     * Keyed by group index, so each group holds at most one override and getOverrides lists them
     * in ascending group order.
     */
    public final SparseArray<DefaultTrackSelector.SelectionOverride> overrides = new SparseArray<>();

    public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    /**
     * Replaced with the renderer's groups on each updateViews pass; onTrackViewClicked and both
     * should-enable checks read it, so it must be assigned before they run.
     */
    public TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    @Nullable
    public TrackSelectionListener listener;

    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        if (this.allowAdaptiveSelections != allowAdaptiveSelections) {
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            updateViews(trackType);
        }
    }

    public void setAllowMultipleOverrides(boolean allowMultipleOverrides) {
        if (this.allowMultipleOverrides != allowMultipleOverrides) {
            this.allowMultipleOverrides = allowMultipleOverrides;
            // Trimming keeps only position 0, which in a SparseArray is the smallest group index;
            // for keys {0, 2, 5} only key 0 survives.
            if (!allowMultipleOverrides && overrides.size() > 1) {
                for (int i = overrides.size() - 1; i > 0; i--) {
                    overrides.removeAt(i);
                }
            }
            updateViews(trackType);
        }
    }

    /**
     * Sets up the selection for the specified renderer and reports the resulting choice
     * to the listener.
     *
     * @param rendererIndex The renderer index.
     */
    public void init(int downloadHeight,int trackType,MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides,
              @Nullable TrackSelectionListener listener) {
        this.mappedTrackInfo = mappedTrackInfo;
        this.rendererIndex = rendererIndex;
        this.isDisabled = isDisabled;
        this.listener = listener;

        // Given overrides for groups 1 and 3 without multiple overrides, only group 1 is stored.
        // Existing entries are not cleared first, and a later override for the same group replaces
        // an earlier one.
        int numberOfOverrides = allowMultipleOverrides ?
                overrides.size() : Math.min(overrides.size(), 1);
        for (int i = 0; i < numberOfOverrides; i++) {
            SelectionOverride override = overrides.get(i);
            this.overrides.put(override.groupIndex, override);
        }

        this.trackType = trackType;
        this.downloadHeight = downloadHeight;

        // Unless mappedTrackInfo is null, this pass may replace the seeded overrides, and for a
        // trackType other than 2 it clears them before notifying the listener.
        updateViews(trackType);
    }

    private boolean getIsDisabled() {
        return isDisabled;
    }

    /**
     * Copies the values in ascending group-index order into a fresh list, so the caller gets a
     * list separate from the map.
     */
    private List<SelectionOverride> getOverrides() {
        List<SelectionOverride> overrideList = new ArrayList<>(overrides.size());
        for (int i = 0; i < overrides.size(); i++) {
            SelectionOverride override = overrides.valueAt(i);
            overrideList.add(override);
        }

        return overrideList;
    }

    /**
     * Returns a new array one longer with the added track last; [3, 5] plus 7 gives [3, 5, 7].
     * Duplicates are not checked.
     */
    public static int[] getTracksAdding(int[] tracks, int addedTrack) {
        tracks = Arrays.copyOf(tracks, tracks.length + 1);
        tracks[tracks.length - 1] = addedTrack;
        return tracks;
    }

    /**
     * The result is sized one shorter, so removedTrack must occur exactly once; [3, 5, 7] without
     * 5 gives [3, 7].
     */
    public static int[] getTracksRemoving(int[] tracks, int removedTrack) {
        int[] newTracks = new int[tracks.length - 1];
        int trackCount = 0;
        for (int track : tracks) {
            if (track != removedTrack) {
                newTracks[trackCount++] = track;
            }
        }
        return newTracks;
    }

    /**
     * With a null listener the current selection is kept but not reported.
     */
    private void onClick() {
        if (listener != null) {
            listener.onTrackSelectionChanged(getIsDisabled(), getOverrides());
        }
    }

    /**
     * Leaves no overrides with the renderer enabled, so onClick then reports an empty list.
     */
    private void onDefaultViewClicked() {
        isDisabled = false;
        overrides.clear();
    }

    /**
     * A group with no override gets a single-track override. In a group that has one, the track is
     * added, removed or swapped in as the flags allow. isDisabled is cleared in every case.
     */
    private void onTrackViewClicked(TrackBean selectedView) {
        isDisabled = false;
        int groupIndex = selectedView.getGroupIndex();
        int trackIndex = selectedView.getTrackIndex();
        SelectionOverride override = overrides.get(groupIndex);
        Assertions.checkNotNull(mappedTrackInfo);
        if (override == null) {
            // Start new override.
            if (!allowMultipleOverrides && overrides.size() > 0) {
                // Removed other overrides if we don't support multiple overrides for one track.
                overrides.clear();
            }

            overrides.put(groupIndex,
                    new SelectionOverride(groupIndex, trackIndex));
        } else {
            // An existing override is being modified.
            int length = override.length;
            int[] tracks = override.tracks;
            boolean isCurrentlySelected = override.containsTrack(trackIndex);
            // A selected track may be removed when the group is adaptive, or when multi-group
            // selection is allowed even if it is not.
            boolean isAdaptiveAllowed = shouldEnableAdaptiveSelection(groupIndex);
            boolean isMultipleOverridesAllowed = isAdaptiveAllowed || shouldEnableMultiGroupSelection();
            // If the track is already selected and neither flag applies, no branch runs; an
            // override [2] stays [2] when track 2 is chosen again.
            if (isCurrentlySelected && isMultipleOverridesAllowed) {
                // Remove the track from the override.
                if (length == 1) {
                    // This is the last track to remove. Remove the override.
                    overrides.remove(groupIndex);
                } else {
                    // Just remove the track.
                    int[] newTracks = getTracksRemoving(tracks, trackIndex);
                    overrides.put(groupIndex,
                            new SelectionOverride(groupIndex, newTracks));
                }
            } else if (!isCurrentlySelected) {
                // Choosing track 4 while [1, 2] is selected gives [1, 2, 4] when adaptive,
                // otherwise the override becomes [4].
                if (isAdaptiveAllowed) {
                    // Add the track to the override.
                    int[] newTracks = getTracksAdding(tracks, trackIndex);
                    overrides.put(groupIndex,
                            new SelectionOverride(groupIndex, newTracks));
                } else {
                    // Replace the track in the override.
                    overrides.put(groupIndex,
                            new SelectionOverride(groupIndex, trackIndex));
                }
            }
        }
    }

    /**
     * True only when adaptive selections are allowed, the group has more than one track, and the
     * renderer reports nonzero adaptive support for it.
     */
    private boolean shouldEnableAdaptiveSelection(int groupIndex) {
        return allowAdaptiveSelections
                && trackGroups.get(groupIndex).length > 1
                && mappedTrackInfo.getAdaptiveSupport(rendererIndex, groupIndex, false)
                != 0;
    }

    /**
     * Needs the flag and at least two groups in this renderer.
     */
    private boolean shouldEnableMultiGroupSelection() {
        return allowMultipleOverrides && trackGroups.length > 1;
    }

    /**
     * The trackType parameter shadows the field; every caller shown passes the field itself.
     */
    private void updateViews(int trackType) {
        // Before init there is nothing to read, so an earlier setter call only stores its flag.
        if (mappedTrackInfo == null) {
            return;
        }

        trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);

        int maxRowNum = trackGroups.length;
        // A renderer with no groups ends with no overrides and is reported enabled with an empty
        // list.
        if (maxRowNum <= 0) {
            // Update correlate variables.
            onDefaultViewClicked();

            onClick();

            return;
        }

        TrackBean[][] trackBeans = new TrackBean[trackGroups.length][];
        int initCount = 0;

        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            trackBeans[groupIndex] = new TrackBean[group.length];

            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                TrackBean trackBean = new TrackBean();
                int status = mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex);
                // Every track gets its group and track indices. Only tracks whose support status is
                // exactly 4 are marked enabled. Every other track is marked disabled.
                if (status == 4) {

                    trackBean.setGroupIndex(groupIndex);
                    trackBean.setTrackIndex(trackIndex);
                    trackBean.setEnable(true);

                    Format format = group.getFormat(trackIndex);
                    // Preselect the track of the first group that matches the requested height.
                    if (groupIndex == 0 && downloadHeight > 0 && downloadHeight == format.height) {
                        // Only enabled tracks of group 0 count. If several match, the last one
                        // wins because the loop keeps overwriting, and with no match initCount
                        // stays 0, the first track.
                        initCount = trackIndex;
                    }

                } else {
                    trackBean.setGroupIndex(groupIndex);
                    trackBean.setTrackIndex(trackIndex);
                    trackBean.setEnable(false);
                }
                trackBeans[groupIndex][trackIndex] = trackBean;
            }
        }
        // Any other trackType is reset to no overrides.
        if (trackType == 2) {
            if (downloadHeight <= 0) {

                if (trackBeans[0].length > 0) {
                    // Without a requested height, the last track of group 0 is chosen whether or
                    // not it was marked enabled; a group of 5 tracks picks index 4.
                    int defaultIndex = trackBeans[0].length - 1;// Use the last track by default.
                    // Update correlate variables.
                    onTrackViewClicked(trackBeans[0][defaultIndex]);
                }
            } else {

                // With a height such as 720, the matching track found above is chosen, or track 0
                // if no track had that height.
                if (trackBeans[0].length > 0) {
                    // Update correlate variables.
                    onTrackViewClicked(trackBeans[0][initCount]);
                }
            }
        } else {
            // Update correlate variables.
            onDefaultViewClicked();
        }
        // If group 0 is empty under trackType 2, nothing was changed, so the isDisabled value from
        // init is reported as given.
        onClick();
    }
}

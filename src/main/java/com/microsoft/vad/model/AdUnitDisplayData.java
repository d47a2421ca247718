/*
 * Plain record of one ad unit's appearance during playback. It links to its VideoPlayData only by
 * storing that object's UUID in videoPlayDataId, not a reference, so a lookup by id is needed to
 * reach the parent. Every field is public and the accessors add no logic.
 */
package com.microsoft.vad.model;

import java.util.UUID;

/**
 * Display data of a single ad unit during video playback.
 */
public class AdUnitDisplayData {
    /**
     * Null until assigned, because nothing in this class generates it.
     */
    public UUID id;

    // The VideoPlayData instance's relation.
    public UUID videoPlayDataId;

    /**
     * Both float times default to 0 and are stored exactly as given.
     */
    public float startTime;
    public float endTime;
    /**
     * Kept as a String, so no numeric range is implied or checked.
     */
    public String adIndex;
    public String adUrl;
    public String adSkuId;
    /**
     * Set on its own and never computed here from endTime minus startTime.
     */
    public float adDisplayTime;
    /**
     * Defaults to 0, and setClickCount replaces the count instead of adding to it.
     */
    public int clickCount;

    public float getAdDisplayTime() {
        return adDisplayTime;
    }

    public String getAdIndex() {
        return adIndex;
    }

    public String getAdSkuId() {
        return adSkuId;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public int getClickCount() {
        return clickCount;
    }

    public float getEndTime() {
        return endTime;
    }

    public UUID getId() {
        return id;
    }

    public float getStartTime() {
        return startTime;
    }

    public UUID getVideoPlayDataId() {
        return videoPlayDataId;
    }

    public void setAdDisplayTime(float adDisplayTime) {
        this.adDisplayTime = adDisplayTime;
    }

    public void setAdIndex(String adIndex) {
        this.adIndex = adIndex;
    }

    public void setAdSkuId(String adSkuId) {
        this.adSkuId = adSkuId;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public void setVideoPlayDataId(UUID videoPlayDataId) {
        this.videoPlayDataId = videoPlayDataId;
    }
}

/*
 * Stores a processed video's result under both videoId and publisherVideoId. Ads data, video meta
 * and ad unit data are each kept as a String rather than as a structured type, so any structure
 * inside them is left to the caller.
 */
package com.microsoft.vad.model;

public class VideoProcessedData {

    public String videoId;
    public String publisherVideoId;

    /**
     * Opaque text whose format is never checked in this class.
     */
    public String adsData;
    public String videoMeta;
    public String adUnitJson;

    public String getAdUnitJson() {
        return adUnitJson;
    }

    public String getAdsData() {
        return adsData;
    }

    public String getPublisherVideoId() {
        return publisherVideoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoMeta() {
        return videoMeta;
    }

    public void setAdUnitJson(String adUnitJson) {
        this.adUnitJson = adUnitJson;
    }

    public void setAdsData(String adsData) {
        this.adsData = adsData;
    }

    public void setPublisherVideoId(String publisherVideoId) {
        this.publisherVideoId = publisherVideoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoMeta(String videoMeta) {
        this.videoMeta = videoMeta;
    }
}

/*
 * Reports one video playback session with its publisher and video identifiers, client details,
 * duration and time played, and the list of ad units shown. It also carries a component version,
 * and sign and time strings exposed through IEntityValidatable. Each AdUnitDisplayData in the list
 * points back by holding this object's id in its videoPlayDataId, and nothing here sets that link
 * automatically. Every field is public, and the accessors only read or write.
 */
package com.microsoft.vad.model;

import com.microsoft.vad.bean.IEntityValidatable;

import java.util.List;
import java.util.UUID;

public class VideoPlayData implements IEntityValidatable {
    /**
     * Null until set, because no UUID is generated here.
     */
    public UUID id;

    /**
     * An int that defaults to 0 when never assigned.
     */
    public int publisherId;

    // Unique Id in Publisher's system.
    public String publisherVideoId;

    // User's client info.
    public String clientId;
    public String userAgent;
    public String clientType;

    /**
     * Both floats start at 0, and nothing here compares playTime with duration.
     */
    public float duration;
    public float playTime;

    /**
     * The getter and setter pass the same list reference through, and the list may be null.
     */
    public List<AdUnitDisplayData> adUnitDisplayDataArr;

    public String componentVersion;

    /**
     * The IEntityValidatable getters return these strings unchanged, so the time format is
     * whatever the sender supplied.
     */
    public String sign;
    public String time;

    public List<AdUnitDisplayData> getAdUnitDisplayDataArr() {
        return adUnitDisplayDataArr;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientType() {
        return clientType;
    }

    public String getComponentVersion() {
        return componentVersion;
    }

    public float getDuration() {
        return duration;
    }

    public UUID getId() {
        return id;
    }

    public float getPlayTime() {
        return playTime;
    }

    public int getPublisherId() {
        return publisherId;
    }

    public String getPublisherVideoId() {
        return publisherVideoId;
    }

    @Override
    public String getSign() {
        return sign;
    }

    @Override
    public String getTime() {
        return time;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAdUnitDisplayDataArr(List<AdUnitDisplayData> adUnitDisplayDataArr) {
        this.adUnitDisplayDataArr = adUnitDisplayDataArr;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setComponentVersion(String componentVersion) {
        this.componentVersion = componentVersion;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public void setPlayTime(float playTime) {
        this.playTime = playTime;
    }

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherVideoId(String publisherVideoId) {
        this.publisherVideoId = publisherVideoId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}

/*
 * Asks for a video by publisherVideoId and carries the sign and time strings returned by the
 * IEntityValidatable getters. All fields are public and unchecked.
 */
package com.microsoft.vad.model;

import com.microsoft.vad.bean.IEntityValidatable;

public class VideoProcessedDataRequest implements IEntityValidatable {
    public String publisherVideoId;

    public String sign;
    public String time;
    public String getPublisherVideoId() {
        return publisherVideoId;
    }

    /**
     * Returns null when sign was never set, because the field is returned as is.
     */
    @Override
    public String getSign() {
        return sign;
    }

    @Override
    public String getTime() {
        return time;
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
}

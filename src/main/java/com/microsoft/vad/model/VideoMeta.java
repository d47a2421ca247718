/*
 * Describes one video through its frame rate, pixel dimensions, frame count, file name, file
 * extension and keyword list. The fields are public, and the accessors only read or write them.
 */
package com.microsoft.vad.model;

import java.util.List;

public class VideoMeta {
    public float fps;
    public int height;
    public int width;
    /**
     * A long, so frame counts beyond the int range fit, and nothing here derives it from fps.
     */
    public long n_frames;
    public String video_ext;
    public String video_name;
    /**
     * Stored by reference and null until set, so a caller that edits the list after setting it
     * changes this object too.
     */
    public List<String> keywords;

    public float getFps() {
        return fps;
    }

    public int getHeight() {
        return height;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public long getN_frames() {
        return n_frames;
    }

    public String getVideo_ext() {
        return video_ext;
    }

    public String getVideo_name() {
        return video_name;
    }

    public int getWidth() {
        return width;
    }

    public void setFps(float fps) {
        this.fps = fps;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setN_frames(long n_frames) {
        this.n_frames = n_frames;
    }

    public void setVideo_ext(String video_ext) {
        this.video_ext = video_ext;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

/*
 * Groups per-instance tracking data in maps that are each keyed by an instance name string.
 * n_instances is a separate count, and nothing here ties it to the size of any map. Every field is
 * public, and the accessors hand out the live map objects, so a caller's changes show up in this
 * object.
 */
package com.microsoft.vad.model;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class VideoAdUnit {
    /**
     * LinkedHashMap keeps insertion order when iterated, unlike the plain HashMap fields below.
     */
    public LinkedHashMap<String, Boolean> instance_valid;

    public int n_instances;
    /**
     * A get for an absent key returns null, so unboxing that result to double would throw.
     */
    public HashMap<String, Double> pts_time;
    public HashMap<String, Boolean> instance_updated;
    public HashMap<String, Boolean> instance_detected;
    /**
     * Each value is a raw int array whose length is not fixed here, and the same array is shared
     * with callers.
     */
    public HashMap<String, int[]> instance_start_end_frame;
    /**
     * Two-level lookup from an instance key to an inner string key to a Unit, where either level
     * may lack a key.
     */
    public HashMap<String, HashMap<String, Unit>> ad_units_instances;

    public HashMap<String, HashMap<String, Unit>> getAd_units_instances() {
        return ad_units_instances;
    }

    public HashMap<String, Boolean> getInstance_detected() {
        return instance_detected;
    }

    public HashMap<String, int[]> getInstance_start_end_frame() {
        return instance_start_end_frame;
    }

    public HashMap<String, Boolean> getInstance_updated() {
        return instance_updated;
    }

    public LinkedHashMap<String, Boolean> getInstance_valid() {
        return instance_valid;
    }

    public int getN_instances() {
        return n_instances;
    }

    public HashMap<String, Double> getPts_time() {
        return pts_time;
    }

    public void setAd_units_instances(HashMap<String, HashMap<String, Unit>> ad_units_instances) {
        this.ad_units_instances = ad_units_instances;
    }

    public void setInstance_detected(HashMap<String, Boolean> instance_detected) {
        this.instance_detected = instance_detected;
    }

    public void setInstance_start_end_frame(HashMap<String, int[]> instance_start_end_frame) {
        this.instance_start_end_frame = instance_start_end_frame;
    }

    public void setInstance_updated(HashMap<String, Boolean> instance_updated) {
        this.instance_updated = instance_updated;
    }

    public void setInstance_valid(LinkedHashMap<String, Boolean> instance_valid) {
        this.instance_valid = instance_valid;
    }

    public void setN_instances(int n_instances) {
        this.n_instances = n_instances;
    }

    public void setPts_time(HashMap<String, Double> pts_time) {
        this.pts_time = pts_time;
    }
}

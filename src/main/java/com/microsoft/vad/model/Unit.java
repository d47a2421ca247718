/*
 * Holds one list of boxed Float arrays and leaves their lengths unconstrained.
 */
package com.microsoft.vad.model;

import java.util.List;

public class Unit {
    public List<Float[]> unit;

    public List<Float[]> getUnit() {
        return unit;
    }

    public void setUnit(List<Float[]> unit) {
        this.unit = unit;
    }
}

/*
 * Carries an image URL together with the sign and time strings that IEntityValidatable reads. All
 * three are public, unchecked and null until set.
 */
package com.microsoft.vad.model;

import com.microsoft.vad.bean.IEntityValidatable;

public class AdImageRequest implements IEntityValidatable {
    public String imageUrl;

    public String sign;
    public String time;
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the raw field, so it gives null when sign was never set.
     */
    @Override
    public String getSign() {
        return sign;
    }

    @Override
    public String getTime() {
        return time;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

/*
 * Holds one ad's identifiers, its URL, its pixel size, its image details and its landing page.
 * Every field is public, and each getter or setter only reads or writes its own field with no
 * checks, so direct field access and the accessors always see the same values.
 */
package com.microsoft.vad.model;

public class AdData {

    public String adId;
    public String adSkuId;
    public String adUrl;
    /**
     * Both int sizes default to 0 until set, and nothing here requires them to be positive.
     */
    public int height;
    /**
     * This reference stays null until it is assigned.
     */
    public AdImageInfo imageInfo;
    public String landingPage;
    public int width;

    public String getAdId() {
        return adId;
    }

    public String getAdSkuId() {
        return adSkuId;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public int getHeight() {
        return height;
    }

    public AdImageInfo getImageInfo() {
        return imageInfo;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public int getWidth() {
        return width;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdSkuId(String adSkuId) {
        this.adSkuId = adSkuId;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageInfo(AdImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

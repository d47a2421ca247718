/*
 * Formatting helpers for display: percentages, byte sizes scaled by powers of 1024, half-up
 * decimal rounding, and mapping a video height down to a standard step and its quality label.
 * getStoreSize and getSpeed share identical thresholds and output, and getVideoHeight and
 * getVideoQuality use the same height bands.
 */
package com.sollano.common.tools;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {

    // 百分比显示
    public static String getPercentStr(Long count, Long total) {
        try {
            // A zero total returns "0%" before dividing; null arguments throw inside the try and
            // also give "0%". Example: 1 of 3 gives 0.333… and "33.3%".
            if (total.floatValue() == 0) {
                return "0%";
            }
            DecimalFormat df = new DecimalFormat("0.0%");
            return df.format(count.floatValue() / total.floatValue());
        }catch (Exception e){
            e.printStackTrace();
        }

        return "0%";

    }

    // 百分比显示
    public static String getFormatMath(float per) {
        // per is a fraction, not a percent: 0.1234f gives "12.34%".
        DecimalFormat df = new DecimalFormat("0.00%");
        // 百分比格式，后面不足2位的用0补齐
        return df.format(per);

    }

    /**
     * 媒体下载的字节显示
     */
    public static String getStoreSize(long size) {
        DecimalFormat df = new DecimalFormat("0.0");
        String fileSize;
        // Limits sit at 999 units: 1022976 is 999 × 1024 and 1047527424 is 999 × 1048576, and the
        // divisors are 1024² and 1024³. So 1000–1023 bytes show as "1.0KB" and 1500 bytes as
        // "1.5KB".
        if (size < 1000) {
            fileSize = size + "B";
        } else if (size < 1022976) {
            fileSize = df.format(size / 1024.0f) + "KB";
        } else if (size < 1047527424) {
            fileSize = df.format(size / (1.048576f * 1000000)) + "MB";
        } else {
            fileSize = df.format(size / (1.073741824f * 1000000000)) + "GB";
        }

        return fileSize;
    }

    /**
     * Same scaling as getStoreSize; no per-second suffix is appended.
     */
    public static String getSpeed(long size) {
        DecimalFormat df = new DecimalFormat("0.0");
        String fileSize;
        if (size < 1000) {
            fileSize = size + "B";
        } else if (size < 1022976) {
            fileSize = df.format(size / 1024.0f) + "KB";
        } else if (size < 1047527424) {
            fileSize = df.format(size / (1.048576f * 1000000)) + "MB";
        } else {
            fileSize = df.format(size / (1.073741824f * 1000000000)) + "GB";
        }

        return fileSize;
    }

    public static String round(String strNum,int scale){
        // Only negative scales throw; zero is accepted. strNum must parse as a BigDecimal: "2.345"
        // with scale 2 gives "2.35".
        if(scale<0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal bd  = new BigDecimal(strNum);
        BigDecimal bd1 = bd.setScale(scale,BigDecimal.ROUND_HALF_UP);
        return bd1.toString();
    }

    public static float saveOneBitTwoRound(float getNum){

        // BigDecimal(float) takes the float's exact binary value, so rounding applies to that
        // value: 2.456f gives 2.46.
        BigDecimal bd1 = new BigDecimal(getNum).setScale(2,
                BigDecimal.ROUND_HALF_UP);
        return Float.parseFloat(bd1.toString());
    }

    public static int getVideoHeight(int recommendHeight){
        int height = 0;
        // Bands include their lower bound, so 1000 maps to 720; 0, negatives and anything below
        // 360 return 0.
        if(recommendHeight == 0) return 0;
        if (recommendHeight >= 2160) {
            height = 2160;
        } else if ((recommendHeight < 2160 && recommendHeight >= 1440)) {
            height = 1440;
        } else if ((recommendHeight < 1440 && recommendHeight >= 1080)) {
            height = 1080;
        } else if ((recommendHeight < 1080 && recommendHeight >= 720)) {
            height = 720;
        } else if ((recommendHeight < 720 && recommendHeight >= 480)) {
            height = 480;
        } else if ((recommendHeight < 480 && recommendHeight >= 360)) {
            height = 360;
        }
        return height;
    }

    public static String  getVideoQuality(int recommendHeight){
        String quality = "流畅";
        // Zero, negatives and heights under 360 keep the default label; the bands match
        // getVideoHeight.
        if(recommendHeight == 0) return "流畅";
        if (recommendHeight >= 2160) {
            quality = "4K";
        } else if ((recommendHeight < 2160 && recommendHeight >= 1440)) {
            quality = "2K";
        } else if ((recommendHeight < 1440 && recommendHeight >= 1080)) {
            quality = "蓝光";
        } else if ((recommendHeight < 1080 && recommendHeight >= 720)) {
            quality = "超清";
        } else if ((recommendHeight < 720 && recommendHeight >= 480)) {
            quality = "高清";
        } else if ((recommendHeight < 480 && recommendHeight >= 360)) {
            quality = "标清";
        }
        return quality;
    }

}

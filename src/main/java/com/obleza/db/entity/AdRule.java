package com.obleza.db.entity;

/**
 * 广告规则
 */
public class AdRule {

    public int ruleWeight;  //规则优先级
    public int adInterval;   //广告播放间隔

}

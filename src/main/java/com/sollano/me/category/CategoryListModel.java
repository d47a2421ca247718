package com.sollano.me.category;

/**
 * 分类相关的视频 列表的model
 */
public class CategoryListModel {

}

/*
 * Response holder: error code and message, version, and VideoDetailModel details.
 */
package com.sollano.main.mvvm.model;

import com.obleza.db.bean.VideoDetailModel;

public class NewVideoDetailModel {
    public String errorcode;
    public String errormsg;
    public long version;
    public VideoDetailModel infos;
}

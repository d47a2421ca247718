/*
 * Upload reply: errorcode selects the outcome, and sequence is stored for the next request.
 */
package com.sollano.analyse.response;

/**
 * @describe 封装接口请求的结果对象
 */

public class AnalysisResponse {

    public String errormsg;
    public int errorcode;
    public int sequence;

}

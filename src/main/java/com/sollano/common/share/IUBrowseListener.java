/*
 * Callback for browse results: onUpdateState gets one of the three STATE codes with a result,
 * onUpdateText gets text.
 */
package com.sollano.common.share;

/**
 * ================================================
 * 状态值包括请求成功，请求为空，请求失败
 * <p>
 * ================================================
 */
public interface IUBrowseListener {

    int STATE_SEARCH_SUCCESS = 1;
    int STATE_SEARCH_ERROR = 2;
    int STATE_SEARCH_NO_RESULT = 3;

    void onUpdateState(int state, Object result);

    void onUpdateText(String text);
}

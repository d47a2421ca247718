/*
 * Carries the session token, a platform label, the channel and the history entries to upload;
 * HistoryCommitModel builds one for each upload.
 */
package com.sollano.me.history

class AddHistoryRequest {
    var token: String? = null
    var platform: String? = null
    var historys: List<UploadHistoryBean>? = null
    var channel: String? = null

    constructor(token: String?, platform: String?, historys: List<UploadHistoryBean>?, channel: String?) {
        this.token = token
        this.platform = platform
        this.historys = historys
        this.channel = channel
    }
}

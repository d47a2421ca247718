/*
 * Carries one video's detail model, its version number and an error message.
 */
package com.sollano.common.video

import com.sollano.common.base.BaseContentResponse
import com.obleza.db.bean.VideoDetailModel

class NewVideoDetailResponse : BaseContentResponse() {
    var infos: VideoDetailModel? = null
    var version: Long = 0
    var errormsg: String? = null
}

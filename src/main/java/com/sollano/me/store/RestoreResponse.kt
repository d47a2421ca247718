/*
 * Extends BaseResponse with a collectionList of StoreBean items, which may be null.
 */
package com.sollano.me.store

import com.sollano.retrofit.BaseResponse

class  RestoreResponse : BaseResponse(){
    var collectionList:List<StoreBean>? = null
}

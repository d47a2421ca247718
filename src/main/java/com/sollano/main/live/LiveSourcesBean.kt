/*
 * Holds one live source's url and title on top of BaseBean.
 */
package com.sollano.main.live

import com.sollano.me.net.BaseBean

class LiveSourcesBean : BaseBean() {
    var url: String? = null
    var title: String? = null
}

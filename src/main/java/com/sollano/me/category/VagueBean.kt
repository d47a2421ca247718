/*
 * Pairs a nullable name with a Long id. Its toString uses the same DataBean label and format.
 */
package com.sollano.me.category

import com.sollano.me.net.BaseBean

class VagueBean(var name: String?, var id: Long) : BaseBean() {
    override fun toString(): String {
        return "DataBean{" +
                "name='" + name + '\''.toString() +
                ", id=" + id +
                '}'.toString()
    }
}

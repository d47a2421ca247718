/*
 * Holds one selectable search key, with a nullable name and an Int id, and prints both.
 */
package com.sollano.me.category

import com.sollano.me.net.BaseBean

class DataBean(var name: String?, var id: Int) : BaseBean() {
    override fun toString(): String {
        return "DataBean{" +
                "name='" + name + '\''.toString() +
                ", id=" + id +
                '}'.toString()
    }
}

/*
 * Wraps a list of download entities as a single event, and its toString joins the entities' own
 * strings, with newlines added only before the first entry and after the last.
 */
package com.sollano.m3u8download.bean

import com.sollano.m3u8download.db.entity.DownloadEntity

class DownloadEvent(
        var download:List<DownloadEntity>
) {
    override fun toString(): String {
        val builder:StringBuilder = StringBuilder()
        for ((index,downloadEntity) in download.withIndex()){
            // With a one-entry list only this branch runs, so the result is "\n" plus the entity
            // and has no trailing newline.
            if(index==0){
                builder.append("\n").append(downloadEntity);
            }else if(index==download.size-1){
                builder.append(downloadEntity).append("\n")
            }else {
                builder.append(downloadEntity);
            }
        }
        return builder.toString();
    }
}

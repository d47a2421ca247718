// Replacement for ConvenientBanner's OnItemClickListener: a tap on a page, by its index in the data.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

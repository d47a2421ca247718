// Replacement for ConvenientBanner's CBViewHolderCreator: makes a page's Holder from the page layout.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator<H> {
    H createHolder(View itemView);

    int getLayoutId();
}

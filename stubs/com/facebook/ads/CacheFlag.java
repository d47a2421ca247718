// Stand-in for the Facebook Audience Network SDK: what an ad caches before it reports loaded.
package com.facebook.ads;

import java.util.EnumSet;

public enum CacheFlag {
    IMAGE, VIDEO;

    public static final EnumSet<CacheFlag> ALL = EnumSet.allOf(CacheFlag.class);
}

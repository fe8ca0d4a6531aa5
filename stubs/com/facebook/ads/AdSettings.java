/* Stand-in for Facebook Audience Network, an ad service; see README. */
package com.facebook.ads;

public class AdSettings {

    /**
     * Does nothing here; the SDK records the hash so that device gets test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}

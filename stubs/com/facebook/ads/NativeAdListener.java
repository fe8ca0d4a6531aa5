/* Stand-in for Facebook Audience Network, an ad service; see README. */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}

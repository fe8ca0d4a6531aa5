/* Stand-in for Google Mobile Ads, an ad service; see README. */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}

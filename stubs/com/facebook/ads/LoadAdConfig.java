/* Stand-in for Facebook Audience Network, an ad service; see README. */
package com.facebook.ads;

/** What buildLoadAdConfig() hands out: it collects the listener and is its own result. */
public class LoadAdConfig<L extends AdListener, C extends LoadAdConfig<L, C>> {

    L listener;

    @SuppressWarnings("unchecked")
    public C withAdListener(L listener) {
        this.listener = listener;
        return (C) this;
    }

    @SuppressWarnings("unchecked")
    public C build() {
        return (C) this;
    }
}

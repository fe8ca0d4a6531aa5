package com.galtaren.videocallstranger.randomchat.common;

import d.d0;

/**
 * Retrofit-style endpoint for the social feed; the body is returned as a raw response.
 */
public interface SocialApi {

    @g.q.f_2("api/public/com.galtaren.videocallstranger.randomchat/Social")
    g.b_2<d0> fetchSocial();
}

/*
 * Retrofit interface for one GET request that returns the raw response body of the Social
 * endpoint.
 */
package com.galtaren.videocallstranger.randomchat.common;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

public interface SocialApi {

    @GET("api/public/com.galtaren.videocallstranger.randomchat/Social")
    Call<ResponseBody> fetchSocial();
}

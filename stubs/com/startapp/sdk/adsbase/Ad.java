/* Stand-in for the StartApp SDK, an ad service; see README. */
package com.startapp.sdk.adsbase;

public class Ad {
}

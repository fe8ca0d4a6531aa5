package com.galtaren.videocallstranger.randomchat.common;

/**
 * Ad unit ids and server addresses; PicImage.fetchAppKeys overwrites the ad ids with the served
 * keys.
 */
public class AppConfig {

    /**
     * These start empty and hold served ids only after the key fetch completes.
     */
    public static String facebookInterstitialId = "";
    public static String facebookNativeId = "";
    public static String facebookNativeBannerId = "";
    public static String facebookBannerId = "";
    public static String admobNativeId = "";
    public static String admobInterstitialId = "";
    public static String admobBannerId = "";
    public static String adMobAppId = "";
    public static String addStatus = "";
    public static String startAppId = "";
    public static String testDeviceId = "";

    // "1" lets a tile start a video, "0" shows the oops dialog instead.
    public static String videoStatus = "1";

    /**
     * Ends in an open App_Name= parameter, so the app name goes after it as the query value.
     */
    public static String keyUrl = "http://203.0.113.10//1/Web-services/key_Application.php?App_Name=";
    /**
     * Tests replace dataUrl at run time, so it has to stay a non-final static field.
     */
    public static String dataUrl = "http://api.example/livevideocall/getdata.php";
    /**
     * A served clip named 4 plays from this base plus "4/4.mp4", as ConnectRoomTest checks.
     */
    public static String videoBaseUrl = "http://api.example/livevideocall/";
}

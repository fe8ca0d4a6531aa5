/*
 * Splash screen that starts the ad SDKs and fetches ad settings before moving on. onCreate
 * initialises StartApp, the Mobile Ads SDK and Audience Network, starts loading a Facebook
 * interstitial, and sends a GET to AppConfig.keyUrl plus the package name; the response copies ad
 * unit ids and a status flag into static AppConfig fields. Separately, onResume starts a
 * three-second timer thread that opens WelcomeActivity and finishes this screen, and onPause
 * interrupts it, so the launch happens only if the screen stays in front that long. The timer and
 * the key fetch run independently of each other.
 */
package com.galtaren.videocallstranger.randomchat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.galtaren.videocallstranger.randomchat.common.AppConfig;
import com.galtaren.videocallstranger.randomchat.common.InterstitialHelper;
import com.galtaren.videocallstranger.randomchat.common.NetworkChecker;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicImage extends AppCompatActivity {


    /**
     * Created anew by each fetchAppKeys call.
     */
    RequestQueue requestQueue;
    /**
     * Checked on every onResume to choose between starting the timer and showing the no-connection
     * toast.
     */
    NetworkChecker connectionChecker;
    /**
     * The most recent timer thread, kept so onPause can interrupt it.
     */
    Thread splashThread;

    /**
     * Expects {"response": [ ... ]}. Each object overwrites the same AppConfig fields, so with
     * several entries the last one wins. A missing key throws JSONException, which is only
     * printed, and fields already set from that object keep their new values.
     */
    public void fetchAppKeys()
    {
        requestQueue = Volley.newRequestQueue(this);
        StringRequest keyRequest = new StringRequest(Request.Method.GET, AppConfig.keyUrl + getPackageName(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("response");
                            for(int i = 0; i < jsonArray.length(); i++){
                                JSONObject json_data = jsonArray.getJSONObject(i);
                                AppConfig.facebookInterstitialId =json_data.getString("FB_inter");
                                AppConfig.facebookNativeId=json_data.getString("FB_native");
                                AppConfig.facebookNativeBannerId=json_data.getString("FB_native_banner");
                                AppConfig.admobNativeId=json_data.getString("AM_native");
                                AppConfig.admobInterstitialId=json_data.getString("AM_inter");
                                AppConfig.addStatus=json_data.getString("add_status");
                                AppConfig.adMobAppId=json_data.getString("am_app_id");
                                AppConfig.admobBannerId=json_data.getString("am_banner");
                                AppConfig.facebookBannerId=json_data.getString("fb_banner_add");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure, every AppConfig field keeps its previous value.
                Log.d("-------error", error.toString());
            }
        });


        requestQueue.add(keyRequest);


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // StartApp is initialised before the layout is set, and its splash and automatic
        // interstitials are turned off right after.
        StartAppSDK.init(this, AppConfig.startAppId, true);
        setContentView(R.layout.activity_splash);


        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();


        // Initialization is asynchronous; the callback only logs each adapter's name, description
        // and latency.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });

        AudienceNetworkAds.initialize(this);
        // Registers AppConfig.testDeviceId with Audience Network as a test device.
        AdSettings.addTestDevice(AppConfig.testDeviceId);

        InterstitialHelper.loadFacebookInterstitial(PicImage.this);
        connectionChecker = new NetworkChecker(this);

        // Runs after the SDK setup; its result arrives later on the main thread.
        fetchAppKeys();

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Each resume while connected starts a delayed launch, which onPause cancels; with no
        // connection it only shows a toast and stays.
        if (connectionChecker.isConnected()) {

            // A new thread is created on each resume; startActivity and finish are called from
            // this background thread.
            splashThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // An interrupt during this sleep throws InterruptedException, which is
                        // caught and ignored, so neither startActivity nor finish runs.
                        Thread.sleep(3000);
                        startActivity(new Intent(getBaseContext(), WelcomeActivity.class));
                        finish();
                    } catch (Exception e) {
                    }
                }
            };
            splashThread.start();

        } else {
            Toast.makeText(getApplicationContext(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Interrupting the delay skips the launch, so leaving the splash opens nothing.
        if (splashThread != null) {
            splashThread.interrupt();
        }
    }

}

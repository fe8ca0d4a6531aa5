/*
 * Shows a three-column grid of fixed category tiles while, in the background, it fetches a list of
 * video file names from AppConfig.dataUrl and turns each into a full clip URL in videoList.
 * Tapping any tile shows a short loading dialog, then branches on AppConfig.videoStatus. With 1
 * and a finished fetch, it waits three seconds, picks a random clip and opens Video with its URL.
 * With 0, it shows a non-cancelable dialog holding a native ad. The loaded flag is set only by the
 * fetch callbacks, and busy allows only one pending launch; onCreate also requests camera and
 * storage permissions.
 */
package com.galtaren.videocallstranger.randomchat;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galtaren.videocallstranger.randomchat.adapter.VideoAdapter;
import com.galtaren.videocallstranger.randomchat.common.AdHelper;
import com.galtaren.videocallstranger.randomchat.common.AppConfig;
import com.galtaren.videocallstranger.randomchat.common.InterstitialHelper;
import com.galtaren.videocallstranger.randomchat.common.RecyclerTouchListener;
import com.galtaren.videocallstranger.randomchat.model.ApiResponse;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectRoomActivity extends AppCompatActivity {

    /**
     * Static, so every instance of this activity shares them and each onCreate overwrites them.
     */
    private static RecyclerView videoRecycler;
    private static VideoAdapter categoryAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Starts false and becomes true only after a response parses without JSONException, so taps
     * made before then launch nothing when videoStatus is 1.
     */
    Boolean loaded = false;


    /**
     * Replaced with a fresh list in each onCreate, so tiles from an earlier instance don't pile up
     * in this static list.
     */
    private static List<ApiResponse> categories = new ArrayList<>();

    /**
     * The bounds and result of the last pickRandomVideo call; randomIndex is 1-based.
     */
    public static int randomMin;

    public static int videoCount;
    public static int randomIndex;
    /**
     * Clip URLs in response order, filled by loadVideos and cleared at the start of every fetch.
     */
    public ArrayList<StringHolder> videoList = new ArrayList<StringHolder>();
    String dataUrl = AppConfig.dataUrl;

    /**
     * True from the moment a launch is scheduled until its delayed runnable runs, so repeated taps
     * within those three seconds queue only one launch.
     */
    Boolean busy = false;


    /**
     * Collects whichever of storage write and camera are not yet granted and requests them
     * together with code 4, which onRequestPermissionsResult matches. It returns true without
     * asking only when both are already granted; onCreate ignores the result.
     */
    private boolean checkPermissions() {
        int cameraResult = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        int storageResult = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storageResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (cameraResult != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.CAMERA");
        }
        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 4);
        return false;
    }

    /**
     * Sends one GET to dataUrl on a new Volley queue and returns at once; the callbacks run later
     * on the main thread and are the only code that changes loaded.
     */
    public void loadVideos() {
        this.videoList.clear();
        Request<String> request = new StringRequest(Request.Method.GET, dataUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Expects a top-level object whose Randomvideocall array holds objects with
                    // Video_Name; "clip1.mp4" becomes videoBaseUrl + "clip1/clip1.mp4", using the
                    // text before the first dot as a folder.
                    JSONArray array = new JSONObject(response).getJSONArray("Randomvideocall");
                    // The field index serves as the loop counter, so it must be reset before each
                    // parse.
                    ConnectRoomActivity.this.index = 0;
                    while (ConnectRoomActivity.this.index < array.length()) {
                        StringHolder model = new StringHolder();
                        JSONObject obj = array.getJSONObject(ConnectRoomActivity.this.index);
                        String videoName = obj.getString("Video_Name").split("\\.")[0];
                        model.setValue(AppConfig.videoBaseUrl + videoName + "/" + obj.getString("Video_Name"));
                        ConnectRoomActivity.this.videoList.add(model);
                        Log.e("---response", "----response" + response);
                        ConnectRoomActivity.this.index++;
                    }
                    // A JSONException partway through leaves the clips parsed so far in videoList
                    // but sets loaded false, so taps never use them.
                    ConnectRoomActivity.this.loaded = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ConnectRoomActivity.this.loaded = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("Volley Error: ", String.valueOf(error));
                ConnectRoomActivity.this.loaded = false;
            }
        });
        // A 60000 ms timeout, one retry and a backoff multiplier of 1.0, so the retry also waits
        // up to 60 s.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        Volley.newRequestQueue(this).add(request);
    }


    /**
     * Loop counter for the response parse in loadVideos.
     */
    int index=0;

    /**
     * For 5 clips, nextInt(5 - 1 + 1) yields 0..4, and adding randomMin gives randomIndex 1..5.
     */
    public void pickRandomVideo(){
        this.randomMin = 1;
        this.videoCount = videoList.size() ;
        // Picks randomMin..videoCount, one number for each clip; if size is 0, nextInt throws.
        this.randomIndex = new Random().nextInt(videoCount - randomMin + 1) + randomMin;

    }

    @Override
    public void onBackPressed() {
        // Back opens StartActivity as a new launch and finishes this screen instead of returning
        // to the previous one.
        startActivity(new Intent(getApplicationContext(), StartActivity.class));
        finish();
        StartAppAd.onBackPressed(this);
    }




    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_room);
        InterstitialHelper.showInterstitial(this);



        this.videoRecycler = findViewById(R.id.recvideo);
        // Three columns, vertical, not reversed.
        this.layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Every tile runs the same flow; position is not read.
        this.videoRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, this.videoRecycler, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemLongClick(final View view, int position) {

            }


            @Override
            public void onItemClick(View view, int position) {

              // The loading dialog closes itself after 1.8 s whichever branch runs below, and the
              // user can also cancel it.
              final Dialog d = new Dialog(ConnectRoomActivity.this, R.style.Transparent);
                d.setContentView(R.layout.loaddata);
                d.setCancelable(true);
                d.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        d.dismiss();
                    }
                }, 1800);

                // Parsed on every tap; a non-numeric value throws NumberFormatException, and
                // values other than 0 or 1 do nothing beyond showing the loading dialog.
                int key=Integer.parseInt(AppConfig.videoStatus);

                if(key==1) {


                    // If the fetch hasn't succeeded or a launch is already pending, the tap only
                    // shows the loading dialog.
                    if (!ConnectRoomActivity.this.busy && loaded) {

                        ConnectRoomActivity.this.busy = true;
                        // The pick happens when this runs, 3 s after the tap, so it uses whatever
                        // videoList holds at that moment; busy is cleared before the launch.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                pickRandomVideo();
                                ConnectRoomActivity.this.busy = false;
                                // randomIndex counts from 1, so index 1 plays the first fetched clip.
                                String videoUrl = videoList.get(randomIndex - 1).value;
                                Intent intent = new Intent(ConnectRoomActivity.this, Video.class);
                                intent.putExtra("Random", videoUrl);
                                Log.e("----videourl", "-------mArrayListModelVideo.get(random).getVideo()" + videoUrl);
                                ConnectRoomActivity.this.startActivity(intent);
                            }
                        }, 3000);


                    }
                }else if(key==0)
                {

                    // Full-screen dialog that back and outside touches can't close; only btnNo
                    // dismisses it.
                    final Dialog dialog = new Dialog(ConnectRoomActivity.this, R.style.fulldialog);
                    dialog.setContentView(R.layout.oops);
                    dialog.setCancelable(false);
                    LinearLayout nativeContainer = dialog.findViewById(R.id.native_container);
                    ImageView bannerImage = dialog.findViewById(R.id.banner);
                    AdHelper.loadFacebookNative(ConnectRoomActivity.this, nativeContainer, bannerImage);

                    Button btn_no = dialog.findViewById(R.id.btnNo);
                    btn_no.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }

            }


        }));


        this.categories = new ArrayList<>();
        this.videoRecycler.setLayoutManager(this.layoutManager);
        this.categoryAdapter = new VideoAdapter(this, categories);
        this.videoRecycler.setAdapter(this.categoryAdapter);

        // Eighteen fixed tiles, each a drawable with a caption; the captions are shown exactly as
        // written.
        categories.add(new ApiResponse(R.drawable.girl_1, "Indian Girls"));
        categories.add(new ApiResponse(R.drawable.girl_2, "American Model"));
        categories.add(new ApiResponse(R.drawable.girl_3, "Candian Girls"));
        categories.add(new ApiResponse(R.drawable.girl_4, "Punjabi Girls"));
        categories.add(new ApiResponse(R.drawable.girl_5, " Models"));
        categories.add(new ApiResponse(R.drawable.girl_6, "Combodian Models"));
        categories.add(new ApiResponse(R.drawable.girl_7, "Malesiyan Models"));
        categories.add(new ApiResponse(R.drawable.girl_8, "Nepali Girls"));
        categories.add(new ApiResponse(R.drawable.girl_9, "Chini Models"));
        categories.add(new ApiResponse(R.drawable.girl_10, "Indian Models"));
        categories.add(new ApiResponse(R.drawable.girl_11, "Bollywood Models"));
        categories.add(new ApiResponse(R.drawable.girl_12, "Pakitani Girls"));
        categories.add(new ApiResponse(R.drawable.girl_13, "Gujarati Models"));
        categories.add(new ApiResponse(R.drawable.girl_14, "Viyetnam Models"));
        categories.add(new ApiResponse(R.drawable.girl_15, "Dubai Girls"));
        categories.add(new ApiResponse(R.drawable.girl_16, "Bangkok Models"));
        categories.add(new ApiResponse(R.drawable.girl_17, "Tamil Models"));
        categories.add(new ApiResponse(R.drawable.girl_18, "Sri lankan Models"));


        // Called after all the adds so the grid shows the complete tile list.
        this.categoryAdapter.refresh();


        AdHelper.loadBanner(this, findViewById(R.id.banner));

        // Started after the grid is built; until the response arrives, loaded stays false.
        loadVideos();

        // The result is ignored; the grid and taps behave the same whether or not the permissions
        // are granted.
        checkPermissions();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 4:
                Map<String, Integer> perms = new HashMap();
                perms.put("android.permission.CAMERA", Integer.valueOf(0));
                perms.put("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(0));
                // An empty result array means the request was interrupted, so nothing is done.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], Integer.valueOf(grantResults[i]));
                    }
                    if (perms.get("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // The settings hint appears only when some permission was denied and no
                    // rationale should be shown for either.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA") && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}

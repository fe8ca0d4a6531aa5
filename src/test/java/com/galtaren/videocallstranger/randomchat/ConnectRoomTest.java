/*
 * Tests ConnectRoomActivity against the backend that TestServer starts in-process. They cover the
 * tile grid, its changing online counts, the permission request, the back route, and what a tile
 * tap does in each state of the video list. AppConfig is static, so the hooks start and stop the
 * backend and reset the video flag around every test. Taps go through real motion events, and
 * timers and dialogs are advanced with idleFor on the main looper.
 */
package com.galtaren.videocallstranger.randomchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.galtaren.videocallstranger.randomchat.common.AppConfig;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectRoomTest {

    /**
     * Started fresh for each test by openRoom and stopped by stopBackend.
     */
    private Backend backend;
    private ConnectRoomActivity room;

    @Before
    public void openRoom() throws Exception {
        backend = TestServer.start();
        AppConfig.videoStatus = "1";
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        AppConfig.videoStatus = "1";
    }

    private void open() {
        room = Robolectric.buildActivity(ConnectRoomActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Drops the intents started during creation, so getNextStartedActivity later sees only
        // what a tap or back press starts.
        shadowOf(room).clearNextStartedActivities();
    }

    /** A tap on the first tile, through the RecyclerView's touch listeners. */
    private void tapTile() {
        RecyclerView tiles = room.findViewById(R.id.recvideo);
        View tile = tiles.getChildAt(0);
        float x = tile.getX() + tile.getWidth() / 2f;
        float y = tile.getY() + tile.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at one point form a tap for any GestureDetector-based
        // listener.
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void waitSeconds(int seconds) {
        // Advances the main looper's clock and runs the timers due in that span, without a real
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void roomShowsTilesAsksPermissionsAndGoesBackToStart() throws Exception {
        open();
        RecyclerView tiles = room.findViewById(R.id.recvideo);
        assertEquals(18, tiles.getAdapter().getItemCount());
        View tile = tiles.getChildAt(0);
        assertEquals("Indian Girls", ((TextView) tile.findViewById(R.id.tvtype)).getText().toString());
        // The image is a BitmapDrawable only after a load completes, so this polls until one
        // arrives.
        TestServer.waitUntil(() -> ((ImageView) tile.findViewById(R.id.imgSixteen)).getDrawable() instanceof BitmapDrawable);
        TextView online = tile.findViewById(R.id.txtOnline);
        Set<String> counts = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            counts.add(online.getText().toString());
            waitSeconds(1);
        }
        // Three readings one simulated second apart must not all match, so the online count keeps
        // changing.
        assertTrue(counts.size() > 1);

        ShadowActivity.PermissionsRequest request = shadowOf(room).getLastRequestedPermission();
        assertEquals(4, request.requestCode);
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)),
                new HashSet<>(Arrays.asList(request.requestedPermissions)));
        // Answers with both permissions denied (-1 is PERMISSION_DENIED), which must produce the
        // settings toast.
        room.onRequestPermissionsResult(4, request.requestedPermissions, new int[] {-1, -1});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        room.onBackPressed();
        // Back leads to StartActivity rather than to the previous screen.
        assertEquals(StartActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapPlaysARandomServedClip() throws Exception {
        open();
        // Waits until the list request has filled videoList with three entries.
        TestServer.waitUntil(() -> room.videoList.size() == 3);
        tapTile();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Three simulated seconds close the wait dialog and let the room start the player.
        waitSeconds(3);
        assertFalse(wait.isShowing());

        Intent play = shadowOf(room).getNextStartedActivity();
        String url = play.getStringExtra("Random");
        // The chosen URL must be one that the backend serves, answered with HTTP 200.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        Video video = Robolectric.buildActivity(Video.class, play).setup().get();
        assertEquals(url, shadowOf((VideoView) video.findViewById(R.id.videoView)).getVideoURIString());

        Set<Integer> picked = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            // Across 200 draws the index must hit 1, 2 and 3 and nothing else, so randomIndex is
            // one-based over the three clips.
            room.pickRandomVideo();
            picked.add(ConnectRoomActivity.randomIndex);
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), picked);
    }

    @Test
    public void aTapPlaysTheClipTheServerNamed() throws Exception {
        Path data = Files.createTempDirectory("backend");
        // The only clip is 4.mp4, and the test expects a one-entry list and a URL built from that
        // number.
        Files.write(Files.createDirectory(data.resolve("clips")).resolve("4.mp4"), new byte[] {0});
        Backend four = TestServer.start(data);
        try {
            open();
            TestServer.waitUntil(() -> room.videoList.size() == 1);
            tapTile();
            waitSeconds(3);
            // The played URL is videoBaseUrl plus the clip number as both folder and file name,
            // here 4/4.mp4.
            assertEquals(AppConfig.videoBaseUrl + "4/4.mp4", shadowOf(room).getNextStartedActivity().getStringExtra("Random"));
        } finally {
            four.stop();
        }
    }

    @Test
    public void aTapBeforeTheListArrivesStartsNothing() throws Exception {
        // This socket listens but never answers, so the list request stays pending and the tap
        // comes while the list is empty.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            AppConfig.dataUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/livevideocall/getdata.php";
            open();
            tapTile();
            waitSeconds(3);
            assertNull(shadowOf(room).getNextStartedActivity());
        }
    }

    @Test
    public void leavingTheRoomStopsTheOnlineCounts() {
        ActivityController<ConnectRoomActivity> controller = Robolectric.buildActivity(ConnectRoomActivity.class).setup();
        // Finds the first tile's count before teardown, so the same view can still be read
        // afterwards.
        TextView online = controller.get().findViewById(R.id.recvideo).findViewById(R.id.txtOnline);
        controller.pause().stop().destroy();
        // After destroy, three one-second steps must leave the text unchanged, so the ticking
        // stops with the activity.
        Set<String> counts = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            waitSeconds(1);
            counts.add(online.getText().toString());
        }
        assertEquals(1, counts.size());
    }

    @Test
    public void withTheBackendDownATapStartsNothing() throws Exception {
        backend.stop();
        open();
        // loaded must be false before the tap; with the backend down, the list never arrives.
        TestServer.waitUntil(() -> !room.loaded);
        tapTile();
        waitSeconds(3);
        assertNull(shadowOf(room).getNextStartedActivity());
    }

    @Test
    public void withVideosOffATapShowsOopsUntilNo() {
        AppConfig.videoStatus = "0";
        open();
        tapTile();
        Dialog oops = ShadowDialog.getLatestDialog();
        assertTrue(oops.isShowing());
        oops.findViewById(R.id.btnNo).performClick();
        assertFalse(oops.isShowing());
    }
}

package com.galtaren.videocallstranger.randomchat;

import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.galtaren.videocallstranger.randomchat.common.AppConfig;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Starts the backend stand-in from stubs/ in-process and points AppConfig at it. */
final class TestServer {

    static Backend start() throws IOException {
        return start(Paths.get("stubs/backend"));
    }

    static Backend start(Path dataDir) throws IOException {
        // Port 0 takes any free port; start() returns the base URL with the port actually chosen.
        Backend backend = new Backend(dataDir, 0);
        String base = backend.start();
        // The key path keeps its leading double slash to match Backend.KEY_PATH; the app name is
        // appended after the trailing '='.
        AppConfig.keyUrl = base + "//1/Web-services/key_Application.php?App_Name=";
        AppConfig.dataUrl = base + "/livevideocall/getdata.php";
        AppConfig.videoBaseUrl = base + "/livevideocall/";
        return backend;
    }

    /** Runs the main looper until the condition holds: Volley answers there from its own threads. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s, before the assert below fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

/*
 * Checks that SocialApi.fetchSocial sends a GET to one fixed path and hands back the response body
 * unparsed. A JDK HttpServer on loopback records the method and path of each request and answers
 * with a fixed JSON body. Retrofit is built with no converter, so the test compares the raw body
 * string.
 */
package com.galtaren.videocallstranger.randomchat.common;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import retrofit2.Retrofit;

public class SocialApiTest {

    @Test
    public void fetchSocialGetsTheFeedRaw() throws Exception {
        AtomicReference<String> asked = new AtomicReference<>();
        // Port 0 lets the system pick a free port, and getAddress gives that port back for the
        // base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            asked.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            byte[] body = "{\"feed\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            SocialApi api = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .build()
                    .create(SocialApi.class);
            assertEquals("{\"feed\":[]}", api.fetchSocial().execute().body().string());
            // The handler runs on the server's own thread and sets this before it replies, so it
            // is already set once execute returns.
            assertEquals("GET /api/public/com.galtaren.videocallstranger.randomchat/Social", asked.get());
        } finally {
            server.stop(0);
        }
    }
}

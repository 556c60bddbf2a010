package com.valmelin.foodxcess;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Starts the stand-in server once (stubs/ReferralServer.java) and drives the main looper while the app waits on it. */
class Server {
    static final String URL = "http://server.example:7070/service/";

    static synchronized void start() throws Exception {
        if (up()) return;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process server = new ProcessBuilder(java, "stubs/ReferralServer.java", "m1:pw1", "m2:pw2", "m3:pw3", "m4:pw4")
                .inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        await(Server::up);
    }

    static boolean up() {
        try (Socket ignored = new Socket("server.example", 7070)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Posts a form to the server as the app does and returns its answer. */
    static String call(String name, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(URL + name).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Clicks and lets the main looper run, so that ButterKnife's debouncing lets the next click through. */
    static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}

/*
 * Gives each test class one server, started before its tests on a free port, and each test a fresh
 * AppActivity run through its lifecycle with requests pointed at that server. Tests then steer the
 * paused main looper with idle and waitFor and read the app's files and logs.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches AppActivity as its host does, with the backend stand-in behind the app's requests, and
 * reads what it tells JS and Adjust.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Shared by all tests of a class, so an advertising id one test's launch records stays
     * recorded for the next test's install requests.
     */
    static HttpServer server;

    ActivityController<AppActivity> controller;
    AppActivity activity;

    @BeforeClass
    public static void startBackend() throws IOException {
        server = Backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop(0);
    }

    /** The first start: launched, its ads loaded and its install report answered. */
    @Before
    public void launch() throws InterruptedException {
        // Set before the launch so the app's first requests already reach this server; it also
        // undoes a test that pointed the property elsewhere.
        System.setProperty("backend", "http://127.0.0.1:" + server.getAddress().getPort());
        relaunch();
        // The install answer arrives from background work, so this polls until it sets a nonzero
        // value.
        waitFor(() -> AppActivity.getIsNetwork() != 0);
    }

    /** Starts the app again, as a new activity. */
    void relaunch() {
        // setup runs the lifecycle through resume, and idle then lets the ads' queued loads
        // answer.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        activity = controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 10 ms give about five seconds before failing; each round idles first so
        // posted work runs before the check.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    String read(String name) throws IOException {
        return Files.readString(new File(activity.getFilesDir(), name).toPath());
    }

    void write(String name, String text) throws IOException {
        Files.writeString(new File(activity.getFilesDir(), name).toPath(), text);
    }

    /** What AppActivity told JS, each call as mopub.prototype's method and arguments. */
    static List<String> js() {
        return logs("JsBridge").stream().map(script -> script.replace("var mopub = __require('mopub'); mopub.prototype.", ""))
                .collect(Collectors.toList());
    }

    /** How many of AppActivity's log messages hold text. */
    static long logged(String text) {
        return logs("AppActivity").stream().filter(message -> message.contains(text)).count();
    }

    /** The messages logged under tag, such as JsBridge (the JS calls) or Adjust (the events). */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}

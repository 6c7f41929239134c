package com.caldevo.avc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared by the Robolectric tests: runs the back-end stand-in on a free local port, points the app
 * at it through the avc.apiBaseUrl setting, and waits for the app's asynchronous answers, which
 * Retrofit posts to the main looper.
 */
public final class TestBackend {
    private TestBackend() {
    }

    /** Call from @BeforeClass, before the app (and its APIServiceImpl) is created. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer(Paths.get("stubs/backend/backend-data.json"), 0);
        server.start();
        System.setProperty("avc.apiBaseUrl", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

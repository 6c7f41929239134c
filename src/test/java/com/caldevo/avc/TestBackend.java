package com.caldevo.avc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;

/**
 * Shared by the Robolectric tests: runs the back-end stand-in on a free local port, points the app
 * at it through the avc.apiBaseUrl setting, and waits for the app's asynchronous answers, which
 * Retrofit posts to the main looper. A test class that extends it has the stand-in running, as
 * {@code server}, for all its tests.
 */
public abstract class TestBackend {
    private static final Path DATA = Paths.get("stubs/backend/backend-data.json");

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws IOException {
        server = start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Call from @BeforeClass, before the app (and its APIServiceImpl) is created. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer(DATA, 0);
        server.start();
        System.setProperty("avc.apiBaseUrl", server.baseUrl());
        return server;
    }

    /**
     * Runs the steps against a second back end whose data the change alters, with avc.apiBaseUrl
     * pointing at it meanwhile. The app reads that setting when it makes its APIServiceImpl, so the
     * steps start the test's first screen.
     */
    public static void withBackend(Consumer<JsonObject> change, Runnable steps) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8))
                .getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("backend-data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        BackendServer other = new BackendServer(file, 0);
        Files.delete(file);
        other.start();
        System.setProperty("avc.apiBaseUrl", other.baseUrl());
        try {
            steps.run();
        } finally {
            other.stop();
            System.setProperty("avc.apiBaseUrl", server.baseUrl());
        }
    }

    /** Data that names other minimum and latest app versions (the app is 3.6.20). */
    public static Consumer<JsonObject> versions(String minimum, String latest) {
        return data -> {
            data.addProperty("minimumVersion", minimum);
            data.addProperty("latestVersion", latest);
        };
    }

    /**
     * Adds every line printed to System.out (the stand-in prints one for each request it answers)
     * to the list; returns the stream to put back afterwards.
     */
    public static PrintStream recordPrinted(List<String> lines) {
        PrintStream out = System.out;
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                lines.add(line);
                super.println(line);
            }
        });
        return out;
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

// Stand-in for OpenTok's Session and its Builder and listeners (opentok-android-sdk). Connecting
// reports onConnected on the main looper; publishing starts the publisher's capturer; a signal
// sent to everyone, or to this client's own connection, comes back to this client as in the SDK;
// disconnecting stops the publisher and reports onDisconnected. What the representative's side
// does (streams, signals, reconnection) comes from the service: a test or a run plays it by
// calling the session's listeners.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Session {

    private static final String TAG = "Session";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String apiKey;
    private final String sessionId;
    private SessionListener sessionListener;
    private SignalListener signalListener;
    /** This client's connection; null while not connected. */
    private Connection connection;
    private PublisherKit publisher;
    private final List<SubscriberKit> subscribers = new ArrayList<>();

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public interface ReconnectionListener {
        void onReconnecting(Session session);

        void onReconnected(Session session);
    }

    public static class Builder {

        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(apiKey, sessionId);
        }
    }

    private Session(String apiKey, String sessionId) {
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    public void setSessionListener(SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    public void setSignalListener(SignalListener signalListener) {
        this.signalListener = signalListener;
    }

    /** Reconnecting comes from the service, which a test or a run plays on the listener itself. */
    public void setReconnectionListener(ReconnectionListener reconnectionListener) {
    }

    public void connect(String token) {
        Log.i(TAG, "Connecting to session " + sessionId + " of project " + apiKey);
        final Connection connecting = new Connection(UUID.randomUUID().toString());
        connection = connecting;
        mainHandler.post(() -> {
            // A disconnect before the looper ran cancels the report.
            if (connection == connecting && sessionListener != null) {
                sessionListener.onConnected(this);
            }
        });
    }

    public void publish(final PublisherKit publisherKit) {
        publisher = publisherKit;
        BaseVideoCapturer capturer = publisherKit.getCapturer();
        capturer.init();
        capturer.startCapture();
        final Stream stream = new Stream(UUID.randomUUID().toString());
        publisherKit.stream = stream;
        mainHandler.post(() -> {
            if (publisherKit.publisherListener != null) {
                publisherKit.publisherListener.onStreamCreated(publisherKit, stream);
            }
        });
    }

    public void subscribe(SubscriberKit subscriber) {
        Log.i(TAG, "Subscribing to stream " + subscriber.getStream().getStreamId());
        subscriber.session = this;
        subscribers.add(subscriber);
    }

    void unsubscribe(SubscriberKit subscriber) {
        subscriber.session = null;
        subscribers.remove(subscriber);
    }

    /** Sends to every connection in the session, this client's own included. */
    public void sendSignal(String type, String data) {
        sendSignal(type, data, null);
    }

    public void sendSignal(final String type, final String data, Connection to) {
        Log.i(TAG, "Signal " + type + " to " + (to == null ? "everyone" : to.getConnectionId()) + ": " + data);
        final Connection self = connection;
        if (self != null && (to == null || to == self)) {
            mainHandler.post(() -> {
                if (signalListener != null) {
                    signalListener.onSignalReceived(this, type, data, self);
                }
            });
        }
    }

    /** Pauses the publisher's capturer and every renderer while the activity is paused. */
    public void onPause() {
        if (publisher != null) {
            publisher.getCapturer().onPause();
            publisher.getRenderer().onPause();
        }
        for (SubscriberKit subscriber : subscribers) {
            subscriber.getRenderer().onPause();
        }
    }

    public void onResume() {
        if (publisher != null) {
            publisher.getCapturer().onResume();
            publisher.getRenderer().onResume();
        }
        for (SubscriberKit subscriber : subscribers) {
            subscriber.getRenderer().onResume();
        }
    }

    /** Unpublishes (stopping the capturer), drops the subscribers and reports onDisconnected. */
    public void disconnect() {
        if (connection == null) {
            return;
        }
        connection = null;
        final PublisherKit published = publisher;
        publisher = null;
        if (published != null) {
            published.getCapturer().stopCapture();
            final Stream stream = published.stream;
            published.stream = null;
            mainHandler.post(() -> {
                if (published.publisherListener != null) {
                    published.publisherListener.onStreamDestroyed(published, stream);
                }
            });
        }
        for (SubscriberKit subscriber : new ArrayList<>(subscribers)) {
            unsubscribe(subscriber);
        }
        mainHandler.post(() -> {
            if (sessionListener != null) {
                sessionListener.onDisconnected(this);
            }
        });
    }
}

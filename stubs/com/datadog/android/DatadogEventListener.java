// Stand-in for Datadog's OkHttp event listener (dd-sdk-android): one plain OkHttp EventListener
// per call; no timings are sent anywhere.
package com.datadog.android;

import okhttp3.Call;
import okhttp3.EventListener;

public class DatadogEventListener extends EventListener {

    private DatadogEventListener() {
    }

    public static class Factory implements EventListener.Factory {

        @Override
        public EventListener create(Call call) {
            return new DatadogEventListener();
        }
    }
}

// Stand-in for Datadog's RumMonitor and its Builder (dd-sdk-android): the RUM monitor the app
// registers globally.
package com.datadog.android.rum;

public class RumMonitor {

    private RumMonitor() {
    }

    public static class Builder {

        public RumMonitor build() {
            return new RumMonitor();
        }
    }
}

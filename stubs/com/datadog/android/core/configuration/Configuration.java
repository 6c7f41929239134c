// Stand-in for Datadog's Configuration and its Builder (dd-sdk-android).
package com.datadog.android.core.configuration;

import com.datadog.android.DatadogSite;

/**
 * Keeps only the seven settings its Builder takes; the SDK's Configuration.Builder also offers
 * others, such as batch size and upload frequency.
 */
public class Configuration {

    private final boolean logsEnabled;
    private final boolean tracesEnabled;
    private final boolean crashReportsEnabled;
    private final boolean rumEnabled;
    private final boolean interactionsTracked;
    private final long longTaskThresholdMs;
    private final DatadogSite site;

    private Configuration(Builder builder) {
        this.logsEnabled = builder.logsEnabled;
        this.tracesEnabled = builder.tracesEnabled;
        this.crashReportsEnabled = builder.crashReportsEnabled;
        this.rumEnabled = builder.rumEnabled;
        this.interactionsTracked = builder.interactionsTracked;
        this.longTaskThresholdMs = builder.longTaskThresholdMs;
        this.site = builder.site;
    }

    @Override
    public String toString() {
        return "logs " + logsEnabled + ", traces " + tracesEnabled + ", crash reports " + crashReportsEnabled
                + ", RUM " + rumEnabled + ", interactions " + interactionsTracked
                + ", long tasks over " + longTaskThresholdMs + " ms, site " + site;
    }

    public static class Builder {

        private final boolean logsEnabled;
        private final boolean tracesEnabled;
        private final boolean crashReportsEnabled;
        private final boolean rumEnabled;
        private boolean interactionsTracked;
        /** Datadog's default long-task threshold. */
        private long longTaskThresholdMs = 100L;
        private DatadogSite site = DatadogSite.US1;

        public Builder(boolean logsEnabled, boolean tracesEnabled, boolean crashReportsEnabled, boolean rumEnabled) {
            this.logsEnabled = logsEnabled;
            this.tracesEnabled = tracesEnabled;
            this.crashReportsEnabled = crashReportsEnabled;
            this.rumEnabled = rumEnabled;
        }

        public Builder trackInteractions() {
            interactionsTracked = true;
            return this;
        }

        public Builder trackLongTasks(long longTaskThresholdMs) {
            this.longTaskThresholdMs = longTaskThresholdMs;
            return this;
        }

        /**
         * Only stores the site for toString, whereas the SDK also sends every feature's uploads to
         * that region.
         */
        public Builder useSite(DatadogSite site) {
            this.site = site;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}

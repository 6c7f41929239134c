// Stand-in for Datadog's DatadogSite (dd-sdk-android): the region data would be sent to.
package com.datadog.android;

public enum DatadogSite {
    US1
}

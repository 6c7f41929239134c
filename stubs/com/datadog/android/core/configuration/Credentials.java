// Stand-in for Datadog's Credentials (dd-sdk-android).
package com.datadog.android.core.configuration;

public class Credentials {

    private final String clientToken;
    private final String envName;
    private final String variant;
    private final String rumApplicationId;
    private final String serviceName;

    public Credentials(String clientToken, String envName, String variant, String rumApplicationId,
                       String serviceName) {
        this.clientToken = clientToken;
        this.envName = envName;
        this.variant = variant;
        this.rumApplicationId = rumApplicationId;
        this.serviceName = serviceName;
    }

    /** Leaves the client token out, as it is a secret. */
    @Override
    public String toString() {
        // The SDK's Credentials is a Kotlin data class, whose generated toString lists every
        // field, the client token included.
        return "service " + serviceName + ", env " + envName + ", variant " + variant
                + ", RUM application " + rumApplicationId;
    }
}

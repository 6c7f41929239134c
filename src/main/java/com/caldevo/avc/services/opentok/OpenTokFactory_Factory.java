/*
 * Dagger factory for OpenTokFactory. get, provideInstance and newOpenTokFactory each return a new
 * OpenTokFactory, while create always returns the one shared factory instance.
 */
package com.caldevo.avc.services.opentok;

import dagger.internal.Factory;

public final class OpenTokFactory_Factory implements Factory<OpenTokFactory> {

    private static final OpenTokFactory_Factory INSTANCE = new OpenTokFactory_Factory();

    @Override
    public OpenTokFactory get() {
        return provideInstance();
    }

    public static OpenTokFactory provideInstance() {
        return new OpenTokFactory();
    }

    public static OpenTokFactory_Factory create() {
        return INSTANCE;
    }

    public static OpenTokFactory newOpenTokFactory() {
        return new OpenTokFactory();
    }
}

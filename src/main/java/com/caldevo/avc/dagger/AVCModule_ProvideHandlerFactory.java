/*
 * Supplies an android.os.Handler from the static AVCModule.provideHandler and rejects a null
 * result.
 */
package com.caldevo.avc.dagger;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AVCModule_ProvideHandlerFactory implements Factory<Handler> {
  /**
   * Holds no state, so create() returns this single object. Every get() still calls provideHandler
   * again rather than reusing an earlier Handler.
   */
  private static final AVCModule_ProvideHandlerFactory INSTANCE =
      new AVCModule_ProvideHandlerFactory();

  @Override
  public Handler get() {
    return provideInstance();
  }

  public static Handler provideInstance() {
    return proxyProvideHandler();
  }

  public static AVCModule_ProvideHandlerFactory create() {
    return INSTANCE;
  }

  public static Handler proxyProvideHandler() {
    // A null Handler causes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        AVCModule.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

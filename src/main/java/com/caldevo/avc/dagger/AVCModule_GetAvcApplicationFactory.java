/*
 * Wraps AVCModule.getAvcApplication as a Dagger Factory for Context. get calls provideInstance,
 * which calls the proxy, which calls the module method and rejects a null result with the given
 * message. Because these methods are static, a caller can build the factory or obtain the value
 * without first creating an instance.
 */
package com.caldevo.avc.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AVCModule_GetAvcApplicationFactory implements Factory<Context> {
  private final AVCModule module;

  public AVCModule_GetAvcApplicationFactory(AVCModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AVCModule module) {
    return proxyGetAvcApplication(module);
  }

  public static AVCModule_GetAvcApplicationFactory create(AVCModule module) {
    return new AVCModule_GetAvcApplicationFactory(module);
  }

  public static Context proxyGetAvcApplication(AVCModule instance) {
    return Preconditions.checkNotNull(instance.getAvcApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

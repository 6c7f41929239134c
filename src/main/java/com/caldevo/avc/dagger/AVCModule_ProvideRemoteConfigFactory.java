/*
 * Supplies FirebaseRemoteConfig from the static AVCModule.provideRemoteConfig, so no module
 * instance or dependency is needed.
 */
package com.caldevo.avc.dagger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AVCModule_ProvideRemoteConfigFactory
    implements Factory<FirebaseRemoteConfig> {
  /**
   * Because the class holds no state, create() always returns this shared object, while each get()
   * still calls the static module method.
   */
  private static final AVCModule_ProvideRemoteConfigFactory INSTANCE =
      new AVCModule_ProvideRemoteConfigFactory();

  @Override
  public FirebaseRemoteConfig get() {
    return provideInstance();
  }

  public static FirebaseRemoteConfig provideInstance() {
    return proxyProvideRemoteConfig();
  }

  public static AVCModule_ProvideRemoteConfigFactory create() {
    return INSTANCE;
  }

  public static FirebaseRemoteConfig proxyProvideRemoteConfig() {
    // Rejects a null FirebaseRemoteConfig with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        AVCModule.provideRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

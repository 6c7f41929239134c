/*
 * Builds AVCCacheManager objects from providers of its two dependencies. get asks each provider
 * for a value at call time and constructs a new manager every time, since this class keeps no
 * instance. create stores the providers without calling them, and newAVCCacheManager takes ready
 * dependencies directly.
 */
package com.caldevo.avc.manager;

import com.caldevo.avc.sqlite.AVCSqlUtility;
import com.caldevo.avc.utilities.AVCStorageUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AVCCacheManager_Factory implements Factory<AVCCacheManager> {
  private final Provider<AVCSqlUtility> companySqlUtilityProvider;

  private final Provider<AVCStorageUtility> avcStorageUtilityProvider;

  public AVCCacheManager_Factory(Provider<AVCSqlUtility> companySqlUtilityProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider) {
    this.companySqlUtilityProvider = companySqlUtilityProvider;
    this.avcStorageUtilityProvider = avcStorageUtilityProvider;
  }

  @Override
  public AVCCacheManager get() {
    // Each call yields a separate AVCCacheManager with its own empty maps.
    return provideInstance(companySqlUtilityProvider, avcStorageUtilityProvider);
  }

  public static AVCCacheManager provideInstance(
      Provider<AVCSqlUtility> companySqlUtilityProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider) {
    // Providers are queried only here, so their values are fetched when an instance is built, not
    // when the factory is made.
    return new AVCCacheManager(companySqlUtilityProvider.get(), avcStorageUtilityProvider.get());
  }

  public static AVCCacheManager_Factory create(
      Provider<AVCSqlUtility> companySqlUtilityProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider) {
    // Stores the providers unused; no dependency is fetched until get runs.
    return new AVCCacheManager_Factory(companySqlUtilityProvider, avcStorageUtilityProvider);
  }

  public static AVCCacheManager newAVCCacheManager(AVCSqlUtility companySqlUtility,
      AVCStorageUtility avcStorageUtility) {
    // Skips the providers when both dependencies are already at hand.
    return new AVCCacheManager(companySqlUtility, avcStorageUtility);
  }
}

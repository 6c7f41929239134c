/*
 * Supplies SharedPreferences from the module instance's argument-free provideSharedPreference and
 * rejects a null result.
 */
package com.caldevo.avc.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AVCModule_ProvideSharedPreferenceFactory
    implements Factory<SharedPreferences> {
  private final AVCModule module;

  /**
   * Unlike the argument-free factories backed by static module methods, this one needs the module
   * instance, so create() builds a new factory instead of sharing a single INSTANCE.
   */
  public AVCModule_ProvideSharedPreferenceFactory(AVCModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(AVCModule module) {
    return proxyProvideSharedPreference(module);
  }

  public static AVCModule_ProvideSharedPreferenceFactory create(AVCModule module) {
    return new AVCModule_ProvideSharedPreferenceFactory(module);
  }

  public static SharedPreferences proxyProvideSharedPreference(AVCModule instance) {
    // Throws a NullPointerException with this message if the module returns null preferences.
    return Preconditions.checkNotNull(
        instance.provideSharedPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

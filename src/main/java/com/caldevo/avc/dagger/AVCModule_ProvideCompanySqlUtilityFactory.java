/*
 * Supplies an AVCSqlUtility by reading SharedPreferences from its provider and handing it to the
 * module's provideCompanySqlUtility, then rejecting a null result. Each get() repeats both the
 * lookup and the module call, and nothing is cached here.
 */
package com.caldevo.avc.dagger;

import android.content.SharedPreferences;

import com.caldevo.avc.sqlite.AVCSqlUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVCModule_ProvideCompanySqlUtilityFactory implements Factory<AVCSqlUtility> {
  private final AVCModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Stores the module and provider without checking either for null.
   */
  public AVCModule_ProvideCompanySqlUtilityFactory(
      AVCModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AVCSqlUtility get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static AVCSqlUtility provideInstance(
      AVCModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Asks the preferences provider once per call, before the module method runs.
    return proxyProvideCompanySqlUtility(module, sharedPreferencesProvider.get());
  }

  public static AVCModule_ProvideCompanySqlUtilityFactory create(
      AVCModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AVCModule_ProvideCompanySqlUtilityFactory(module, sharedPreferencesProvider);
  }

  public static AVCSqlUtility proxyProvideCompanySqlUtility(
      AVCModule instance, SharedPreferences sharedPreferences) {
    // A null return from the module throws a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideCompanySqlUtility(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a DeepLinkService that the module's provideDeepLinkService builds from a
 * FirebaseDynamicLinks instance, SharedPreferences and an APIService. get() delegates to
 * provideInstance, which resolves the three providers, and then to proxyProvideDeepLinkService,
 * which calls the module and enforces a non-null result. If the APIService provider is an
 * AVCModule_ProvideApiServiceFactory, each get() here also runs that factory's whole chain and
 * builds a new APIService.
 */
package com.caldevo.avc.dagger;

import android.content.SharedPreferences;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.DeepLinkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVCModule_ProvideDeepLinkServiceFactory implements Factory<DeepLinkService> {
  private final AVCModule module;

  private final Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<APIService> apiServiceProvider;

  /**
   * Assigns the fields without null checks, so a missing provider fails only when get() first
   * dereferences it.
   */
  public AVCModule_ProvideDeepLinkServiceFactory(
      AVCModule module,
      Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<APIService> apiServiceProvider) {
    this.module = module;
    this.firebaseDynamicLinksProvider = firebaseDynamicLinksProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeepLinkService get() {
    // The instance method only forwards its fields, and all the work happens in the static methods
    // below.
    return provideInstance(
        module, firebaseDynamicLinksProvider, sharedPreferencesProvider, apiServiceProvider);
  }

  public static DeepLinkService provideInstance(
      AVCModule module,
      Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<APIService> apiServiceProvider) {
    // Resolves the providers left to right: dynamic links, then preferences, then the API service.
    // An exception from any of them skips the rest and the module call.
    return proxyProvideDeepLinkService(
        module,
        firebaseDynamicLinksProvider.get(),
        sharedPreferencesProvider.get(),
        apiServiceProvider.get());
  }

  public static AVCModule_ProvideDeepLinkServiceFactory create(
      AVCModule module,
      Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<APIService> apiServiceProvider) {
    // Returns a fresh factory per call, since this one carries module and provider state.
    return new AVCModule_ProvideDeepLinkServiceFactory(
        module, firebaseDynamicLinksProvider, sharedPreferencesProvider, apiServiceProvider);
  }

  public static DeepLinkService proxyProvideDeepLinkService(
      AVCModule instance,
      FirebaseDynamicLinks firebaseDynamicLinks,
      SharedPreferences sharedPreferences,
      APIService apiService) {
    // Turns a null DeepLinkService from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDeepLinkService(firebaseDynamicLinks, sharedPreferences, apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

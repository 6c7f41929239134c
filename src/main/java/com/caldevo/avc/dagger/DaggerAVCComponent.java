/*
 * Assembles the dependency graph behind AVCComponent from a single AVCModule. Builder.build()
 * checks that the module was supplied, the constructor runs initialize() to wire every provider in
 * dependency order, and the accessor methods then read from those providers. Providers wrapped in
 * DoubleCheck create their object on the first get() and return that same object afterwards. So
 * apiService(), videoCallManager() and provideNetworkManager() each return one instance per
 * component.
 */
package com.caldevo.avc.dagger;

import android.os.Handler;

import com.caldevo.avc.manager.AVCCacheManager;
import com.caldevo.avc.manager.AVCCacheManager_Factory;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.manager.PhoneStateManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.services.AVCServiceNotifier_Factory;
import com.caldevo.avc.services.ServiceFactory_Factory;
import com.caldevo.avc.services.VideoCallManager;
import com.caldevo.avc.services.opentok.OpenTokFactory_Factory;
import com.caldevo.avc.utilities.AVCPermissionsUtility;
import com.caldevo.avc.utilities.AVCStorageUtility_Factory;
import com.caldevo.avc.utilities.BuildConfigUtility_Factory;
import com.caldevo.avc.utilities.BuildPropertiesWrapper;
import com.caldevo.avc.utilities.BuildPropertiesWrapper_Factory;
import com.caldevo.avc.utilities.CommonProfileFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAVCComponent implements AVCComponent {
  private Provider<NetworkManager> provideNetworkManagerProvider;
  private AVCModule_ProvideAnalyticsManagerFactory provideAnalyticsManagerProvider;
  private Provider<AVCCacheManager> aVCCacheManagerProvider;
  private Provider<AVCServiceNotifier> aVCServiceNotifierProvider;
  private Provider<BuildPropertiesWrapper> buildPropertiesWrapperProvider;
  private Provider<APIService> provideApiServiceProvider;
  private Provider<PhoneStateManager> providePhoneStateManagerProvider;
  private Provider<VideoCallManager> provideVideoCallManagerProvider;
  private AVCModule_GetAvcApplicationFactory getAvcApplicationProvider;
  private AVCStorageUtility_Factory aVCStorageUtilityProvider;
  private AVCModule_ProvideCompanySqlUtilityFactory provideCompanySqlUtilityProvider;
  private AVCModule_ProvideRemoteConfigAccessorFactory provideRemoteConfigAccessorProvider;
  private AVCModule_ProvideSharedPreferenceFactory provideSharedPreferenceProvider;

  /**
   * Private, so instances come only through Builder.build(), after its module check.
   */
  private DaggerAVCComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() receives the provider fields as they stand at that moment, so a field must be
   * assigned before any later step passes it. For example, placing the shared preference step
   * after the company SQL utility step would hand that factory a null.
   */
  private void initialize(final Builder builder) {
    // Providers left unwrapped, such as this one and the storage utility and remote config
    // accessor ones, go back to their factory on every get() instead of caching a result.
    this.provideSharedPreferenceProvider =
        AVCModule_ProvideSharedPreferenceFactory.create(builder.aVCModule);
    this.provideCompanySqlUtilityProvider =
        AVCModule_ProvideCompanySqlUtilityFactory.create(
            builder.aVCModule, provideSharedPreferenceProvider);
    this.getAvcApplicationProvider =
        AVCModule_GetAvcApplicationFactory.create(builder.aVCModule);
    this.provideAnalyticsManagerProvider =
        AVCModule_ProvideAnalyticsManagerFactory.create(builder.aVCModule);
    // Cached, so the storage utility and remote config accessor factories share one
    // BuildPropertiesWrapper even though their own results are not cached.
    this.buildPropertiesWrapperProvider =
        DoubleCheck.provider(
            BuildPropertiesWrapper_Factory.create(
                getAvcApplicationProvider, provideAnalyticsManagerProvider));
    this.aVCStorageUtilityProvider =
        AVCStorageUtility_Factory.create(
            provideCompanySqlUtilityProvider,
            provideSharedPreferenceProvider,
            CommonProfileFactory_Factory.create(),
            buildPropertiesWrapperProvider,
            BuildConfigUtility_Factory.create(),
            provideAnalyticsManagerProvider);
    this.aVCCacheManagerProvider =
        DoubleCheck.provider(
            AVCCacheManager_Factory.create(
                provideCompanySqlUtilityProvider, aVCStorageUtilityProvider));
    this.aVCServiceNotifierProvider =
        DoubleCheck.provider(AVCServiceNotifier_Factory.create());
    // The API service depends on the cached cache manager and notifier. Its BuildConfigUtility and
    // ServiceFactory factories are fresh objects, not shared with the storage utility step.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            AVCModule_ProvideApiServiceFactory.create(
                builder.aVCModule,
                aVCCacheManagerProvider,
                aVCServiceNotifierProvider,
                BuildConfigUtility_Factory.create(),
                ServiceFactory_Factory.create()));
    this.providePhoneStateManagerProvider =
        DoubleCheck.provider(
            AVCModule_ProvidePhoneStateManagerFactory.create(
                builder.aVCModule, provideAnalyticsManagerProvider));
    this.provideRemoteConfigAccessorProvider =
        AVCModule_ProvideRemoteConfigAccessorFactory.create(
            builder.aVCModule, buildPropertiesWrapperProvider);
    // Receives the same cached phone state manager and API service providers, so the call manager
    // is given the instance apiService() returns.
    this.provideVideoCallManagerProvider =
        DoubleCheck.provider(
            AVCModule_ProvideVideoCallManagerFactory.create(
                builder.aVCModule,
                OpenTokFactory_Factory.create(),
                providePhoneStateManagerProvider,
                provideApiServiceProvider,
                provideRemoteConfigAccessorProvider));
    this.provideNetworkManagerProvider =
        DoubleCheck.provider(
            AVCModule_ProvideNetworkManagerFactory.create(
                builder.aVCModule, provideAnalyticsManagerProvider));
  }

  @Override
  public APIService apiService() {
    return provideApiServiceProvider.get();
  }

  @Override
  public VideoCallManager videoCallManager() {
    return provideVideoCallManagerProvider.get();
  }

  /**
   * Constructed with new on each call; no provider caches it.
   */
  @Override
  public AVCPermissionsUtility avcPermissionsUtility() {
    return new AVCPermissionsUtility();
  }

  @Override
  public NetworkManager provideNetworkManager()
  {
    return provideNetworkManagerProvider.get();
  }

  /**
   * Delegates to a static factory method every time, using no field or module instance, so this
   * component holds no Handler of its own.
   */
  @Override
  public Handler provideHandler() {
    return AVCModule_ProvideHandlerFactory.proxyProvideHandler();
  }


  public static final class Builder {
    private AVCModule aVCModule;

    private Builder() {
    }

    public AVCComponent build() {
      // Fails fast if aVCModule(...) was never called, naming the module class by its canonical
      // name.
      if (aVCModule == null) {
        throw new IllegalStateException(AVCModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAVCComponent(this);
    }

    public Builder aVCModule(AVCModule aVCModule) {
      // checkNotNull throws NullPointerException on null, so this field is either unset or
      // non-null.
      this.aVCModule = Preconditions.checkNotNull(aVCModule);
      return this;
    }
  }
}

/*
 * Supplies ServiceFactory objects under Dagger's Factory contract through one stateless shared
 * factory instance. Each get call builds a new ServiceFactory, which holds no state of its own.
 */
package com.caldevo.avc.services;

import dagger.internal.Factory;

public final class ServiceFactory_Factory implements Factory<ServiceFactory> {
  private static final ServiceFactory_Factory INSTANCE = new ServiceFactory_Factory();

  @Override
  public ServiceFactory get() {
    return provideInstance();
  }

  public static ServiceFactory provideInstance() {
    return new ServiceFactory();
  }

  public static ServiceFactory_Factory create() {
    return INSTANCE;
  }

  public static ServiceFactory newServiceFactory() {
    return new ServiceFactory();
  }
}

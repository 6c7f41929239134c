/*
 * Supplies CommonProfileFactory to Dagger; with no constructor arguments, create hands out the
 * single static factory, and get builds a new CommonProfileFactory on each call.
 */
package com.caldevo.avc.utilities;

import dagger.internal.Factory;

public final class CommonProfileFactory_Factory implements Factory<CommonProfileFactory> {
  private static final CommonProfileFactory_Factory INSTANCE = new CommonProfileFactory_Factory();

  @Override
  public CommonProfileFactory get() {
    return provideInstance();
  }

  public static CommonProfileFactory provideInstance() {
    return new CommonProfileFactory();
  }

  public static CommonProfileFactory_Factory create() {
    return INSTANCE;
  }
}

/*
 * Supplies BuildConfigUtility to Dagger; with no constructor arguments, create always returns the
 * one static factory, while each get builds a fresh object.
 */
package com.caldevo.avc.utilities;

import dagger.internal.Factory;

public final class BuildConfigUtility_Factory implements Factory<BuildConfigUtility> {
  private static final BuildConfigUtility_Factory INSTANCE = new BuildConfigUtility_Factory();

  @Override
  public BuildConfigUtility get() {
    return provideInstance();
  }

  public static BuildConfigUtility provideInstance() {
    return new BuildConfigUtility();
  }

  public static BuildConfigUtility_Factory create() {
    return INSTANCE;
  }
}

/*
 * Supplies AVCServiceNotifier objects under Dagger's Factory contract through one stateless shared
 * factory instance. Each get or newAVCServiceNotifier call constructs a new notifier with no
 * listener set.
 */
package com.caldevo.avc.services;

import dagger.internal.Factory;

public final class AVCServiceNotifier_Factory implements Factory<AVCServiceNotifier> {
  private static final AVCServiceNotifier_Factory INSTANCE = new AVCServiceNotifier_Factory();

  @Override
  public AVCServiceNotifier get() {
    return provideInstance();
  }

  public static AVCServiceNotifier provideInstance() {
    return new AVCServiceNotifier();
  }

  public static AVCServiceNotifier_Factory create() {
    return INSTANCE;
  }

  public static AVCServiceNotifier newAVCServiceNotifier() {
    return new AVCServiceNotifier();
  }
}

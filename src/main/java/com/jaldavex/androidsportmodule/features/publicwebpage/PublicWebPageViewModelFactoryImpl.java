/*
 * Adapts a PublicWebPageViewModelFactory to the PublicWebPageEntryPoint interface, turning each
 * create call into a factory.get call with the same SavedStateHandle.
 */
package com.jaldavex.androidsportmodule.features.publicwebpage;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PublicWebPageViewModelFactoryImpl implements PublicWebPageViewModel.PublicWebPageEntryPoint {
  private final PublicWebPageViewModelFactory factory;

  PublicWebPageViewModelFactoryImpl(final PublicWebPageViewModelFactory factory) {
    this.factory = factory;
  }

  /**
   * Wraps one adapter in Dagger's InstanceFactory, so every get on the returned Provider yields
   * that same adapter.
   */
  public static Provider provide(final PublicWebPageViewModelFactory factory) {
    return InstanceFactory.create(new PublicWebPageViewModelFactoryImpl(factory));
  }

  @Override
  public PublicWebPageViewModel create(final SavedStateHandle savedStateHandle) {
    return factory.get(savedStateHandle);
  }
}

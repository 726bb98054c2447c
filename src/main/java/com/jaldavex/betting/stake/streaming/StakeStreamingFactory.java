/*
 * A Dagger Factory whose get reads one value from its stored Provider and hands it to newInstance,
 * which wraps it in a new StakeRangeMapper on every call; create is a static twin of the
 * constructor.
 */
package com.jaldavex.betting.stake.streaming;

import com.jaldavex.user.settings.ZalriTixRepository;

import javax.inject.Provider;

/**
 * Builds StakeRangeMapper from the ZalriTixRepository that settingsProvider supplies.
 */
public final class StakeStreamingFactory implements dagger.internal.Factory {
  private final Provider settingsProvider;

  public StakeStreamingFactory( Provider p) {
    this.settingsProvider = p;
  }

  public static StakeStreamingFactory create( Provider p) {
    return new StakeStreamingFactory(p);
  }

  public static StakeRangeMapper newInstance(ZalriTixRepository zalriTixRepository) {
    return new StakeRangeMapper(zalriTixRepository);
  }

  @Override
  public StakeRangeMapper get() {
    // A provider yielding anything but a ZalriTixRepository fails here with a ClassCastException.
    return newInstance((ZalriTixRepository) settingsProvider.get());
  }
}

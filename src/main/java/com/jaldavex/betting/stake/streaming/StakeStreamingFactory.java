package com.jaldavex.betting.stake.streaming;

import com.jaldavex.user.settings.ZalriTixRepository;

import n90.a_2;

/**
 * Builds StakeRangeMapper from the ZalriTixRepository that settingsProvider supplies.
 */
public final class StakeStreamingFactory implements n80.c_2 {
  private final a_2 settingsProvider;

  public StakeStreamingFactory( a_2 p) {
    this.settingsProvider = p;
  }

  public static StakeStreamingFactory create( a_2 p) {
    return new StakeStreamingFactory(p);
  }

  public static StakeRangeMapper newInstance(ZalriTixRepository zalriTixRepository) {
    return new StakeRangeMapper(zalriTixRepository);
  }

  @Override
  public StakeRangeMapper get() {
    return newInstance((ZalriTixRepository) settingsProvider.get());
  }
}

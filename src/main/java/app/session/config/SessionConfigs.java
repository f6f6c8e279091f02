/*
 * Immutable value holder for five optional session settings: enabled flag, sampling rate, restart
 * timeout, cache duration and cache update time. Each is boxed and may be null, and equals,
 * hashCode and toString cover all five fields in the same order.
 */
package app.session.config;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
  private final Integer cacheDuration;
  private final Long cacheUpdatedTime;
  private final Integer restartTimeout;
  private final Boolean sessionEnabled;
  private final Double samplingRate;

  public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
    this.sessionEnabled = sessionEnabled;
    this.samplingRate = sessionSamplingRate;
    this.restartTimeout = sessionRestartTimeout;
    this.cacheDuration = cacheDuration;
    this.cacheUpdatedTime = cacheUpdatedTime;
  }

  public final Integer getCacheDuration() {
    return this.cacheDuration;
  }

  public final Long getCacheUpdatedTime() {
    return this.cacheUpdatedTime;
  }

  public final Boolean getSessionEnabled() {
    return this.sessionEnabled;
  }

  public final Integer getRestartTimeout() {
    return this.restartTimeout;
  }

  public final Double getSamplingRate() {
    return this.samplingRate;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SessionConfigs)) {
      return false;
    }
    SessionConfigs sessionConfigs = (SessionConfigs) other;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so Double
    // comparison follows Double.equals: NaN equals NaN while 0.0 and -0.0 differ.
    return Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled)
        && Intrinsics.areEqual(this.samplingRate, sessionConfigs.samplingRate)
        && Intrinsics.areEqual(this.restartTimeout, sessionConfigs.restartTimeout)
        && Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration)
        && Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime);
  }

  @Override
  public int hashCode() {
    Boolean sessionEnabled = this.sessionEnabled;
    // Each field's hash, 0 for null, is added and the running total multiplied by 31; with only
    // sessionEnabled true, 1231 becomes 38161, 1182991, 36672721, then 1136854351, and the null
    // last field adds 0.
    int hashCode = (sessionEnabled == null ? 0 : sessionEnabled.hashCode()) * 31;
    Double samplingRate = this.samplingRate;
    int hashCode2 = (hashCode + (samplingRate == null ? 0 : samplingRate.hashCode())) * 31;
    Integer restartTimeout = this.restartTimeout;
    int hashCode3 = (hashCode2 + (restartTimeout == null ? 0 : restartTimeout.hashCode())) * 31;
    Integer cacheDuration = this.cacheDuration;
    int hashCode4 = (hashCode3 + (cacheDuration == null ? 0 : cacheDuration.hashCode())) * 31;
    Long updatedTime = this.cacheUpdatedTime;
    return hashCode4 + (updatedTime != null ? updatedTime.hashCode() : 0);
  }

  public String toString() {
    // The labels use the constructor's parameter names, so sessionSamplingRate and
    // sessionRestartTimeout appear where the fields are samplingRate and restartTimeout.
    return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.samplingRate + ", sessionRestartTimeout=" + this.restartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ")";
  }
}

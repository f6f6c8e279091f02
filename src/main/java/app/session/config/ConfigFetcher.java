package app.session.config;

import java.util.Map;

import app.functions.p_2;

public interface ConfigFetcher {
  /**
   * Returns a plain Object and takes the default config as a raw, untyped Map.
   */
  Object fetch(Map defaultConfigMap, p_2 cacheExpiryProvider, p_2 baseUrlProvider, la.e_2 continuation);
}

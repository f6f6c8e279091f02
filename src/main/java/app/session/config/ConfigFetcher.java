/*
 * Declares one suspending fetch taking default config values and two two-argument provider
 * callbacks.
 */
package app.session.config;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ConfigFetcher {
  Object fetch(Map defaultConfigMap, Function2 cacheExpiryProvider, Function2 baseUrlProvider, Continuation continuation);
}

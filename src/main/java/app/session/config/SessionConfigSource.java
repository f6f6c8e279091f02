package app.session.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface SessionConfigSource {
  Boolean getSessionEnabled();

  Duration getRestartTimeout();

  Double getSamplingRate();

  Object refresh(Continuation continuation);

  abstract class DefaultImpls {
    public static Object refresh(SessionConfigSource sessionConfigSource, Continuation continuation) {
      // The default refresh ignores both arguments and returns Unit at once.
      return Unit.INSTANCE;
    }
  }
}

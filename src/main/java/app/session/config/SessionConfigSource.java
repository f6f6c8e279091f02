package app.session.config;

import ha.c0_2;

public interface SessionConfigSource {
  Boolean getSessionEnabled();

  gb.a_2 getRestartTimeout();

  Double getSamplingRate();

  Object refresh(la.e_2 continuation);

  abstract class DefaultImpls {
    public static Object refresh(SessionConfigSource sessionConfigSource, la.e_2 continuation) {
      // The default refresh ignores both arguments and returns c0_2.a at once.
      return c0_2.a;
    }
  }
}

/*
 * Reads session settings from the application's manifest meta-data once, at construction, and
 * answers each getter from that stored Bundle; an absent key yields null.
 */
package app.session.config;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ManifestSessionConfig implements SessionConfigSource {
  private final Bundle metaData;

  private static final class ConstructorMarker {
    private ConstructorMarker() {}

    public ConstructorMarker(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  private static final ConstructorMarker marker = new ConstructorMarker(null);

  public ManifestSessionConfig(Context context) {
    try {
      Intrinsics.checkNotNullParameter(context, "context");
      Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
      // A package with no meta-data gives a null bundle; substituting Bundle.EMPTY lets every
      // getter call containsKey without a null check.
      this.metaData = bundle == null ? Bundle.EMPTY : bundle;
    } catch (Throwable throwable) {
      // a failed package lookup is passed on without being declared
      throw rethrow(throwable);
    }
  }

  @Override
  public Boolean getSessionEnabled() {
    // Returning null rather than false keeps a missing setting apart from an explicit false.
    if (this.metaData.containsKey("firebase_sessions_enabled")) {
      return this.metaData.getBoolean("firebase_sessions_enabled");
    }
    return null;
  }

  @Override
  public Object refresh(la.e_2 continuation) {
    return SessionConfigSource.DefaultImpls.refresh(this, continuation);
  }

  @Override
  public gb.a_2 getRestartTimeout() {
    if (this.metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
      return gb.a_2.l(gb.c_2.o(this.metaData.getInt("firebase_sessions_sessions_restart_timeout"), gb.d_2.SECONDS));
    }
    return null;
  }

  @Override
  public Double getSamplingRate() {
    // containsKey checks presence only; a value stored under this key as another type makes
    // getDouble return its default 0.0.
    if (this.metaData.containsKey("firebase_sessions_sampling_rate")) {
      return this.metaData.getDouble("firebase_sessions_sampling_rate");
    }
    return null;
  }

  /**
   * The cast to T is erased, so the original throwable is thrown unchanged, checked or not; the
   * return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

package app.io;

import c3.e_2;

import kotlin.ExceptionsKt;

public abstract class CloseablesKt {

  /**
   * A null closeable is ignored. When a parent exception exists, any failure while closing goes to
   * ExceptionsKt.addSuppressed with it and is not rethrown.
   */
  public static final void closeSafely(AutoCloseable closeable, Throwable parentException) {
    if (closeable == null) {
      return;
    }
    if (parentException == null) {
      e_2.a( closeable );
    } else {
      try {
        e_2.a( closeable );
      }
      catch ( Throwable closeException ) {
        ExceptionsKt.addSuppressed( parentException, closeException );
      }
    }
  }

}

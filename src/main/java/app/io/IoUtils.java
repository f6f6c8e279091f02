/*
 * Closes a possibly null resource once work is done. With no earlier error, a close failure
 * propagates. Otherwise it is added as suppressed to the given error and not thrown.
 */
package app.io;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class IoUtils {

	public static final void closeFinally(Closeable closeable, Throwable e) {
		try {
			if (closeable != null) {
				if (e == null) {
					closeable.close();
				} else
					try {
						closeable.close();
					} catch (Throwable closeException) {
						ExceptionsKt.addSuppressed(e, closeException);
					}
			}
		} catch (Throwable thrown) {
			// Lets checked close exceptions pass through a method that declares none.
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}

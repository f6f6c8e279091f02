/*
 * Bridges Koin's internal logging to Timber: Koin calls display with a level and message, and each
 * of DEBUG, INFO and ERROR goes to the Timber call of the same severity.
 */
package app.ui;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

import timber.log.Timber;

public final class LogcatLogger extends Logger {
    public LogcatLogger() {
        // Koin's base Logger is given INFO as its threshold level.
        super(Level.INFO);
    }

    @Override
    public void display(final Level level, final String msg) {
        switch (level) {
            case DEBUG:
                Timber.d(msg);
                break;
            case INFO:
                Timber.i(msg);
                break;
            case ERROR:
                Timber.e(msg);
                break;
            // Levels other than DEBUG, INFO and ERROR are dropped without logging.
            default:
                break;
        }

    }
}

package app.ui2;

import qe.b_2;
import qe.c_2;

public final class LogcatLogger extends c_2 {
    public LogcatLogger() {
        super(null, 1, null);
    }

    @Override
    public void g(final b_2 level, final String msg) {
        switch (level) {
            case DEBUG:
                df.a_2.a.a(msg);
                break;
            case INFO:
                df.a_2.a.d(msg);
                break;
            case ERROR:
                df.a_2.a.b(msg);
                break;
            // Levels other than DEBUG, INFO and ERROR are dropped without logging.
            default:
                break;
        }

    }
}

/*
 * Defines a month-query source configured with a geographic location; the singleton factory
 * exposed as FACTORY builds a fresh GCalSource on each create call from new formatter, query
 * builder and native bridge objects.
 */
package app.calendar.almanac;

import app.gcal.GCalNativeBridge;
import app.gcal.GCalQueryBuilder;
import app.gcal.GCalSource;
import app.gcal.TimezoneOffsetFormatter;

import java.util.Calendar;

public interface Almanac {

    public static final Almanac.Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final Almanac create() {
            return new GCalSource(new TimezoneOffsetFormatter(), new GCalQueryBuilder(), new GCalNativeBridge());
        }
    }

    String queryMonth(Calendar calendar);

    void setLocation(double latitude, double longitude, int offsetMillis, String dst);
}

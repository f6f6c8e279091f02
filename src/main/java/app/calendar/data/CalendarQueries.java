package app.calendar.data;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * All methods except observe are suspending and take the continuation last.
 */
public interface CalendarQueries
{
    Object getValue(int i, Continuation continuation);

    Flow observe(int year);

    Object getDays(int i, int i2, int timezoneId, Continuation continuation);

    Object getEvents(int i, int i2, Continuation continuation);

    Object getDay(int i, int i2, Continuation continuation);
}

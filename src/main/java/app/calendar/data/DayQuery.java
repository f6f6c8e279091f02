package app.calendar.data;

import app.coroutine.e_2;

import app.timezone.TimezoneResult;

/**
 * Every call takes a continuation as its last argument and returns a plain Object.
 */
public interface DayQuery {

    Object getAllDays(e_2 continuation);

    Object getDay(int i, e_2 continuation);

    Object getFestivalIds(int i, e_2 continuation);

    Object findDayByText(String str, e_2 continuation);

    Object saveDay(TimezoneResult timezoneResult, e_2 continuation);

    Object deleteDay(TimezoneResult timezoneResult, e_2 continuation);
}

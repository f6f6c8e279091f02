/*
 * Turns one month of calendar XML into per-day records, event entries and year markers by walking
 * the text with one pull parser held by the instance. parseXml sends each start tag to a setter or
 * helper that fills the current DayEntity, and a closing day tag commits that day and starts a new
 * one. Festival and caturmasya tags append EventEntry values to the event list, and festival and
 * fast tags also merge an event type into the day. The three lists are fields reused by every
 * call, so calls must not overlap, and each call empties lists that an earlier result still refers
 * to.
 */
package app.festivals;

import app.calendar.DayEntity;
import app.calendar.EventIdMapper;
import app.calendar.EventEntry;
import app.calendar.EventLookup;
import app.calendar.EventTypeMerger;
import app.calendar.GaurabdaYearEntity;
import app.ui.settings.CaturmasyaSystemSelector;
import calendar.EventClassifier;
import calendar.EventRecord;
import calendar.EventType;

import kotlin.text.StringsKt;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarXmlParser {
   private final List days;
   private final List events;
   private final FestivalResolver eventResolver;
   private final EventIdMapper eventConverter;
   private final CaturmasyaSystemSelector caturmasyaSelector;
   /**
    * One parser, made namespace-aware in the constructor, serves every parseXml call; setInput
    * points it at the new text each time.
    */
   private final XmlPullParser parser;
   private final XmlDateParser xmlDateParser;
   private final List years;
   private static final CalendarXmlParser.Companion Companion = new CalendarXmlParser.Companion();

   public CalendarXmlParser(CaturmasyaSystemSelector caturmasyaSelector, FestivalResolver eventResolver, EventIdMapper eventConverter, XmlDateParser xmlDateParser) {
      try {
         this.caturmasyaSelector = caturmasyaSelector;
         this.eventResolver = eventResolver;
         this.eventConverter = eventConverter;
         this.xmlDateParser = xmlDateParser;
         this.days = new ArrayList();
         this.events = new ArrayList();
         this.years = new ArrayList();
         XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
         factory.setNamespaceAware(true);
         this.parser = factory.newPullParser();
      } catch (Throwable thrown) {
         // Checked exceptions from the factory pass through sneakyThrow unchanged and undeclared.
         throw sneakyThrow(thrown);
      }
   }

   private final void addEvent(DayEntity day, int eventId) {
      this.events.add(new EventEntry(day.getDate(), eventId, 0, 4, null));
   }

   // Caturmasya event IDs start at 197, two per number: "first" and the other one
   private final int caturmasyaEventId(String half, String number) {
      // Any half other than exactly "first" takes the second slot. Example: half "first" with
      // number "3" gives (3-1)*2+197 = 201, and any other half with number "3" gives 202.
      int offset = !Intrinsics.areEqual(half, "first") ? 1 : 0;
      return (Integer.parseInt(number) - 1) * 2 + 197 + offset;
   }

   private final void parseCaturmasya(DayEntity day) {
      // Attribute positions are fixed: half, number, system. Entries for caturmasya systems other
      // than the selected one are dropped.
      String systemValue = this.parser.getAttributeValue(2);
      // The system attribute must parse as an integer; on a mismatch this tag adds nothing.
      if (Integer.parseInt(systemValue) == this.caturmasyaSelector.getSystemIndex()) {
         String half = this.parser.getAttributeValue(0);
         String number = this.parser.getAttributeValue(1);
         Intrinsics.checkNotNull(half);
         Intrinsics.checkNotNull(number);
         this.addEvent(day, this.caturmasyaEventId(half, number));
      }

   }

   private final void parseFestival(DayEntity day) {
      String festivalId = this.parser.getAttributeValue(0);
      Intrinsics.checkNotNull(festivalId);
      // The resolver may return zero, one or two ids; a non-numeric id yields none, so nothing is
      // added or merged.
      for(Number festival : (List<Number>)this.eventResolver.resolveFestivals(festivalId)) {
         int eventId = festival.intValue();
         this.addEvent(day, eventId);
         this.updateDayType(day, eventId);
      }

   }

   private final void parseMoon(DayEntity day) {
      String moonrise = this.parser.getAttributeValue(0);
      day.setMoonrise(moonrise);
      String moonset = this.parser.getAttributeValue(1);
      day.setMoonset(moonset);
   }

   private final void updateDayType(DayEntity day, int eventId) {
      // An id with no record, or a record the classifier maps to null, leaves the day's type
      // unchanged.
      EventRecord record = EventLookup.instance.getEvent(eventId);
      if (record != null) {
         EventType type = EventClassifier.classify(record);
         if (type != null) {
            EventTypeMerger.mergeEventType(day, type);
         }
      }

   }

   public final FestivalParseResult parseXml(String xml) {
      try {
         this.parser.setInput(new StringReader(xml));
         // The day being filled; its fields keep these defaults until matching child tags set
         // them.
         DayEntity day = new DayEntity(0, null, null, null, null, null, null, null, null, 0, 0, 0, 4095, null);
         // Clearing instead of reallocating means a FestivalParseResult from an earlier call sees
         // its lists emptied and refilled here.
         this.days.clear();
         this.events.clear();
         this.years.clear();
         // These persist across days: every day after a masa tag takes its values until the next
         // masa tag, and days before any masa tag get -1 and no year entry.
         int masaId = -1;
         Integer year = null;

         parseLoop:
         while(this.parser.next() != XmlPullParser.END_DOCUMENT) {
            if (this.parser.getEventType() == XmlPullParser.START_TAG) {
               String name = this.parser.getName();
               if (name != null) {
                  switch (name) {
                     case "sunrise":
                        day.setSunrise(this.parser.getAttributeValue(0));
                        break;
                     case "caturmasya":
                        this.parseCaturmasya(day);
                        break;
                     case "parana":
                        day.setBreakFast(this.parser.getAttributeValue(0));
                        break;
                     case "sunset":
                        day.setSunset(this.parser.getAttributeValue(0));
                        break;
                     case "day": {
                        String dateValue = this.parser.getAttributeValue(0);
                        // The first day is never a stop point, so a month that starts on day 1 is
                        // kept; a later day tag whose value begins with "1 " ends parsing before
                        // its date is set, and that started day is never added.
                        if (!this.days.isEmpty()) {
                           Intrinsics.checkNotNull(dateValue);
                           // the next month begins: stop after the first month's days
                           if (StringsKt.startsWith(dateValue, "1 ", false)) {
                              break parseLoop;
                           }
                        }

                        Intrinsics.checkNotNull(dateValue);
                        day.setDate(this.xmlDateParser.parseDate(dateValue));
                        break;
                     }
                     case "fast": {
                        // The attribute must be an integer; eventConverter maps it to a type that
                        // is merged into the day the same way festival types are.
                        int fastId = Integer.parseInt(this.parser.getAttributeValue(0));
                        EventTypeMerger.mergeEventType(day, this.eventConverter.fromId(fastId));
                        break;
                     }
                     case "masa":
                        // Both attributes must parse as integers, or parseInt throws.
                        masaId = Integer.parseInt(this.parser.getAttributeValue(0));
                        year = Integer.parseInt(this.parser.getAttributeValue(1));
                        break;
                     case "moon":
                        this.parseMoon(day);
                        break;
                     case "noon":
                        day.setNoon(this.parser.getAttributeValue(0));
                        break;
                     case "paksa":
                        day.setPaksa(Integer.parseInt(this.parser.getAttributeValue(0)));
                        break;
                     case "tithiSunrise":
                        day.setTithiId(Integer.parseInt(this.parser.getAttributeValue(0)));
                        break;
                     case "festival":
                        this.parseFestival(day);
                        break;
                     case "arunodaya":
                        day.setArunodaya(this.parser.getAttributeValue(0));
                        break;
                     default:
                        break;
                  }
               }
            } else if (this.parser.getEventType() == XmlPullParser.END_TAG && Intrinsics.areEqual(this.parser.getName(), "day")) {
               // Committing on the closing tag means every child tag of the day has been applied
               // before it is stored.
               day.setMasaId(masaId);
               this.days.add(day);
               if (year != null) {
                  // Once any masa tag has been seen, each committed day adds one year entry keyed
                  // by its own date.
                  this.years.add(new GaurabdaYearEntity(day.getDate(), year));
               }

               // A new object is needed because the committed one now belongs to the days list.
               day = new DayEntity(0, null, null, null, null, null, null, null, null, 0, 0, 0, 4095, null);
            }
         }

         return new FestivalParseResult(this.days, this.events, this.years);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked parser exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets the compiler treat T as RuntimeException at call sites, so checked
      // exceptions escape without a throws clause; the return type only lets callers write throw.
      throw (T) thrown;
   }

   private static final class Companion {
      private Companion() {
      }
   }
}

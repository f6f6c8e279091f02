package app.calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An immutable triple of ints. Equality and the hash use all three fields.
 */
public final class EventEntry {
    private final int dateDb;
    private final int festivalId;
    private final int id;

    public EventEntry(int dateDb, int festivalId, int id) {
        this.dateDb = dateDb;
        this.festivalId = festivalId;
        this.id = id;
    }

    public final int getDateDb() {
        return this.dateDb;
    }

    public final int getFestivalId() {
        return this.festivalId;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public String toString() {
        // dateDb is labelled dataDB, so logs show that name.
        return "EventEntry(dataDB=" + this.dateDb + ", festivalId=" + this.festivalId + ", id=" + this.id + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventEntry)) {
            return false;
        }
        EventEntry eventEntry = (EventEntry) obj;
        return this.dateDb == eventEntry.dateDb && this.festivalId == eventEntry.festivalId && this.id == eventEntry.id;
    }

    @Override
    public int hashCode() {
        return (((Integer.hashCode(this.dateDb) * 31) + Integer.hashCode(this.festivalId)) * 31) + Integer.hashCode(this.id);
    }

    /**
     * Defaults constructor: bit 4 of mask sets id to 0, while dateDb and festivalId are always used
     * as given. Example: mask 4 with id 7 gives id 0.
     */
    public EventEntry(int dateDb, int festivalId, int id, int mask, DefaultConstructorMarker marker) {
        this(dateDb, festivalId, (mask & 4) != 0 ? 0 : id);
    }
}

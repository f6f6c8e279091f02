package app.calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An immutable triple of ints. Equality and the hash use all three fields.
 */
public final class EventEntry {
    private final int dataDb;
    private final int festivalId;
    private final int id;

    public EventEntry(int i, int i2, int i3) {
        this.dataDb = i;
        this.festivalId = i2;
        this.id = i3;
    }

    public final int getDataDb() {
        return this.dataDb;
    }

    public final int getFestivalId() {
        return this.festivalId;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public String toString() {
        // dataDb is labelled dataDB, so logs show that name.
        return "EventEntry(dataDB=" + this.dataDb + ", festivalId=" + this.festivalId + ", id=" + this.id + ")";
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
        return this.dataDb == eventEntry.dataDb && this.festivalId == eventEntry.festivalId && this.id == eventEntry.id;
    }

    @Override
    public int hashCode() {
        return (((Integer.hashCode(this.dataDb) * 31) + Integer.hashCode(this.festivalId)) * 31) + Integer.hashCode(this.id);
    }

    /**
     * Defaults constructor: bit 4 of i4 sets id to 0, while dataDb and festivalId are always used
     * as given. Example: mask 4 with id 7 gives id 0.
     */
    public EventEntry(int i, int i2, int i3, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, i2, (i4 & 4) != 0 ? 0 : i3);
    }
}

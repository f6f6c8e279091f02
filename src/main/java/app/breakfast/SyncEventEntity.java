/*
 * Value wrapping one stored event id, with equality, hashing and text form all based on that
 * single long.
 */
package app.breakfast;

public final class SyncEventEntity {
    private final long id;

    public String toString() {
        return "SyncEventEntity(id=" + this.id + ')';
    }

    public int hashCode() {
        // Hashes the same way a boxed Long holding this id would.
        return Long.hashCode(this.id);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncEventEntity)) {
            return false;
        }
        if (this.id != ((SyncEventEntity) other).id) {
            return false;
        }
        return true;
    }

    public SyncEventEntity(long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }
}

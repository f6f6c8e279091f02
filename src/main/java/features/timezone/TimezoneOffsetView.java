/*
 * Immutable value that pairs an offset's display text with the offset in milliseconds. Equality
 * and hash use both fields, so two entries with the same millis but different text are not equal.
 */
package features.timezone;

import kotlin.jvm.internal.Intrinsics;

public final class TimezoneOffsetView {
	private final String text;
	private final int millis;

	public TimezoneOffsetView(String text, int millis) {
		Intrinsics.checkNotNullParameter(text, "text");
		this.text = text;
		this.millis = millis;
	}

	public final int getMillis() {
		return millis;
	}

	public final String getText() {
		return text;
	}

	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (!(object instanceof TimezoneOffsetView))
			return false;
		TimezoneOffsetView view = (TimezoneOffsetView) object;
		if (!Intrinsics.areEqual(text, view.text))
			return false;
		if (millis != view.millis)
			return false;
		return true;
	}

	public int hashCode() {
		// Text hash times 31 plus the millis hash, so objects that are equal always get the same
		// hash.
		return (text.hashCode() * 31 + Integer.hashCode(millis));
	}

	public String toString() {
		return ("TimezoneOffsetView(text=" + text + ", millis=" + millis + ")");
	}
}

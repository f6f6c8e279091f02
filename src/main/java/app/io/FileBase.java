/*
 * Cuts a file name at its last dot, so "notes.tar.gz" gives "notes.tar"; a name with no dot gives
 * an empty string.
 */
package app.io;

import java.io.File;

import collections.Intrinsics;
import kotlin.text.StringsKt;

abstract class FileBase extends FileUtilsBase {

	public static String withoutExtension(File file) {
		Intrinsics.checkNotNullParameter(file, "<this>");
		String name = file.getName();
		Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
		return StringsKt.substringBeforeLast(name, '.', "");
	}
}

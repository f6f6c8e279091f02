package app.io;

import java.io.File;

import collections.Intrinsics;
import text.StringsKt;

abstract class FileBase extends FileUtilsBase {

	/**
	 * Works on the file name only, so the parent path never reaches the result.
	 */
	public static String withoutExtension(File file) {
		Intrinsics.f(file, "<this>");
		String name = file.getName();
		Intrinsics.e(name, "getName(...)");
		return StringsKt.Q0(name, '.', "");
	}
}

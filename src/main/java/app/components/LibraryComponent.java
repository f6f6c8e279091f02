/*
 * Builds component definitions that register a LibraryVersion, either from a fixed name and
 * version or, through createWithExtractor, from the version the extractor returns for the Context
 * the container gives.
 */
package app.components;

import android.content.Context;

import o8.c_2;
import o8.q_2;

public abstract class LibraryComponent {

  public static c_2 create(String name, String version) {
    return c_2.l(LibraryVersion.create(name, version), LibraryVersion.class);
  }

  public static c_2 createWithExtractor(String name, VersionExtractor extractor) {
    q_2 d = q_2.i(Context.class);
    c_2 create = c_2.m(LibraryVersion.class)
        .b(d).e(container -> LibraryVersion.create(name, extractor.extract((Context) container.a(Context.class))))
        .c();
    return create;
  }

  public interface VersionExtractor {
    String extract(Object context);
  }

}

/*
 * Supplies a user-agent string made of space-separated name/version pairs. The LibraryVersion set
 * from the container is joined once at construction, and each getUserAgent call appends the pairs
 * that HeartBeatProvider reports at that moment.
 */
package app.components;

import java.util.Iterator;
import java.util.Set;

import o8.c_2;
import o8.q_2;

public class LibraryVersionComponent implements UserAgentProvider {

  private final String versions;

  private final HeartBeatProvider heartBeatProvider;

  public static c_2 getComponent() {
    c_2 build = c_2.c(UserAgentProvider.class)
        .b(q_2.m(LibraryVersion.class))
        .e(container -> new LibraryVersionComponent(container.e(LibraryVersion.class), HeartBeatProvider.getInstance()))
        .c();
    return build;
  }

  LibraryVersionComponent(Set applicableLibraries, HeartBeatProvider heartBeatProvider) {
    this.versions = join(applicableLibraries);
    this.heartBeatProvider = heartBeatProvider;
  }

  /**
   * Pairs follow the set's iteration order, with one space between them and none trailing:
   * libraries a at 1.0 and b at 2.0 give "a/1.0 b/2.0", and an empty set gives "".
   */
  private static String join(Set libraries) {
    StringBuilder sb = new StringBuilder();
    Iterator libIter = libraries.iterator();
    while (true) {
      if (libIter.hasNext()) {
        Object lib = libIter.next();
        append((StringBuilder)sb, (LibraryVersion)lib);
        if (libIter.hasNext()) {
          sb.append(' ');
        }
      }
      else break;
    }
    return sb.toString();
  }

  private static final StringBuilder append(StringBuilder builder, LibraryVersion lib) {
    StringBuilder append = builder.append(lib.getName());
    append.append('/');
    append.append(lib.getVersion());
    return builder;
  }

  @Override
  public String getUserAgent() {
    String userAgent;
    // With no extra versions the stored string is returned as is, so no trailing space appears.
    if (this.heartBeatProvider.getLibraryVersions().isEmpty()) {
      userAgent = this.versions;
    } else {
      userAgent = this.versions + ' ' + join(this.heartBeatProvider.getLibraryVersions());
    }
    return userAgent;
  }

}

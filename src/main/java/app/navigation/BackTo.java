/*
 * Navigation command carrying a target screen, which may be null. Two commands are equal when
 * their screens are equal, and hashCode gives 0 for a null screen so it stays consistent with
 * equals.
 */
package app.navigation;

public final class BackTo implements com.github.terrakok.cicerone.Command {

  private final Screen screen;

  public BackTo(Screen screen) {
    this.screen = screen;
  }

  public final Screen getScreen() {
    return this.screen;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if ((other instanceof BackTo) == false) {
      return false;
    }
    BackTo otherBackTo = (BackTo)other;
    // areEqual treats two null screens as equal.
    if (kotlin.jvm.internal.Intrinsics.areEqual(this.screen, otherBackTo.screen) == false) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode;
    if (this.screen == null) {
      hashCode = 0;
    } else {
      hashCode = this.screen.hashCode();
    }
    return hashCode;
  }

  @Override
  public String toString() {
    return "BackTo(screen=" + this.screen + ")";
  }

}

package app.compat;

import java.lang.reflect.Field;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

/**
 * Platform implementations that use a thread-local random source on SDK 34 and newer.
 * Falls back to the base implementation otherwise.
 */
public class VersionAwareFactory extends JDK7PlatformImplementations {

    /**
     * Class initialization delays the reflective lookup until first use and runs it only once.
     */
    private static final class VersionHolder {
        public static final VersionHolder INSTANCE = new VersionHolder();
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT reflectively; stays null when it is missing or not positive
        static {
            Integer value = null;
            try {
                Field field = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                Object sdkInt = field.get(null);
                value = sdkInt instanceof Integer ? (Integer) sdkInt : null;
            } catch (Throwable ignored) {
                value = null;
            }
            // A zero or negative value counts as unknown.
            sdkInt = value != null && value > 0 ? value : null;
        }
    }

    /**
     * An unknown SDK level passes every check, so when the lookup fails the newer path is taken.
     */
    private boolean isSdkAtLeast(int level) {
        Integer sdkInt = VersionHolder.sdkInt;
        return sdkInt == null || sdkInt >= level;
    }

    @Override
    public Random defaultPlatformRandom() {
        if (isSdkAtLeast(34)) {
            return new PlatformThreadLocalRandom();
        }
        return super.defaultPlatformRandom();
    }
}

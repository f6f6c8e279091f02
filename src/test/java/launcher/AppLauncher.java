/*
 * Runs as a single Robolectric test. It starts the geo stub server and points the app's API at it
 * through the vcal.api.url system property, registers a calendar content provider under the
 * CalendarContract authority, then builds MainActivity and runs the main looper for two seconds.
 * Next it draws the decor view into a bitmap, saves it as a PNG and prints the visible texts,
 * gathered depth-first. The finally block stops Koin and the server even when a step fails.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import devicecalendar.CalendarContractProvider;
import geo.GeoStubServer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import nrs.sankarsana.vCal.features.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on its host, Robolectric: the place-search stand-in on this machine, then MainActivity;
 * writes a screenshot of what the screen shows and prints its visible texts. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        GeoStubServer server = GeoStubServer.start(0);
        // The property is set before the activity is built, so the app's requests reach this
        // server.
        System.setProperty("vcal.api.url", server.baseUrl());
        // The provider is registered before the activity starts, so calendar queries made during
        // startup find a provider.
        Robolectric.setupContentProvider(CalendarContractProvider.class, CalendarContract.AUTHORITY);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Advances the main looper's clock by two seconds and runs the tasks due by then, so
            // delayed UI work is done before drawing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View root = controller.get().getWindow().getDecorView();
            // The qualifiers give a 360x640 dp screen at xhdpi, which is 2 px per dp, so a
            // full-screen decor view yields a 720x1280-pixel bitmap.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/main_activity.png");
            // The directory is made relative to the working directory; the result is ignored, and
            // a directory that already exists is fine.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("Screenshot: " + out.getAbsolutePath());
            System.out.println("Texts on the screen: " + texts);
        } finally {
            DefaultContextExtKt.stopKoin();
            server.stop();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts are kept, in depth-first order, with a parent's own text before its
        // children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}

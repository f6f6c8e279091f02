/*
 * Stands in for the Crashlytics native crash component until a Deferred delivers it. The
 * constructor registers a callback that stores the component in an atomic reference. Query methods
 * read that reference and return placeholder or false answers while it is empty. openSession
 * queues its call on the Deferred, so the call runs once the component is there.
 */
package app.crash;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredNativeBridge implements NativeBridge {

    /**
     * Shared placeholder returned while no native component is set; every getter on it returns
     * null.
     */
    private static final NativeSessionFiles NO_OP_NATIVE_FILES = new NoOpNativeFiles();
    /**
     * Stays null until the availability callback fires. The AtomicReference makes the value set by
     * the callback visible to later readers.
     */
    private final AtomicReference nativeComponent;
    private final Deferred deferred;

    public DeferredNativeBridge(Deferred deferredProvider) {
        this.nativeComponent = new AtomicReference<>(null);
        this.deferred = deferredProvider;
        final DeferredNativeBridge self = this;
        deferredProvider.whenAvailable(provider -> {
            self.getClass();
            CrashLogger.getLogger().debug("Crashlytics native component now available.");
            self.nativeComponent.set((NativeBridge) provider.get());
        });
    }

    @Override
    public NativeSessionFiles getSessionFiles(String str) {
        NativeBridge nativeBridge = (NativeBridge) this.nativeComponent.get();
        // Before the component arrives, callers receive the placeholder rather than null, so they
        // must handle null files instead of a null holder.
        return nativeBridge == null ? NO_OP_NATIVE_FILES : nativeBridge.getSessionFiles(str);
    }

    @Override
    public boolean isAvailable() {
        NativeBridge nativeBridge = (NativeBridge) this.nativeComponent.get();
        // False until the component is present, and after that whatever the component itself
        // reports.
        return nativeBridge != null && nativeBridge.isAvailable();
    }

    @Override
    public boolean hasCrashDataForSession(String str) {
        NativeBridge nativeBridge = (NativeBridge) this.nativeComponent.get();
        return nativeBridge != null && nativeBridge.hasCrashDataForSession(str);
    }

    @Override
    public void openSession(String str, String str2, long j, StaticSessionData sessionData) {
        CrashLogger.getLogger().info("Deferring native open session: " + str);
        // Unlike the queries, opening a session is not dropped when the component is missing; the
        // open is handed to the Deferred to run when the component is available.
        this.deferred.whenAvailable(provider -> {
            ((NativeBridge) provider.get()).openSession(str, str2, j, sessionData);
        });
    }

    private static final class NoOpNativeFiles implements NativeSessionFiles {
        private NoOpNativeFiles() {
        }

        @Override
        public File getMinidumpFile() {
            return null;
        }

        @Override
        public File getBinaryImagesFile() {
            return null;
        }

        @Override
        public File getMetadataFile() {
            return null;
        }

        @Override
        public CrashlyticsReport.ApplicationExitInfo getFilesPayload() {
            return null;
        }

        @Override
        public File getAppFile() {
            return null;
        }

        @Override
        public File getDeviceFile() {
            return null;
        }

        @Override
        public File getRolloutsFile() {
            return null;
        }
    }
}

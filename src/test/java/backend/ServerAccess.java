package backend;

import com.google.gson.JsonObject;

/** Test-only reach into the running local server's store (its settings), for setting up a case. */
public final class ServerAccess {
    private ServerAccess() {
    }

    /** The remote settings (1145) the running server answers with. */
    public static JsonObject settings() {
        BackendServer.ensureStarted();
        return BackendServer.running.store.settings;
    }
}

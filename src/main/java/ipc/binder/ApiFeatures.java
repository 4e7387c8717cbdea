package ipc.binder;

import o1.b_2;

public final class ApiFeatures {
    public static final b_2 clientTelemetry = new b_2("CLIENT_TELEMETRY", 1L);
    /**
     * A new feature needs an entry in this array as well, not only its own field.
     */
    public static final b_2[] features = {clientTelemetry};
}

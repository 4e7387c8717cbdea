/*
 * Declares one client-telemetry feature, version 1, and an array holding it.
 */
package ipc.binder;

import com.google.android.gms.common.Feature;

public final class ApiFeatures {
    public static final Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] features = {clientTelemetry};
}

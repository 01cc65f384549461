/*
 * Extension-registration hook for these billing messages; the body is empty, so the registry
 * passed in is left unchanged.
 */
package com.obtador.delivery.storage.datastore.billing;

import com.google.protobuf.ExtensionRegistryLite;

public final class DriverBillingProtos {
    private DriverBillingProtos() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}

package io.fabric.sdk.android;

/**
 * Stand-in for a Fabric kit (Fabric is not served by any registry here): a service that
 * Fabric.with starts.
 */
public abstract class Kit {
}

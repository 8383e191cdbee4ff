/*
 * Stand-in for the Fabric SDK (io.fabric.sdk.android), a crash-report service that is not rebuilt
 * here; see Fabric.java.
 */
package io.fabric.sdk.android;

/**
 * A part of the SDK that Fabric.with starts.
 */
public abstract class Kit {
}

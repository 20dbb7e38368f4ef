// Stand-in for Fabric's io.fabric.sdk.android.Kit, which no registry reachable here serves. It is
// only the type that Fabric.with takes.
package io.fabric.sdk.android;

/**
 * A kit that can be handed to {@link Fabric#with}.
 */
public abstract class Kit {
}

// Stand-in for the crash reporting SDK's kit type: a part that Fabric.with sets up.
package io.fabric.sdk.android;

public abstract class Kit {
}

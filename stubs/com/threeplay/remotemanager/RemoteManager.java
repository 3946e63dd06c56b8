// Stand-in for the IR device manager: a plain type that RemoteHub hands out; there is no device here.
package com.threeplay.remotemanager;

public class RemoteManager {
}

// Stand-in for the remote-control library: a remote that the user opens.
package com.frillapps2.generalremotelib.remotes;

public class RemoteObj {
}

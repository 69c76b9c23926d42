// Stand-in for the ad SDK, which is not served: only the members this app calls.
package com.google.ads;

/** An ad, as the listener's callbacks receive it. */
public interface Ad {
}

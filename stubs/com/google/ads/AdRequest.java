// Stand-in for the ad SDK, which is not served: only the members this app calls.
package com.google.ads;

/** A request for an ad. */
public class AdRequest {

	/** Why no ad came. */
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}

/* Stand-in for the AppLovin MAX SDK, which no registry serves: only the members the app calls; it loads nothing. */
package com.applovin.mediation;

public interface MaxError {
    String getMessage();

    /** The answer every stand-in load gives. */
    MaxError NO_FILL_ERROR = new MaxError() {
        public String getMessage() {
            return "No Fill";
        }
    };
}

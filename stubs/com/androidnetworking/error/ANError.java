// Stand-in for Fast Android Networking (not served): a failed request, with the server's answer when there is one.
package com.androidnetworking.error;

/**
 * Holds only a message or cause, unlike the library's ANError, which also carries errorCode and
 * errorBody.
 */
public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}

// Stand-in for the iSpeech SDK's NoNetworkException (the SDK is not served by any registry here).
package org.ispeech.error;

/**
 * Never thrown by this stub.
 */
public class NoNetworkException extends Exception {
}

// Stand-in for the iSpeech SDK's BusyException (the SDK is not served by any registry here).
package org.ispeech.error;

/**
 * Thrown by speak while speaking.
 */
public class BusyException extends Exception {
}

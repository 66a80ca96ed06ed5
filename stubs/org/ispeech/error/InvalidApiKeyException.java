// Stand-in for the iSpeech SDK's InvalidApiKeyException (the SDK is not served by any registry here).
package org.ispeech.error;

/**
 * Never thrown by this stub.
 */
public class InvalidApiKeyException extends Exception {
}

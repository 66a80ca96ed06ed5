/*
 * Process-wide static flag, false until set. It is not persisted, so it starts false again after a
 * restart.
 */
package com.free.god.my.ringtone.maker.pstr;

/**
 * Set when the user leaves CreateToneActivity with back; MyRingtoneActivity then shows one
 * full-screen ad and clears it.
 */
public class FullScreenAd {
    public static boolean pending;
}

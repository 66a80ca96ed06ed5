/*
 * Holds one voice entry as three package-private fields that classes in the adapter package read
 * directly; the constructor stores its arguments without checks.
 */
package com.example.ttsringtonemaker.adapter;

/**
 * One voice of the list: its label, the voice id handed to the speech engine and its flag.
 */
public class LanguageData {
    String langName;
    String langValue;
    int countryPhotoId;

    public LanguageData(String langName, String langValue, int countryPhotoId) {
        this.langName = langName;
        this.langValue = langValue;
        this.countryPhotoId = countryPhotoId;
    }
}

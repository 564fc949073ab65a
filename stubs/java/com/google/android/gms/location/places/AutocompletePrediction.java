/*
 * Small replacement of the places service's autocomplete prediction: b() the place id, b(style)
 * the primary text.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;

    AutocompletePrediction(String placeId, String primaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
    }

    public String b() {
        return placeId;
    }

    public CharSequence b(CharacterStyle style) {
        return primaryText;
    }
}

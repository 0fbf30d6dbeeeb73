// Stand-in for CountryPicker's CountryPickerListener (com.mukesh:countrypicker 1.x, not served).
package com.mukesh.countrypicker;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}

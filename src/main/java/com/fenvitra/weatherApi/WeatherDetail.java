package com.fenvitra.weatherApi;

/**
 * One entry of the answer's weather list. The icon code names the conditions, e.g. "01d" for a
 * clear sky by day and "10n" for rain at night.
 */
public class WeatherDetail {
    /**
     * Filled from the JSON key "icon"; null when the answer has no such key.
     */
    private String icon;

    public String getIcon() {
        return icon;
    }
}

package com.fenvitra.weatherApi;

import java.util.List;

/**
 * The parts of OpenWeatherMap's current weather answer that the home screen shows, read by Gson.
 */
public class WeatherData {
    /**
     * Gson matches fields by name, so these must stay "main" and "weather" as in the JSON.
     */
    private Main main;
    private List<WeatherDetail> weather;

    public Main getMain() {
        return main;
    }

    public List<WeatherDetail> getWeather() {
        return weather;
    }

    public static class Main {
        // In kelvin; Gson keeps the number's text.
        private String temp;

        public String getTemp() {
            return temp;
        }
    }
}

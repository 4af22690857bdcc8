/*
 * Binds the listed devices to one sensor, with optional PM2.5, PM10, humidity and temperature
 * limits that mirror Sprinkler's fields.
 */
package com.obvavo.slp.model.request.sprinkler;

import java.util.ArrayList;

public class BindSensorRequest {
    public int sensorId;
    public ArrayList<Integer> deviceIds;
    public Integer pm25Max;
    public Integer pm10Max;
    public Integer humidityMin;
    public Integer tempMax;
    public Integer tempMin;
}

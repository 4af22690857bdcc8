/*
 * Groups a lamppost's devices by kind, one list per model type from com.obvavo.slp.model.
 */
package com.obvavo.slp.model.response;

import com.obvavo.slp.model.Alarm;
import com.obvavo.slp.model.Audio;
import com.obvavo.slp.model.Camera;
import com.obvavo.slp.model.Led;
import com.obvavo.slp.model.Screen;
import com.obvavo.slp.model.Sensor;

import java.util.ArrayList;

public class LamppostDevicesResponse {
    /**
     * Each list starts null, so an unset list differs from an empty one.
     */
    public ArrayList<Audio> audios;
    public ArrayList<Led> leds;
    public ArrayList<Screen> screens;
    public ArrayList<Camera> cameras;
    public ArrayList<Sensor> sensors;
    public ArrayList<Alarm> alarms;
}

/*
 * Pairs a sensor id with its lamppost, which is held as a string.
 */
package com.obvavo.slp.model.response.sprinkler;

public class SprinklerSensor {
    public int id;
    public String lamppost;
}

/*
 * One time window as start and end hour and minute, e.g. 6:30 to 7:00 is startH 6, startM 30, endH
 * 7, endM 0.
 */
package com.obvavo.slp.model.response.sprinkler;

public class SprinklerTimingItem {
    public int startH;
    public int startM;
    public int endH;
    public int endM;
}

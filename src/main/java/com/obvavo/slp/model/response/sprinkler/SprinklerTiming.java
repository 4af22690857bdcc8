/*
 * Sprinkler schedule: an on/off flag plus a list of time windows.
 */
package com.obvavo.slp.model.response.sprinkler;

import java.util.ArrayList;

public class SprinklerTiming {
    public boolean enable;
    public ArrayList<SprinklerTimingItem> timing;
}

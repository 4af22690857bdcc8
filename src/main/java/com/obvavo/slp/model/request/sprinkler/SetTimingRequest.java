/*
 * Sets one day's enable flag and list of timing items on each listed device, where day is an int.
 */
package com.obvavo.slp.model.request.sprinkler;

import com.obvavo.slp.model.response.sprinkler.SprinklerTimingItem;

import java.util.ArrayList;

public class SetTimingRequest {
    public int day ;
    public boolean enable ;
    public ArrayList<SprinklerTimingItem> timing ;
    public ArrayList<Integer> deviceIds ;
}

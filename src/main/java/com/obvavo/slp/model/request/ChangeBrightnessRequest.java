/*
 * Request to set one brightness value on the listed screens of a project.
 */
package com.obvavo.slp.model.request;

import java.util.ArrayList;

public class ChangeBrightnessRequest {
    public Integer projectId;
    public ArrayList<Integer> screenIds;
    public int brightness;
}

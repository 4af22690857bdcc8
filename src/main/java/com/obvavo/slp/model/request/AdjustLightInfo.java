/*
 * Request to apply one dimming value to the listed DTUs of a project.
 */
package com.obvavo.slp.model.request;

import java.util.ArrayList;

public class AdjustLightInfo {
    public Integer projectId;
    public ArrayList<Integer> dtuIds;
    public int value;
}

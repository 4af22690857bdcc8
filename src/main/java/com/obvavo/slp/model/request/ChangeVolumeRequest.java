/*
 * Request to set one volume value on the listed screens of a project.
 */
package com.obvavo.slp.model.request;

import java.util.ArrayList;

public class ChangeVolumeRequest {
    public Integer projectId;
    public ArrayList<Integer> screenIds;
    public int volume;
}

/*
 * One chunk of broadcast audio bytes for the listed device uuids, with start and end markers.
 */
package com.obvavo.slp.model.request;

import java.util.ArrayList;

public class AudioBroadcastRequest {

    public ArrayList<String> uuids;

    public byte[] data;

    public boolean isStart;

    public boolean isEnd;
}

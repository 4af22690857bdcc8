/*
 * Audio control request carrying an operation enum, target device UUIDs, a project, a play mode
 * enum, a volume and a start area.
 */
package com.obvavo.slp.model.request;

import com.obvavo.slp.enums.AudioOperationTypes;
import com.obvavo.slp.enums.AudioPlayModes;

import java.util.ArrayList;

public class AudioCommand {
    public AudioOperationTypes command;
    public ArrayList<String> uUIDs;
    public int projectId;
    public AudioPlayModes playMode;
    public int volume;
    public int startArea;
}

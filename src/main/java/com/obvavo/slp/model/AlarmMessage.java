/*
 * Alarm notification record holding the message text, its type and time, optional project and
 * lamppost ids with their names, a picture string and a read flag.
 */
package com.obvavo.slp.model;

import java.util.Date;

public class AlarmMessage {

    public int id;

    public int type;

    public String message;

    public Date time;

    public Integer projectId;

    public String projectName;

    public Integer lamppostId;

    public String lamppostName;

    public String pic;

    public String alarmUuid;

    public int alarmId;

    /**
     * isRead is a boxed Boolean, so it may be null as well as true or false.
     */
    public Boolean isRead;
}

/*
 * Dimming schedule with up to eight time slots. Each slot has its own start, duration, end and
 * dimming percent. The OpenTime and CloseTime fields carry values only in manual mode. Mode 0 is
 * automatic time-slot dimming and 1 is manual. All slot fields are Date or boxed Integer, so
 * unused slots can stay null.
 */
package com.obvavo.slp.model;

import java.util.Date;

/**
 * Field names start with capitals, unlike the other models, so any mapper that works from field
 * names sees exactly these names, and renaming a field changes them. Each slot's start, duration
 * and end are stored separately, and nothing in this class keeps them consistent.
 */
public class DimPlanBase {

    /**
     * 模式 0:自动分时调光 1:手动调光
     */
    public int Mode ;

    /**
     * 时段1开时间
     */
    public Date Time1Start ;

    /**
     * 时段1时长
     */
    public Integer Time1Duration ;

    /**
     * 时段1结束时间
     */
    public Date Time1End ;

    /**
     * 时段2开时间
     */
    public Date Time2Start ;

    /**
     * 时段2时长
     */
    public Integer Time2Duration ;

    /**
     * 时段2结束时间
     */
    public Date Time2End ;

    /**
     * 时段3开时间
     */
    public Date Time3Start ;

    /**
     * 时段3时长
     */
    public Integer Time3Duration ;

    /**
     * 时段3结束时间
     */
    public Date Time3End ;

    /**
     * 时段4开时间
     */
    public Date Time4Start ;

    /**
     * 时段4时长
     */
    public Integer Time4Duration ;

    /**
     * 时段4结束时间
     */
    public Date Time4End ;

    /**
     * 时段5开时间
     */
    public Date Time5Start ;

    /**
     * 时段5时长
     */
    public Integer Time5Duration ;

    /**
     * 时段5结束时间
     */
    public Date Time5End ;

    /**
     * 时段6开时间
     */
    public Date Time6Start ;

    /**
     * 时段6时长
     */
    public Integer Time6Duration ;

    /**
     * 时段6结束时间
     */
    public Date Time6End ;

    /**
     * 时段7开时间
     */
    public Date Time7Start ;

    /**
     * 时段7时长
     */
    public Integer Time7Duration ;

    /**
     * 时段7结束时间
     */
    public Date Time7End ;

    /**
     * 时段8开时间
     */
    public Date Time8Start ;

    /**
     * 时段8时长
     */
    public Integer Time8Duration ;

    /**
     * 时段8结束时间
     */
    public Date Time8End ;

    /**
     * 调光计划开时间，手动模式下才有值
     */
    public Date OpenTime ;

    /**
     * 调光计划关时间，手动模式下才有值
     */
    public Date CloseTime ;

    /**
     * 时段1调光百分比
     */
    public Integer Time1Percent ;

    /**
     * 时段2调光百分比
     */
    public Integer Time2Percent ;

    /**
     * 时段3调光百分比
     */
    public Integer Time3Percent ;

    /**
     * 时段4调光百分比
     */
    public Integer Time4Percent ;

    /**
     * 时段5调光百分比
     */
    public Integer Time5Percent ;

    /**
     * 时段6调光百分比
     */
    public Integer Time6Percent ;

    /**
     * 时段7调光百分比
     */
    public Integer Time7Percent ;

    /**
     * 时段8调光百分比
     */
    public Integer Time8Percent ;

}

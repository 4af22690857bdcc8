package com.obvavo.slp.model;

/**
 * Audio device; status and playMode are plain int codes and read 0 when unset.
 */
public class Audio extends DeviceBase {

    /**
     * 开关状态
     */
    public boolean opened;


    /**
     * 播放状态 播放|暂停|停止
     */
    public int status;
    /**
     * 播放模式 单曲无限循环|单曲顺序播放|列表循环|列表顺序播放
     */
    public int playMode;

    /**
     * 音量
     */
    public int volume;


}

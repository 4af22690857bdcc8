/*
 * Audio commands for a speaker column: play, pause, stop and volume change.
 */
package com.obvavo.slp.enums;

/**
 * 音柱操作指令，按名称序列化
 */
public enum AudioOperationTypes {
    Play,
    Pause,
    Stop,
    ChangeVolume
}

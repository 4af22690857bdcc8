package com.obvavo.slp.enums;

/**
 * 音柱播放模式（AudioCommand.playMode 的类型；程序中从未赋值，故不发送）
 */
public enum AudioPlayModes {
}

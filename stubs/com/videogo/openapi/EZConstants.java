// Stand-in for the camera SDK's EZConstants (the vendor's video SDK is not served by any public repository): the
// enums the app passes and the handler message ids that EZPlayer posts.
package com.videogo.openapi;

public class EZConstants {

    /** Stream quality; the ordinal is the int that EZOpenSDK.setVideoLevel takes. */
    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUENT, VIDEO_LEVEL_BALANCED, VIDEO_LEVEL_HD, VIDEO_LEVEL_SUPERCLEAR
    }

    public enum EZPTZCommand {
        EZPTZCommandUp, EZPTZCommandDown, EZPTZCommandLeft, EZPTZCommandRight
    }

    public enum EZPTZAction {
        EZPTZActionSTART, EZPTZActionSTOP
    }

    /** Message.what values that EZPlayer sends to the Handler given to setHandler. */
    public static class EZRealPlayConstants {
        /** startRealPlay / startPlayback succeeded. */
        public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
        /** startRealPlay / startPlayback failed; obj is an ErrorInfo. */
        public static final int MSG_REALPLAY_PLAY_FAIL = 103;
        /** Picture size, sent right after play success; obj is the String "width:height". */
        public static final int MSG_VIDEO_SIZE_CHANGED = 134;
        /** A started stream was stopped (stopRealPlay / stopPlayback). */
        public static final int MSG_REALPLAY_STOP_SUCCESS = 207;
        /** startVoiceTalk opened the talk channel. */
        public static final int MSG_REALPLAY_VOICETALK_SUCCESS = 113;
        /** startVoiceTalk failed; obj is an ErrorInfo. */
        public static final int MSG_REALPLAY_VOICETALK_FAIL = 114;
    }
}

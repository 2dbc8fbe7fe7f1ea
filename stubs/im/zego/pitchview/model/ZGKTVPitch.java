package im.zego.pitchview.model;

import java.util.List;

/** Stand-in for the song service's standard pitch answer: a code (0 for success) and the notes. */
public class ZGKTVPitch {
    private int code;
    private DataModel data;

    public int getCode() {
        return code;
    }

    public DataModel getData() {
        return data;
    }

    public static class DataModel {
        private List<PitchModel> pitch;

        public List<PitchModel> getPitch() {
            return pitch;
        }

        public static class PitchModel {
            private long begin_time;
            private long duration;
            private int value;

            public long getBeginTime() {
                return begin_time;
            }

            public long getDuration() {
                return duration;
            }

            public int getValue() {
                return value;
            }
        }
    }
}

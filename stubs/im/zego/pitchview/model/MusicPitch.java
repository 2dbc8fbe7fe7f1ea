package im.zego.pitchview.model;

/** Stand-in for a note of a song's standard pitch: when it starts, how long it lasts (ms) and its pitch. */
public class MusicPitch {
    public final long beginTime;
    public final long duration;
    public final int value;

    public MusicPitch(long beginTime, long duration, int value) {
        this.beginTime = beginTime;
        this.duration = duration;
        this.value = value;
    }
}

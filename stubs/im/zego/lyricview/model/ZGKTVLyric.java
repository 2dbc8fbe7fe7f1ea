package im.zego.lyricview.model;

/** Stand-in for the KTV lyric as the song service gives it: the lyric text and whether it is in KRC (word-timed) form or LRC. */
public class ZGKTVLyric {
    private String lyric;
    private boolean hasKrcFormat;

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public boolean isHasKrcFormat() {
        return hasKrcFormat;
    }

    public void setHasKrcFormat(boolean hasKrcFormat) {
        this.hasKrcFormat = hasKrcFormat;
    }
}

package im.zego.lyricview.model;

import java.util.List;

/** Stand-in for a parsed lyric: its lines in order of time. */
public class LyricInfo {
    public List<LineInfo> song_lines;
}

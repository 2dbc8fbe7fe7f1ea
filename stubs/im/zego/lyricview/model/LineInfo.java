package im.zego.lyricview.model;

import java.util.List;

/** Stand-in for a lyric line: its start and length in milliseconds, its text, and for KRC its words. */
public class LineInfo {
    public long start;
    public long duration;
    public String content;
    public List<WordInfo> words;
}

package im.zego.lyricview.model;

/** Stand-in for a word of a KRC lyric line: its start within the line and its length, in milliseconds. */
public class WordInfo {
    public long offset;
    public long duration;
    public String word;
}

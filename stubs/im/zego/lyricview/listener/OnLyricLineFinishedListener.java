package im.zego.lyricview.listener;

import im.zego.lyricview.model.LineInfo;

/** Stand-in for the lyric view's listener: told when a line has been sung. */
public interface OnLyricLineFinishedListener {
    void onLyricLineFinished(int lineNo, LineInfo lineInfo);
}

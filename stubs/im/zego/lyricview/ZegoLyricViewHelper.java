package im.zego.lyricview;

import im.zego.lyricview.model.LineInfo;
import im.zego.lyricview.model.LyricInfo;
import im.zego.lyricview.model.WordInfo;
import im.zego.lyricview.model.ZGKTVLyric;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the helper of Zego's KTV lyric view (the view is in this tree, its helper is not):
 * parses LRC lines ("[mm:ss.xx]text") and KRC lines ("[start,length]<offset,length,0>word..."),
 * and measures how far a line has been sung.
 */
public class ZegoLyricViewHelper {
    private static final Pattern LRC_LINE = Pattern.compile("^((?:\\[\\d+:\\d+(?:[.:]\\d+)?])+)(.*)$");
    private static final Pattern LRC_TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");
    private static final Pattern KRC_LINE = Pattern.compile("^\\[(\\d+),(\\d+)](.*)$");
    private static final Pattern KRC_WORD = Pattern.compile("<(\\d+),(\\d+),\\d+>([^<]*)");
    private static final long SCROLL_MILLIS_PER_LINE = 100;

    /** The lines of an LRC lyric in time order, each lasting until the next starts. */
    public static LyricInfo parseLrcLyric(ZGKTVLyric lyric) {
        List<LineInfo> lines = new ArrayList<>();
        for (String raw : text(lyric).split("\\r?\\n")) {
            Matcher line = LRC_LINE.matcher(raw.trim());
            if (!line.matches()) {
                continue;
            }
            Matcher time = LRC_TIME.matcher(line.group(1));
            while (time.find()) {
                LineInfo info = new LineInfo();
                String fraction = time.group(3) == null ? "0" : time.group(3);
                long millis = Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
                info.start = (Long.parseLong(time.group(1)) * 60 + Long.parseLong(time.group(2))) * 1000 + millis;
                info.content = line.group(2).trim();
                info.words = new ArrayList<>();
                lines.add(info);
            }
        }
        lines.sort((a, b) -> Long.compare(a.start, b.start));
        for (int i = 0; i + 1 < lines.size(); i++) {
            lines.get(i).duration = lines.get(i + 1).start - lines.get(i).start;
        }
        LyricInfo info = new LyricInfo();
        info.song_lines = lines;
        return info;
    }

    /** The lines of a KRC lyric with their words. */
    public static LyricInfo parseKrcLyric(ZGKTVLyric lyric) {
        List<LineInfo> lines = new ArrayList<>();
        for (String raw : text(lyric).split("\\r?\\n")) {
            Matcher line = KRC_LINE.matcher(raw.trim());
            if (!line.matches()) {
                continue;
            }
            LineInfo info = new LineInfo();
            info.start = Long.parseLong(line.group(1));
            info.duration = Long.parseLong(line.group(2));
            info.words = new ArrayList<>();
            StringBuilder content = new StringBuilder();
            Matcher word = KRC_WORD.matcher(line.group(3));
            while (word.find()) {
                WordInfo wordInfo = new WordInfo();
                wordInfo.offset = Long.parseLong(word.group(1));
                wordInfo.duration = Long.parseLong(word.group(2));
                wordInfo.word = word.group(3);
                info.words.add(wordInfo);
                content.append(wordInfo.word);
            }
            info.content = content.toString();
            lines.add(info);
        }
        LyricInfo info = new LyricInfo();
        info.song_lines = lines;
        return info;
    }

    /** How much of the line has been sung at the time, from 0 to 1, by the share of its text that is sung. */
    public static float calculateCurrentKrcProgress(long currentTimeMillis, LineInfo line) {
        long into = currentTimeMillis - line.start;
        if (into <= 0) {
            return 0f;
        }
        if (line.words == null || line.words.isEmpty() || line.content == null || line.content.isEmpty()) {
            return line.duration <= 0 ? 1f : Math.min(1f, (float) into / line.duration);
        }
        float sung = 0;
        for (WordInfo word : line.words) {
            int length = word.word == null ? 0 : word.word.length();
            if (into >= word.offset + word.duration) {
                sung += length;
            } else if (into > word.offset && word.duration > 0) {
                sung += length * (float) (into - word.offset) / word.duration;
            }
        }
        return Math.min(1f, sung / line.content.length());
    }

    /** How long the scroll from one line to another takes: a tenth of a second a line. */
    public static long getScrollDuration(LyricInfo lyric, int fromLine, int toLine) {
        return Math.abs(toLine - fromLine) * SCROLL_MILLIS_PER_LINE;
    }

    private static String text(ZGKTVLyric lyric) {
        return lyric == null || lyric.getLyric() == null ? "" : lyric.getLyric();
    }
}

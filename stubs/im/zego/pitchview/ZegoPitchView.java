package im.zego.pitchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import im.zego.pitchview.model.MusicPitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Zego's KTV pitch view (not served by any registry): the song's standard notes scroll
 * past a vertical line at the current time, each a bar at its pitch's height; a note the singer hits
 * is drawn in the hit colour, and the last score shows in the corner.
 */
public class ZegoPitchView extends View {
    private static final long WINDOW_MILLIS = 4000;
    private static final int PITCH_RANGE = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ZegoPitchViewUIConfig config = new ZegoPitchViewUIConfig();
    private List<MusicPitch> pitches = new ArrayList<>();
    private final List<MusicPitch> hits = new ArrayList<>();
    private long progress;
    private int score = -1;

    public ZegoPitchView(Context context) {
        super(context);
    }

    public ZegoPitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUIConfig(ZegoPitchViewUIConfig config) {
        this.config = config;
        invalidate();
    }

    public void setStandardPitch(List<MusicPitch> pitches) {
        this.pitches = pitches;
        hits.clear();
        invalidate();
    }

    /** The start of the note at the current time, or of the next one; -1 when there is none. */
    public long getPitchStartTime() {
        for (MusicPitch pitch : pitches) {
            if (pitch.beginTime + pitch.duration > progress) {
                return pitch.beginTime;
            }
        }
        return -1;
    }

    /** Moves to the song time (ms) and takes the singer's pitch then: a note it matches is hit. */
    public void setCurrentSongProgress(Long progressMillis, int currentPitch) {
        if (progressMillis == null) {
            return;
        }
        progress = progressMillis;
        for (MusicPitch pitch : pitches) {
            if (progress >= pitch.beginTime && progress < pitch.beginTime + pitch.duration
                    && Math.abs(pitch.value - currentPitch) <= 2 && !hits.contains(pitch)) {
                hits.add(pitch);
            }
        }
        invalidate();
    }

    public void addScore(int score) {
        this.score = score;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float nowX = width / 4f;
        float pxPerMs = width / (float) WINDOW_MILLIS;
        float bar = Math.max(2f, height / 30f);
        paint.setColor(config.staffColor);
        for (int i = 1; i < 5; i++) {
            canvas.drawLine(0, height * i / 5f, width, height * i / 5f, paint);
        }
        for (MusicPitch pitch : pitches) {
            float left = nowX + (pitch.beginTime - progress) * pxPerMs;
            float right = left + pitch.duration * pxPerMs;
            if (right < 0 || left > width) {
                continue;
            }
            float y = height - height * Math.max(0, Math.min(PITCH_RANGE, pitch.value)) / (float) PITCH_RANGE;
            paint.setColor(hits.contains(pitch) ? config.hitPitchColor : config.standardPitchColor);
            canvas.drawRect(left, y - bar / 2, right, y + bar / 2, paint);
        }
        paint.setColor(config.verticalLineColor);
        canvas.drawLine(nowX, 0, nowX, height, paint);
        if (score >= 0) {
            paint.setColor(config.scoreTextColor);
            paint.setTextSize(height / 6f);
            canvas.drawText(String.valueOf(score), width - paint.measureText(String.valueOf(score)) - 8, paint.getTextSize(), paint);
        }
    }
}

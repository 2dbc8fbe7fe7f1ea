package im.zego.lyricview;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import im.zego.lyricview.model.ZGKTVLyric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ZegoLyricViewTest {

    private static ZGKTVLyric lyric(String text) {
        ZGKTVLyric lyric = new ZGKTVLyric();
        lyric.setLyric(text);
        return lyric;
    }

    @Test
    public void aNewSongDuringAScrollDrawsWithoutTheOldLine() {
        ZegoLyricView view = new ZegoLyricView(RuntimeEnvironment.getApplication());
        view.setupLyric(lyric("[00:01.00]一\n[00:02.00]二\n[00:03.00]三\n[00:04.00]四"));
        view.setCurrentTimeMillis(3500);
        view.setupLyric(lyric("[00:01.00]新"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}

package im.zego.pitchview;

/** Stand-in for the pitch view's colours. */
public class ZegoPitchViewUIConfig {
    int standardPitchColor = 0x66FFFFFF;
    int hitPitchColor = 0xFFFF5A7A;
    int pitchIndicatorColor = 0xFFFFFFFF;
    int staffColor = 0x33FFFFFF;
    int verticalLineColor = 0x66FFFFFF;
    int scoreTextColor = 0xFFFFFFFF;

    public void setStandardPitchColor(int color) {
        standardPitchColor = color;
    }

    public void setHitPitchColor(int color) {
        hitPitchColor = color;
    }

    public void setPitchIndicatorColor(int color) {
        pitchIndicatorColor = color;
    }

    public void setStaffColor(int color) {
        staffColor = color;
    }

    public void setVerticalLineColor(int color) {
        verticalLineColor = color;
    }

    public void setScoreTextColor(int color) {
        scoreTextColor = color;
    }
}

/*
 * Turns a pitch response into a list of MusicPitch notes and offers a builder that gathers six
 * ARGB colour ints for a ZegoPitchViewUIConfig. The builder starts from fixed defaults, each
 * setter overwrites one field and returns the builder, and build() copies every field into a new
 * config object.
 */
package im.zego.pitchview;

import android.graphics.Color;

import im.zego.pitchview.model.MusicPitch;
import im.zego.pitchview.model.ZGKTVPitch;

import java.util.ArrayList;
import java.util.List;

public class ZegoPitchViewHelper {

    /**
     * 解析pitch数据
     */
    public static List<MusicPitch> parsePitch(ZGKTVPitch ktvPitch) {
        // The result is never null; it is simply left empty when the response, its data or its
        // pitch list is missing, or when the code is non-zero.
        List<MusicPitch> pitchList = new ArrayList<>();
        // Only a code of 0 is taken as success, so any other code yields an empty list even if
        // pitch data is present.
        if (ktvPitch != null && ktvPitch.getCode() == 0 && ktvPitch.getData() != null && ktvPitch.getData().getPitch() != null) {
            for (ZGKTVPitch.DataModel.PitchModel model : ktvPitch.getData().getPitch()) {
                // Null entries are skipped, so the result can be shorter than the source list; the
                // order of the remaining notes is kept.
                if (model != null) {
                    // Begin time, duration and value are copied as given, with no sorting or range
                    // checks.
                    MusicPitch pitch = new MusicPitch(model.getBeginTime(), model.getDuration(), model.getValue());
                    pitchList.add(pitch);
                }
            }
        }
        return pitchList;
    }


    /**
     * Each call returns a new builder holding the defaults, so builders share no state.
     */
    public static ZegoPitchViewUIConfigBuilder getConfigBuilder() {
        return new ZegoPitchViewUIConfigBuilder();
    }

    /**
     * UI设置Builder
     */
    public static class ZegoPitchViewUIConfigBuilder {
        /**
         * An eight-digit string is read as AARRGGBB; for example, the staff default 33FFFFFF has
         * alpha 0x33 = 51 of 255, which is white at about 20% opacity.
         */
        private int standardPitchColor = Color.parseColor("#FF5D3B94");
        /**
         * A six-digit string such as this one gets full alpha.
         */
        private int hitPitchColor = Color.parseColor("#FF3751");
        private int pitchIndicatorColor = Color.parseColor("#FFFFFF");
        private int staffColor = Color.parseColor("#33FFFFFF");
        private int verticalLineColor = Color.parseColor("#FFA87BF1");
        private int scoreTextColor = Color.WHITE;

        public ZegoPitchViewUIConfigBuilder() {
        }

        /**
         * 设置标准音色
         *
         * @param standardPitchColor 标准音色 默认 #FF5D3B94
         * @return ZegoPitchViewUIConfigBuilder
         */
        public ZegoPitchViewUIConfigBuilder setStandardPitchColor(int standardPitchColor) {
            // Any int is accepted as a packed ARGB colour without checks; returning this allows
            // chained calls.
            this.standardPitchColor = standardPitchColor;
            return this;
        }

        /**
         * 设置命中音色
         *
         * @param hitPitchColor 命中音色 默认 #FF3751
         * @return ZegoPitchViewUIConfigBuilder
         */
        public ZegoPitchViewUIConfigBuilder setHitPitchColor(int hitPitchColor) {
            this.hitPitchColor = hitPitchColor;
            return this;
        }

        /**
         * 设置标尺颜色
         *
         * @param pitchIndicatorColor 默认 #FFFFFF
         * @return ZegoPitchViewUIConfigBuilder
         */
        public ZegoPitchViewUIConfigBuilder setPitchIndicatorColor(int pitchIndicatorColor) {
            this.pitchIndicatorColor = pitchIndicatorColor;
            return this;
        }

        /**
         * 设置横线颜色
         *
         * @param staffColor 默认 #33FFFFFF
         * @return ZegoPitchViewUIConfigBuilder
         */
        public ZegoPitchViewUIConfigBuilder setStaffColor(int staffColor) {
            this.staffColor = staffColor;
            return this;
        }

        /**
         * 设置竖线颜色
         *
         * @param verticalLineColor 默认 #FFA87BF1
         * @return ZegoPitchViewUIConfigBuilder
         */
        public ZegoPitchViewUIConfigBuilder setVerticalLineColor(int verticalLineColor) {
            this.verticalLineColor = verticalLineColor;
            return this;
        }
        /**
         * 设置分数字体颜色
         *
         * @param scoreTextColor 默认 #FFFFFFFF
         * @return ZegoPitchViewUIConfigBuilder
         */
        public ZegoPitchViewUIConfigBuilder setScoreTextColor(int scoreTextColor) {
            this.scoreTextColor = scoreTextColor;
            return this;
        }
        /**
         * @return ZegoPitchViewUIConfig
         */
        public ZegoPitchViewUIConfig build() {
            // Each call makes a new config from the current values, so configs already built are
            // not changed by later setter calls.
            ZegoPitchViewUIConfig config = new ZegoPitchViewUIConfig();
            config.setStandardPitchColor(this.standardPitchColor);
            config.setHitPitchColor(this.hitPitchColor);
            config.setPitchIndicatorColor(this.pitchIndicatorColor);
            config.setStaffColor(this.staffColor);
            config.setVerticalLineColor(this.verticalLineColor);
            config.setScoreTextColor(this.scoreTextColor);
            return config;
        }
    }
}

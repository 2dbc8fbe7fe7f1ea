/*
 * Profile data holder built from nested public-field groups (_Voice, _Basic, _More, _Adore and a
 * list of _Tasks), plus labels, phone, avatar and two top-level values. The nested classes are
 * non-static inner classes, so constructing one in code needs an existing
 * Entity_V1_Profile_GetInfo instance, as in outer.new _Basic(). The _SEX enum maps its constants
 * to int codes. toString prints avatar, voice, basic, more, labels, phone and tasks, and renders
 * each nested part through its own toString or as "null".
 */
package com.ixvirio.app.presentation.home.yiqihai.entity;

import java.util.ArrayList;

public class Entity_V1_Profile_GetInfo {

    public boolean open_vocal;
    /**
     * int, so it reads 0 when no value was set.
     */
    public int forbid_ts;

    public String avatar;

    public _Voice voice;

    /**
     * Inner class, not static, so each instance holds a reference to its enclosing profile object.
     */
    public class _Voice {
        public String url;

        public int status;
        public int time;

        @Override
        public String toString() {
            return "_Voice{" +
                    "url='" + url + '\'' +
                    ", status=" + status +
                    ", time=" + time +
                    '}';
        }
    }

    ;

    public _Basic basic;

    public class _Basic {

        public String nickname;
        public int sex;
        public String birthday;
        public String location;
        public String height;
        public String emotion;
        public String education;
        public String income;
        public String occupation;
        public String introduce;

        @Override
        public String toString() {
            return "_Basic{" +
                    "nickname='" + nickname + '\'' +
                    ", sex=" + sex +
                    ", birthday='" + birthday + '\'' +
                    ", location='" + location + '\'' +
                    ", height='" + height + '\'' +
                    ", emotion='" + emotion + '\'' +
                    ", education='" + education + '\'' +
                    ", income='" + income + '\'' +
                    ", occupation='" + occupation + '\'' +
                    ", introduce='" + introduce + '\'' +
                    '}';
        }
    }

    /**
     * Each constant carries an int code: GIRL is 1 and BOY is 2. _Basic.sex is a plain int, so
     * matching it means comparing with value; for example, sex == _SEX.BOY.value holds when sex is
     * 2.
     */
    public enum _SEX {
        GIRL(1),
        BOY(2);

        _SEX(int value) {
            this.value = value;
        }

        public int value;
    }

    ;

    public _More more;

    public class _More {
        public String graduation;
        public String weight;
        public String hometown;
        public String live_condition;
        public String home_purchase;
        public String car_purchase;

        @Override
        public String toString() {
            return "_More{" +
                    "graduation='" + graduation + '\'' +
                    ", weight='" + weight + '\'' +
                    ", hometown='" + hometown + '\'' +
                    ", live_condition='" + live_condition + '\'' +
                    ", home_purchase='" + home_purchase + '\'' +
                    ", car_purchase='" + car_purchase + '\'' +
                    '}';
        }
    }


    /**
     * Has no toString override, so printing an _Adore gives the default class-and-hash form.
     */
    public class _Adore {
        public int self_adore;
        public int friend;
        public int be_adore;

    }

    /**
     * Null until assigned, so a missing list and an empty list are distinct states.
     */
    public ArrayList<_Tasks> tasks;

    public class _Tasks {
        public long tid;
        public String reward;

        @Override
        public String toString() {
            return "_Tasks{" +
                    "tid=" + tid +
                    ", reward='" + reward + '\'' +
                    '}';
        }
    }

    public ArrayList<String> labels;
    public String phone;

    public _Adore adore;

    @Override
    public String toString() {
        return "Entity_V1_Profile_GetInfo{" +
                "avatar='" + avatar + '\'' +
                ", voice=" + voice +
                ", basic=" + basic +
                ", more=" + more +
                ", labels=" + labels +
                ", phone='" + phone + '\'' +
                ", tasks=" + tasks +
                '}';
    }
}

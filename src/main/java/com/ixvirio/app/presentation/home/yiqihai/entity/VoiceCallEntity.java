/*
 * Serializable record of one voice call: a PersonInfoDTO, room and session ids, push and pull
 * stream strings, a boxed status and user_id, and a ConfigDTO of seven int settings. Both nested
 * classes are static and Serializable, so every type in the object graph is serializable. toString
 * covers every field except config.
 */
package com.ixvirio.app.presentation.home.yiqihai.entity;

import java.io.Serializable;

public class VoiceCallEntity implements Serializable {

    public PersonInfoDTO person_info;
    public String room_id;
    /**
     * status and user_id are boxed Integers, so they are null when absent and unboxing them then
     * throws NullPointerException.
     */
    public Integer status;
    public Integer user_id;
    public String push_stream;
    public String pull_stream;
    public String session_id;
    public ConfigDTO config;

    @Override
    public String toString() {
        return "VoiceCallEntity{" +
                "person_info=" + person_info +
                ", room_id='" + room_id + '\'' +
                ", status=" + status +
                ", user_id=" + user_id +
                ", push_stream='" + push_stream + '\'' +
                ", pull_stream='" + pull_stream + '\'' +
                ", session_id='" + session_id + '\'' +
                '}';
    }

    /**
     * Seven int settings, each 0 when unset; no unit is recorded here for any of them.
     */
    public static class ConfigDTO implements Serializable {

        public int call_interval;
        public int call_timeout;
        public int connect_timeout;
        public int net_tips_time;
        public int net_timeout;
        public int logic_check_interval;
        public int sync_interval;

        @Override
        public String toString() {
            return "ConfigDTO{" +
                    "call_interval=" + call_interval +
                    ", call_timeout=" + call_timeout +
                    ", connect_timeout=" + connect_timeout +
                    ", net_tips_time=" + net_tips_time +
                    ", net_timeout=" + net_timeout +
                    ", logic_check_interval=" + logic_check_interval +
                    ", sync_interval=" + sync_interval +
                    '}';
        }
    }

    public static class PersonInfoDTO implements Serializable {

        public String avatar;
        public String nickname;
        /**
         * age is a String rather than a number, so toString prints it in quotes and any numeric
         * use needs parsing first.
         */
        public String age;

        @Override
        public String toString() {
            return "PersonInfoDTO{" +
                    "avatar='" + avatar + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", age='" + age + '\'' +
                    '}';
        }
    }
}

/*
 * Holds logging settings that the Printer classes in this package read through package-private
 * final fields. Callers set what they need on the fluent Builder, then build() fills unset values
 * with defaults and copies everything into a new LoggerOptions.
 */
package com.ixvirio.app.utils.log.Printer;

import android.text.TextUtils;
import android.util.Log;

import com.ixvirio.app.utils.log.Writer.DatabaseWriter;
import com.ixvirio.app.utils.log.Writer.DefaultWriter;
import com.ixvirio.app.utils.log.Writer.Writer;

import java.util.ArrayList;
import java.util.List;

public final class LoggerOptions {

    final Writer databaseWriter;
    final List<Writer> textWriterList;
    final int priority;
    final int stackTraceLevel;
    final String tag;
    final boolean showMethod;
    final boolean printEnable;
    final boolean writeEnable;

    /**
     * Copies each builder field as-is, and the writer list is shared by reference rather than
     * copied. Defaults are applied only when going through build(), not when this constructor is
     * called directly.
     */
    public LoggerOptions(Builder builder) {
        this.databaseWriter = builder.databaseWriter;
        this.textWriterList = builder.textWriterList;
        this.priority = builder.priority;
        this.tag = builder.tag;
        this.stackTraceLevel = builder.stackTraceLevel;
        this.showMethod = builder.showMethod;
        this.printEnable = builder.printEnable;
        this.writeEnable = builder.writeEnable;
    }

    public static class Builder {

        private Writer databaseWriter;

        private List<Writer> textWriterList;
        /**
         * 日志等级，未设置时为 -1，构建时默认为 8
         */
        private int priority = -1;
        /**
         * The global default tag, "ixvirio" if not set.
         */
        private String tag;
        /**
         * 堆栈信息等级
         */
        private int stackTraceLevel = Log.ERROR;

        private boolean showMethod = true;

        private boolean printEnable = false;

        private boolean writeEnable = false;

        /**
         * Fills gaps left by the caller: a DefaultWriter for the database writer, an empty
         * text-writer list, priority 8 when still negative, and the tag "ixvirio" when the tag is
         * null or empty.
         */
        private void initEmptyFieldsWithDefaultValues() {
            if (databaseWriter == null)
                databaseWriter = new DefaultWriter();

            if (textWriterList == null)
                textWriterList = new ArrayList<>();

            // This is added whether or not the list already existed, so the text-writer list
            // always contains a DefaultWriter.
            textWriterList.add(new DefaultWriter());

            // Any negative value, including the initial -1, becomes 8, while zero and positive
            // values set through logLevel are kept.
            if (priority < 0)
                priority = 8;

            if (TextUtils.isEmpty(tag))
                tag = "ixvirio";

        }

        /**
         * This takes a DatabaseWriter but stores it as a plain Writer, and passing null lets
         * build() fall back to a DefaultWriter.
         */
        public Builder addDatabaseWriter(DatabaseWriter databaseWriter) {
            this.databaseWriter = databaseWriter;
            return this;
        }

        /**
         * 设置日志等级
         *
         * @param logPriority Log Priority
         * @return Builder
         */
        public Builder logLevel(int logPriority) {
            this.priority = logPriority;
            return this;
        }

        /**
         * 是否开启打印功能
         *
         * @param enable true: 开启；false 默认：不开启
         * @return Builder
         */
        public Builder printEnable(boolean enable) {
            this.printEnable = enable;
            return this;
        }

        /**
         * 是否开启写入功能
         *
         * @param enable true: 开启；false 默认：不开启
         * @return Builder
         */
        public Builder writeEnable(boolean enable) {
            this.writeEnable = enable;
            return this;
        }

        public LoggerOptions build() {
            initEmptyFieldsWithDefaultValues();

            return new LoggerOptions(this);
        }

    }

}

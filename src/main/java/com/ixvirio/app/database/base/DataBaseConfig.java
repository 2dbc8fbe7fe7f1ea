package com.ixvirio.app.database.base;

import android.content.Context;

/**
 * Where a database file lives, its name, its password (a name containing "encrypt" is encrypted)
 * and what creates its tables.
 */
public class DataBaseConfig {

    public final Context context;
    public final String path;
    public final String name;
    public final String dbPassword;
    public final DatabaseHelperInterceptor interceptor;

    private DataBaseConfig(Builder builder) {
        context = builder.context;
        path = builder.path;
        name = builder.name;
        dbPassword = builder.dbPassword;
        interceptor = builder.interceptor;
    }

    public static class Builder {
        private final Context context;
        private String path;
        private String name;
        private String dbPassword;
        private DatabaseHelperInterceptor interceptor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDatabasePath(String path) {
            this.path = path;
            return this;
        }

        public Builder setDatabaseName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDbPassword(String dbPassword) {
            this.dbPassword = dbPassword;
            return this;
        }

        public Builder setDatabaseHelperInterceptor(DatabaseHelperInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public DataBaseConfig build() {
            return new DataBaseConfig(this);
        }
    }
}

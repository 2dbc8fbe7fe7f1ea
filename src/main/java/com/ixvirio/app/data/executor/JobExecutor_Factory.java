package com.ixvirio.app.data.executor;

import dagger.internal.Factory;

public final class JobExecutor_Factory implements Factory<JobExecutor> {
    private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

    @Override
    public JobExecutor get() {
        return new JobExecutor();
    }

    public static JobExecutor_Factory create() {
        return INSTANCE;
    }

    public static JobExecutor newJobExecutor() {
        return new JobExecutor();
    }
}

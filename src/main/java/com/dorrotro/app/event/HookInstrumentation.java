/*
 * Swaps the process's ActivityThread instrumentation for this subclass by reflection, so each
 * activity creation passes through newActivity. That method logs the application's LoadedApk
 * object and the class name and intent, then creates the activity through the standard
 * Instrumentation.newActivity. The wrapped instrumentation and the application are captured at
 * install time.
 */
package com.dorrotro.app.event;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;

import com.dorrotro.lib.log.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HookInstrumentation extends Instrumentation {

    private Instrumentation base;

    //拿到当前的application
    private Application application;

    public HookInstrumentation(Application application,Instrumentation base) {
         this.base = base;
         this.application = application;
    }

    /**
     * Reads mLoadedApk from the direct superclass of the application's class, which works only
     * when the app class extends Application directly; a deeper hierarchy throws
     * NoSuchFieldException. The value is only logged.
     */
    private void getLoaderApk() throws NoSuchFieldException, IllegalAccessException {
        Class application1 = application.getClass().getSuperclass();
        Field loadedApk = application1.getDeclaredField("mLoadedApk");
        loadedApk.setAccessible(true);
        Object mLoadedApkObject = loadedApk.get(application);
        LogUtil.d("hook loadedApk:{}",loadedApk);
        LogUtil.d("获取的mLoadedApkObject :{}",mLoadedApkObject);
    }

    /**
     * A missing field is caught and printed so activity creation continues, while
     * IllegalAccessException passes to the caller through the declared throws.
     */
    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        LogUtil.d("hook");
        try {
            getLoaderApk();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        LogUtil.d("className={} intent={}",className,intent);
        return super.newActivity(cl, className, intent);
    }

    /**
     * Gets the ActivityThread through its static currentActivityThread method, reads
     * mInstrumentation and wraps it. Any reflection failure is thrown to the caller, leaving the
     * original instrumentation in place.
     */
    public static void hookInstrumentation(Application application) throws Exception{
        Class activityThreadCls = Class.forName("android.app.ActivityThread");
        Method currentActivityThread = activityThreadCls.getDeclaredMethod("currentActivityThread");
        currentActivityThread.setAccessible(true);
        Object activityThread = currentActivityThread.invoke(null);
        Field mInstrumentation = activityThreadCls.getDeclaredField("mInstrumentation");
        mInstrumentation.setAccessible(true);
        Instrumentation instrumentation = (Instrumentation) mInstrumentation.get(activityThread);
        mInstrumentation.set(activityThread,new HookInstrumentation(application,instrumentation));
        LogUtil.d("Hook Instrumentation成功");
    }
}

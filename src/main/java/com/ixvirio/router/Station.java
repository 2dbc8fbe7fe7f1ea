/*
 * Base description of a navigation target: activity class, module, scheme, path, URI and extra
 * parameters. Its state travels as a Bundle, written by saveDataToBundle and read by
 * setDataFromBundle; this pair backs parceling, Intent extras and restoring from an incoming
 * Intent. Subclasses extend the pair and must call super. A start goes through Jumper, which
 * either lets an interpolator handle it or calls startJump to build and launch the Intent, and
 * onStartActivityAfter runs afterwards in every case.
 */
package com.ixvirio.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import com.ixvirio.router.uriparam.UriParamsParser;

import java.util.LinkedHashSet;

public abstract class Station implements Parcelable{

    /**
     * Filled by set or from a bundle. It is protected so subclasses can read it directly.
     */
    protected String path;

    private String activityClassName;
    private String moduleName;
    private String scheme;
    private Bundle extra;
    /**
     * Insertion-ordered, so categories are added to the Intent in the order they are stored.
     */
    private LinkedHashSet<String> mCategories;
    private int mFlags;

    private Uri uri;
    private UriParamsParser paramsParser;

    /**
     * Created on first use, so values put into the returned bundle are the ones saved and added to
     * Intent extras.
     */
    public Bundle getExtraParamBundle() {
        if(extra == null) {
            extra = new Bundle();
        }
        return extra;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole state is nested as one Bundle, which setDataFromParcel reads back using the
        // Bundle class loader.
        Bundle bundle = new Bundle();
        saveDataToBundle(bundle);
        dest.writeParcelable(bundle, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void setDataFromIntent(Intent in) {
        // Only the Intent's extras are read, so a launch without extras leaves the station
        // unchanged.
        Bundle bundle = in.getExtras();
        if(bundle != null) {
            setDataFromBundle(bundle);
        }
    }


    protected final void setDataFromParcel(Parcel in) {
        Bundle bundle = in.readParcelable(Bundle.class.getClassLoader());
        if (bundle != null) {
            setDataFromBundle(bundle);

            // The parser is not stored in the bundle, so it is rebuilt from the restored URI. If
            // no factory has been set or creation throws, the exception is printed and
            // paramsParser stays unset.
            if (uri != null) {
                try {
                    paramsParser = Jumper.getStaticUriParamsParserFactory().createUriParamsParser(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @CallSuper
    protected void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        this.uri = uri;
        this.paramsParser = paramsParser;
    }

    @CallSuper
    protected void setDataFromBundle(Bundle bundle) {
        // These keys must match saveDataToBundle exactly; path, for example, is stored under
        // Param_station_String_activityClassName on both sides. Unlike in the subclasses, an
        // absent key sets the field to null.
        uri = bundle.getParcelable("station_uri");
        activityClassName = bundle.getString("Param_String_activityClassName");
        path = bundle.getString("Param_station_String_activityClassName");
        moduleName = bundle.getString("Param_station_String_moduleName");
        scheme = bundle.getString("Param_station_String_scheme");
        extra = bundle.getBundle("extra");
    }

    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        bundle.putParcelable("station_uri", uri);
        bundle.putString("Param_String_activityClassName", activityClassName);
        bundle.putString("Param_station_String_activityClassName", path);
        bundle.putString("Param_station_String_moduleName", moduleName);
        bundle.putString("Param_station_String_scheme", scheme);
        bundle.putBundle("extra", extra);
    }

    public final void set(String moduleName, String scheme, String path,  String activityClassName) {
        this.moduleName = moduleName;
        this.scheme = scheme;
        this.path = path;
        this.activityClassName = activityClassName;
    }

    public UriParamsParser getUriParamsParser() {
        return paramsParser;
    }

    public String getActivityClassName() {
        return activityClassName;
    }

    public String getPath() {
        return path;
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent();


        try {
            String className = getActivityClassName();
            // If the name is null or no such class exists, the exception is printed and the Intent
            // has no target component.
            Class<?> clas = Class.forName(className);
            intent.setClass(context, clas);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starting an activity from a non-Activity context needs NEW_TASK. It is added to this
        // intent only, so it does not stay on this station for later intents.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (mCategories != null) {
            for (String c : mCategories) {
                intent.addCategory(c);
            }
        }

        // Flags from addIntentFlags are OR-ed in after the NEW_TASK check, so they add to it
        // rather than replace it.
        intent.addFlags(mFlags);

        Bundle bundle = new Bundle();
        // Station state rides along as extras, so the target can rebuild it with
        // setDataFromIntent.
        saveDataToBundle(bundle);
        intent.putExtras(bundle);
        // 最后才放进intent，保证对已有参数的覆盖
        if(extra != null) {
            intent.putExtras(extra);
        }
        return intent;
    }

    public Station addIntentFlags(int flags) {
        // Flags only accumulate and are never cleared, so every Intent built later carries all of
        // them.
        mFlags |= flags;
        return this;
    }


    public final void start(Context context) {
        // -1 means no result is wanted. onStartActivityAfter runs even when an interpolator took
        // over the start.
        Jumper.start(context, this, -1);
        onStartActivityAfter(context, -1);
    }

    public final void start(Fragment fragment) {
        Jumper.start(fragment, this, -1);
        onStartActivityAfter(fragment, -1);
    }

    public final void startForResult(Activity context, int requestCode) {
        Jumper.start(context, this, requestCode);
        onStartActivityAfter(context, requestCode);
    }

    public final void startForResult(Fragment context, int requestCode) {
        Jumper.start(context, this, requestCode);
        onStartActivityAfter(context, requestCode);
    }

    protected void startJump(Object handler, int requestCode) {
        // A handler that is neither a Fragment nor a Context starts nothing.
        if (handler instanceof Fragment) {
            Intent intent = createIntent(((Fragment) handler).getContext());
            // -1 selects a plain start; any other code asks the fragment for a result.
            if (requestCode == -1) {
                ((Fragment) handler).startActivity(intent);
            } else {
                ((Fragment) handler).startActivityForResult(intent, requestCode);
            }
        } else if (handler instanceof Context) {
            Intent intent = createIntent((Context) handler);

            // Only an Activity can receive a result, so a request code from any other Context
            // falls back to a plain start.
            if (requestCode == -1) {
                ((Context) handler).startActivity(intent);
            } else if (handler instanceof Activity) {
                ((Activity) handler).startActivityForResult(intent, requestCode);
            } else {
                ((Context) handler).startActivity(intent);
            }
        }
    }

    /**
     * Subclass hook called after every start; it does nothing here.
     */
    protected void onStartActivityAfter(Object handler, int requestCode) {}

    public Uri getUri() {
        return uri;
    }
}

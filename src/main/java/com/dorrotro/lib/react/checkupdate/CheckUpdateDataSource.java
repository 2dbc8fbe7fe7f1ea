package com.dorrotro.lib.react.checkupdate;

import com.dorrotro.lib.react.data.ReactCodeVersionModel;

/**
 * Asks the server whether a newer JS bundle than the given version is out.
 */
public interface CheckUpdateDataSource {

    interface ResultCallback {
        void onSuccess(ReactCodeVersionModel versionModel);

        void onFail(Throwable e);
    }

    void checkJsBundle(String bundleVer, int bundleVerCode, ResultCallback callback);
}

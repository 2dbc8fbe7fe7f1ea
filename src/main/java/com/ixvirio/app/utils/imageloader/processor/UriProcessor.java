package com.ixvirio.app.utils.imageloader.processor;

import android.os.Bundle;

/**
 * Processes an image uri into a {@link Bundle}.
 */
public interface UriProcessor {

    /**
     * @param uri the original uri.
     * @return The bundle that defined by the user.
     */
    Bundle process(String uri);

}

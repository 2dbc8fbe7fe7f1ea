package com.ixvirio.app.presentation.home.view.flutter;

import com.ixvirio.app.feature.forum.view.flutter.MZDFlutterActivity;
import com.ixvirio.app.feature.forum.view.flutter.PageRouter;

/**
 * The garden (恩爱果园), the Flutter page that the garden station opens, in the container that
 * holds the app's other Flutter pages.
 */
public class GardenFlutterActivity extends MZDFlutterActivity {

    @Override
    public String getUrl() {
        return PageRouter.GARDEN_PAGE;
    }
}

/*
 * A minimal Fragment with a public tag constant. Its onCreate only defers to the base class, and
 * it supplies no view of its own.
 */
package com.ixvirio.app.presentation.home.view.flutter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class NewGardenFlutterFragment extends Fragment {

    public static final String TAG = "NewGardenFlutterFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

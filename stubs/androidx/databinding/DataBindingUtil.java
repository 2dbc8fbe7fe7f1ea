package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** Stand-in for data binding's entry point: inflates the layout (see ViewDataBinding). */
public class DataBindingUtil {
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return new ViewDataBinding(inflater.inflate(layoutId, parent, attachToParent));
    }
}

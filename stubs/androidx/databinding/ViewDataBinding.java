package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for data binding's binding of a layout (the data binding runtime is not served by the
 * registry here, and no binding classes are generated): it holds the layout's root view and binds
 * no variables.
 */
public class ViewDataBinding {
    private final View root;

    ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
    }
}

package com.ixvirio.app.classes.extentions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.extentions.todo.Todo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertNotEquals;

/** An extension's page, opened from the extensions' grid with the extension's id. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpandAddDetailActivityTest {

    /** The page shows the extension's icon where its layout puts it, over the page's own grey. */
    @Test
    public void showsTheExtensionsIcon() {
        ExpandAddDetailActivity page = Robolectric.buildActivity(ExpandAddDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpandAddDetailActivity.class).putExtra("id", Todo.ID)).setup().get();
        View icon = page.findViewById(R.id.plugin);
        ViewGroup root = (ViewGroup) icon.getParent();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));

        assertNotEquals(0xFFF5F5F5, screen.getPixel(icon.getLeft() + icon.getWidth() / 2, icon.getTop() + icon.getHeight() / 2));
    }
}

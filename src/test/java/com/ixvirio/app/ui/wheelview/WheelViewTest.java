package com.ixvirio.app.ui.wheelview;

import static org.junit.Assert.assertEquals;

import com.ixvirio.app.ui.wheelview.adapters.NumericWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void currentItemStaysInRangeUnlessCyclicAndChangesAreTold() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setViewAdapter(new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 140, 250));
        List<int[]> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(new int[]{oldValue, newValue}));

        wheel.setCurrentItem(25);
        wheel.setCurrentItem(111);
        assertEquals(25, wheel.getCurrentItem());

        wheel.setCyclic(true);
        wheel.setCurrentItem(112);
        assertEquals(1, wheel.getCurrentItem());
        wheel.setCurrentItem(-1);
        assertEquals(110, wheel.getCurrentItem());

        assertEquals(3, changes.size());
        assertEquals(25, changes.get(1)[0]);
        assertEquals(1, changes.get(1)[1]);
    }
}

package com.garriro.hcewallet;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appResourcesResolveInTheAppContext() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("HCE钱包", app.getString(R.string.app_name));
        assertEquals(0xFFFFFFFF, app.getResources().getColor(R.color.white));
    }
}

package com.telvanex.voplayer;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayServicesHelperTest {

    @Test
    public void aDeviceWithoutPlayServicesHasThemUnavailable() {
        // The host has no Play services package installed, so the check returns SERVICE_MISSING.
        assertFalse(PlayServicesHelper.isPlayServicesAvailable(ApplicationProvider.getApplicationContext()));
    }
}

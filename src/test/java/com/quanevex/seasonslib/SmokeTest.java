package com.quanevex.seasonslib;
import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class SmokeTest {
  @Test public void resources() {
    assertEquals(7, RuntimeEnvironment.getApplication().getResources().getStringArray(0x7f030007).length);
  }
}

/*
 * Checks the application start and the static config queries. The first test confirms that
 * analytics are set up at start. It then builds a second GameApplication while the process list
 * names only a ":remote" process, and expects that instance's onCreate to leave UMConfigure
 * uninitialised. The second test fixes the config values and checks that the UUID and the config
 * map stay the same across calls.
 */
package com.selbera.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.selbera.base.Config;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test public void appStartSetsUpAnalyticsInTheMainProcessOnly() throws Exception {
    assertTrue(app instanceof GameApplication);
    assertTrue(UMConfigure.getInitStatus());

    ActivityManager.RunningAppProcessInfo other =
      new ActivityManager.RunningAppProcessInfo("com.df.game.wbygl:remote", 0, null);
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
      .setProcesses(List.of(other));
    // Resets the flag so that any second initialisation would show up.
    UMConfigure.isInit = false;
    GameApplication second = new GameApplication();
    // attachBaseContext is protected; calling it by reflection gives the new application a
    // context, as the system does before onCreate.
    Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
    attach.setAccessible(true);
    attach.invoke(second, app.getBaseContext());
    second.onCreate();
    assertFalse(UMConfigure.isInit);
  }

  @Test public void configQueries() {
    assertEquals("wbygl", Config.getApp());
    assertEquals("taptap", Config.getChannel());
    String uuid = Config.getUUID();
    // A random UUID string is 36 characters long: 32 hex digits and 4 hyphens.
    assertEquals(36, uuid.length());
    assertEquals(uuid, Config.getUUID());
    assertTrue(Config.isShowOpening());
    assertFalse(Config.isGl());
    assertSame(GameConfig.getConfig(), GameConfig.getConfig());
    assertEquals("com.df.game.wbygl", GameConfig.getConfig().get("packageName"));
  }
}

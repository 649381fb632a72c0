/*
 * Checks end to end that AnalyticsUtil calls reach Umeng's store. With the game screen up, it logs
 * level and value events, pauses the screen, then polls the SQLite file ua.db until the event
 * names appear in table __et.
 */
package com.selbera.base;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selbera.app.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Umeng keeps the first application of its process: surefire gives each test class a JVM. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUtilTest {
  @Test public void analyticsCallsReachUmeng() throws Exception {
    ActivityController<UnityPlayerActivity> game =
      Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    AnalyticsUtil.startLevel("1");
    AnalyticsUtil.finishLevel("1");
    AnalyticsUtil.failLevel("2");
    AnalyticsUtil.onEventValue("coins", Map.of("from", "shop"), 5);
    game.pause();
    Set<String> wanted = Set.of("level_start", "level_finish", "level_fail", "coins");
    Set<String> stored = new HashSet<>();
    File db = RuntimeEnvironment.getApplication().getDatabasePath("ua.db");
    // Polls up to 100 times at 100 ms intervals, about 10 s in all, because the writes are not
    // awaited by the calls above.
    for (int i = 0; i < 100 && !stored.containsAll(wanted); i++) {
      Thread.sleep(100);
      if (!db.exists()) continue;
      // Flag 0 opens the file read-write; a missing table or a busy file throws, which counts as
      // not yet written.
      try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, 0);
           Cursor c = d.rawQuery("SELECT __e FROM __et", null)) {
        while (c.moveToNext()) stored.add(c.getString(0));
      } catch (RuntimeException notYet) {
      }
    }
    // If any event is missing, the failure message lists the names that were found.
    assertTrue(stored + "", stored.containsAll(wanted));
  }
}

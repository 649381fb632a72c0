/*
 * Runs the app under Robolectric the way a user would. It opens the launcher from the package's
 * launch intent, grants every requested permission and prints what the splash shows. It then waits
 * for the next screen that names a class and opens it. Nothing is asserted; the run only prints
 * its progress, so it serves as a start-up smoke run.
 */
package com.selbera.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.sdk.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;

/** Starts the app in its host, Robolectric, as a user does: mvn -B test -Dtest=AppStart */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("application: " + app.getClass().getName());
    // The launch intent comes from the manifest, so this follows whichever activity the app
    // declares as its launcher.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity launcher = open(intent);

    PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
    // Grants the permissions in the shadow first, then reports the results; new int[n] is all
    // zeros, which is PERMISSION_GRANTED.
    shadowOf(app).grantPermissions(request.requestedPermissions);
    launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
      new int[request.requestedPermissions.length]);
    shadowOf(Looper.getMainLooper()).idle();
    ViewGroup splash = launcher.findViewById(a_2.a_3.sp_layout);
    System.out.println("splash ad shown in sp_layout: " + (splash.getChildCount() > 0
      ? ((TextView) splash.getChildAt(0)).getText() : "none"));

    // The system's permission screen is left out: the screens that the app opens name their class.
    while ((intent = shadowOf(launcher).getNextStartedActivity()) == null
      || intent.getComponent() == null) {
      // Advances the clock in 100 ms steps until a timer or callback starts a screen that names
      // its class.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    open(intent);
  }

  private static Activity open(Intent intent) throws Exception {
    Class<? extends Activity> screen =
      Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("screen: " + screen.getName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }
}

/*
 * Supplies UnityPlayerActivity as the screen that the launch flow inherited from LaunchActivity
 * starts.
 */
package com.selbera.app;

import com.fennevan.app.LaunchActivity;

/** The launcher: the launch screen, opening the game screen. */
public class GameLaunchActivity extends LaunchActivity {
  @Override protected Class<?> getMainClass() {
    return UnityPlayerActivity.class;
  }
}

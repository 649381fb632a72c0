// Stand-in for the keep-alive SDK, which no registry serves and which is not rebuilt: it does nothing.
package android.deamon.sdk;

import android.content.Context;

public class Sdk {
  public static void init(Context context) {}
}

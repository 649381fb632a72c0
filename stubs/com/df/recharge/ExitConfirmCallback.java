// Stand-in for the billing SDK's exit callback (not rebuilt).
package com.df.recharge;

public interface ExitConfirmCallback {
  void onExitConfirmed();
}

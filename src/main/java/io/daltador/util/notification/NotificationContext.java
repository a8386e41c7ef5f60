/*
 * Wraps a Context so that getApplicationInfo returns a copy of the base ApplicationInfo. The copy
 * is made on the first call and cached in the wrapper, so callers can change fields such as
 * targetSdkVersion without changing the base context's object.
 */
package io.daltador.util.notification;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

/**
 * hack Context：getApplicationInfo() 返回一份可修改 targetSdkVersion 的副本
 */
public class NotificationContext extends ContextWrapper {
  private Context mContextBase;
  private ApplicationInfo mApplicationInfo;

  private NotificationContext(Context base) {
    super(base);
    mContextBase = base;
  }

  @Override
  public ApplicationInfo getApplicationInfo() {
    if (mApplicationInfo != null) {
      return mApplicationInfo;
    }

    ApplicationInfo info = super.getApplicationInfo();
    mApplicationInfo = new ApplicationInfo(info);
    return mApplicationInfo;
  }

  public static NotificationContext from(Context context) {
    return new NotificationContext(context);
  }
}

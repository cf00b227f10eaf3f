package com.sollatix.developingpanda;

import com.onesignal.bb;

public class MyApplication extends androidx.g.b
{
  @Override
  public void onCreate()
  {
    super.onCreate();

    bb.b(this).a(bb.n.Notification).a(true).a();
  }
}

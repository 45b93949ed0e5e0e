/*
 * Defers one call that takes a target and a boolean, chosen by the code its constructor sets. Code
 * 1 calls a.g_2.w, and code 0, which has no case, falls through to g_2.a_2.c.
 */
package com.applovin.exoplayer2.b;

public final class g0_2
  implements Runnable
{
  public final int a;
  public final Object b;
  public final boolean c;
  public g0_2(g_2.a_2 target, boolean flag) {
    this.a = 0;
    this.b = target;
    this.c = flag;
  }
  public g0_2(com.applovin.impl.sdk.a.g_2 target, boolean flag) {
    this.a = 1;
    this.b = target;
    this.c = flag;
  }
  @Override
  public final void run() {
    switch (this.a) {
      case 1:
        com.applovin.impl.sdk.a.g_2.w((com.applovin.impl.sdk.a.g_2)this.b, this.c);
        return;
    } 
    g_2.a_2.c((g_2.a_2)this.b, this.c);
  }
}

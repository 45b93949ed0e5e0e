/*
 * Defers one call that takes a target, a String and two longs. Code 1 goes to n_2.a_2.e and code 0
 * to g_2.a_2.j, and the values are passed in the order the constructor received them.
 */
package com.applovin.exoplayer2.b;

public final class f0_2
  implements Runnable
{
  public final int a;
  public final Object b;
  public final long d;
  public final long e;
  public final String c;
  public f0_2(g_2.a_2 target, String text, long firstValue, long secondValue) {
    this.a = 0;
    this.b = target;
    this.c = text;
    this.d = firstValue;
    this.e = secondValue;
  }
  public f0_2(com.applovin.exoplayer2.m.n_2.a_2 target, String text, long firstValue, long secondValue) {
    this.a = 1;
    this.b = target;
    this.c = text;
    this.d = firstValue;
    this.e = secondValue;
  }
  @Override
  public final void run() {
    switch (this.a) {
      case 1:
        com.applovin.exoplayer2.m.n_2.a_2.e((com.applovin.exoplayer2.m.n_2.a_2)this.b, this.c, this.d, this.e);
        return;
    } 
    // Code 0 has no case in the switch and reaches this call after it.
    g_2.a_2.j((g_2.a_2)this.b, this.c, this.d, this.e);
  }
}

/*
 * Wraps one deferred call as a Runnable. Each constructor stores a target in b, its single
 * argument in c, and a distinct code from 0 to 29 in a. run() switches on that code and passes the
 * pair to one static method of the target's class. Overloads are chosen at compile time by the
 * static types of the two arguments, so one target type can map to several codes. Instances hold
 * no other state, and because their fields are final they can be built on one thread and run on
 * another.
 */
package com.applovin.exoplayer2.b;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.aa;
import com.applovin.impl.sdk.ad_2;
import com.applovin.impl.sdk.ae;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;

import java.lang.ref.WeakReference;

public final class d0_2
  implements Runnable
{
  // Selects which call run() makes; set by the constructor used.
  public final int a;
  /**
   * Target of the call; it is declared as Object and cast back in run() to the type its
   * constructor accepted.
   */
  public final Object b;
  /**
   * Sole argument of the call; like b, its cast in run() holds only because each code is set by
   * exactly one constructor with a fixed argument type.
   */
  public final Object c;
  /**
   * Code 0 has no case in run(); it reaches the call placed after the switch.
   */
  public d0_2(g_2.a_2 target, String argument) {
    this.a = 0;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.exoplayer2.l.w_2 target, com.applovin.exoplayer2.l.w_2.b_2 argument) {
    this.a = 1;
    this.b = target;
    this.c = argument;
  }
  /**
   * Three constructors take n_2.a_2 as target and differ only in argument type: o_2 gives code 4,
   * Exception gives 2 and String gives 3.
   */
  public d0_2(com.applovin.exoplayer2.m.n_2.a_2 target, com.applovin.exoplayer2.m.o_2 argument) {
    this.a = 4;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.exoplayer2.m.n_2.a_2 target, Exception argument) {
    this.a = 2;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.exoplayer2.m.n_2.a_2 target, String argument) {
    this.a = 3;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.adview.activity.b.a_2 target, String argument) {
    this.a = 5;
    this.b = target;
    this.c = argument;
  }
  /**
   * For b_2 the argument type decides the call: MotionEvent gives 8, WebView 7 and AppLovinAd 6. A
   * bare null literal would match all three overloads and not compile, so callers must pass a
   * typed value.
   */
  public d0_2(com.applovin.impl.adview.b_2 target, MotionEvent argument) {
    this.a = 8;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.adview.b_2 target, WebView argument) {
    this.a = 7;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.adview.b_2 target, AppLovinAd argument) {
    this.a = 6;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.adview.q_2 target, Context argument) {
    this.a = 10;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.adview.q_2 target, AppLovinAd argument) {
    this.a = 9;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.mediation.d.a_2 target, com.applovin.impl.mediation.b.f_2 argument) {
    this.a = 11;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.mediation.d.e_2 target, MaxErrorImpl argument) {
    this.a = 12;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.mediation.d.f_2 target, MaxErrorImpl argument) {
    this.a = 13;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.mediation.debugger.ui.b.a_2 target, Context argument) {
    this.a = 14;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.privacy.a.c_2 target, Activity argument) {
    this.a = 15;
    this.b = target;
    this.c = argument;
  }
  public d0_2(AppLovinAdServiceImpl target, com.applovin.impl.adview.activity.b.a_2 argument) {
    this.a = 16;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.sdk.a.b_2 target, WebView argument) {
    this.a = 18;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.sdk.a.b_2 target, String argument) {
    this.a = 17;
    this.b = target;
    this.c = argument;
  }
  /**
   * Code 19 is the only case that run() routes through the private helper a() instead of calling
   * the target directly.
   */
  public d0_2(aa target, GetTopicsRequest argument) {
    this.a = 19;
    this.b = target;
    this.c = argument;
  }
  /**
   * The WeakReference is stored and passed on as given; nothing here dereferences it.
   */
  public d0_2(ad_2 target, WeakReference argument) {
    this.a = 20;
    this.b = target;
    this.c = argument;
  }
  public d0_2(ae target, WebView argument) {
    this.a = 22;
    this.b = target;
    this.c = argument;
  }
  public d0_2(ae target, String argument) {
    this.a = 21;
    this.b = target;
    this.c = argument;
  }
  /**
   * The Runnable-taking constructors (q_2 here, f_2 with code 29) only store the Runnable; run()
   * hands it to the target's method without running it itself.
   */
  public d0_2(com.applovin.impl.sdk.e.q_2 target, Runnable argument) {
    this.a = 23;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.sdk.j_2 target, View argument) {
    this.a = 24;
    this.b = target;
    this.c = argument;
  }
  /**
   * m_2 takes an Activity for code 26 and a String for code 25, which run() sends to m_2.b and
   * m_2.a respectively.
   */
  public d0_2(com.applovin.impl.sdk.m_2 target, Activity argument) {
    this.a = 26;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.sdk.m_2 target, String argument) {
    this.a = 25;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.sdk.nativeAd.e_2 target, AppLovinNativeAdImpl argument) {
    this.a = 27;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.sdk.u_2 target, Long argument) {
    this.a = 28;
    this.b = target;
    this.c = argument;
  }
  public d0_2(com.applovin.impl.sdk.utils.f_2 target, Runnable argument) {
    this.a = 29;
    this.b = target;
    this.c = argument;
  }
  /**
   * Performs the code-19 call; it relies on b holding an aa and c a GetTopicsRequest, which only
   * the aa constructor sets up.
   */
  private final void a() {
    aa.a((aa)this.b, (GetTopicsRequest)this.c);
  }
  @Override
  public final void run() {
    // Every case returns right after its call, so each run() makes exactly one call; the cases are
    // listed from 29 down to 1.
    switch (this.a) {
      case 29:
        com.applovin.impl.sdk.utils.f_2.a((com.applovin.impl.sdk.utils.f_2)this.b, (Runnable)this.c);
        return;
      case 28:
        com.applovin.impl.sdk.u_2.a((com.applovin.impl.sdk.u_2)this.b, (Long)this.c);
        return;
      case 27:
        com.applovin.impl.sdk.nativeAd.e_2.a((com.applovin.impl.sdk.nativeAd.e_2)this.b, (AppLovinNativeAdImpl)this.c);
        return;
      case 26:
        com.applovin.impl.sdk.m_2.b((com.applovin.impl.sdk.m_2)this.b, (Activity)this.c);
        return;
      case 25:
        com.applovin.impl.sdk.m_2.a((com.applovin.impl.sdk.m_2)this.b, (String)this.c);
        return;
      case 24:
        com.applovin.impl.sdk.j_2.i((com.applovin.impl.sdk.j_2)this.b, (View)this.c);
        return;
      case 23:
        com.applovin.impl.sdk.e.q_2.a((com.applovin.impl.sdk.e.q_2)this.b, (Runnable)this.c);
        return;
      case 22:
        ae.a((ae)this.b, (WebView)this.c);
        return;
      case 21:
        ae.d((ae)this.b, (String)this.c);
        return;
      case 20:
        ad_2.b((ad_2)this.b, (WeakReference)this.c);
        return;
      case 19:
        this.a();
        return;
      case 18:
        com.applovin.impl.sdk.a.b_2.b((com.applovin.impl.sdk.a.b_2)this.b, (WebView)this.c);
        return;
      case 17:
        com.applovin.impl.sdk.a.b_2.f((com.applovin.impl.sdk.a.b_2)this.b, (String)this.c);
        return;
      case 16:
        AppLovinAdServiceImpl.a((AppLovinAdServiceImpl)this.b, (com.applovin.impl.adview.activity.b.a_2)this.c);
        return;
      case 15:
        com.applovin.impl.privacy.a.c_2.h((com.applovin.impl.privacy.a.c_2)this.b, (Activity)this.c);
        return;
      case 14:
        com.applovin.impl.mediation.debugger.ui.b.a_2.b((com.applovin.impl.mediation.debugger.ui.b.a_2)this.b, (Context)this.c);
        return;
      case 13:
        com.applovin.impl.mediation.d.f_2.i((com.applovin.impl.mediation.d.f_2)this.b, (MaxErrorImpl)this.c);
        return;
      case 12:
        com.applovin.impl.mediation.d.e_2.m((com.applovin.impl.mediation.d.e_2)this.b, (MaxErrorImpl)this.c);
        return;
      case 11:
        com.applovin.impl.mediation.d.a_2.a((com.applovin.impl.mediation.d.a_2)this.b, (com.applovin.impl.mediation.b.f_2)this.c);
        return;
      case 10:
        com.applovin.impl.adview.q_2.f((com.applovin.impl.adview.q_2)this.b, (Context)this.c);
        return;
      case 9:
        com.applovin.impl.adview.q_2.e((com.applovin.impl.adview.q_2)this.b, (AppLovinAd)this.c);
        return;
      case 8:
        com.applovin.impl.adview.b_2.m((com.applovin.impl.adview.b_2)this.b, (MotionEvent)this.c);
        return;
      case 7:
        com.applovin.impl.adview.b_2.u((com.applovin.impl.adview.b_2)this.b, (WebView)this.c);
        return;
      case 6:
        com.applovin.impl.adview.b_2.o((com.applovin.impl.adview.b_2)this.b, (AppLovinAd)this.c);
        return;
      case 5:
        com.applovin.impl.adview.activity.b.a_2.e((com.applovin.impl.adview.activity.b.a_2)this.b, (String)this.c);
        return;
      case 4:
        com.applovin.exoplayer2.m.n_2.a_2.j((com.applovin.exoplayer2.m.n_2.a_2)this.b, (com.applovin.exoplayer2.m.o_2)this.c);
        return;
      case 3:
        com.applovin.exoplayer2.m.n_2.a_2.b((com.applovin.exoplayer2.m.n_2.a_2)this.b, (String)this.c);
        return;
      case 2:
        com.applovin.exoplayer2.m.n_2.a_2.d((com.applovin.exoplayer2.m.n_2.a_2)this.b, (Exception)this.c);
        return;
      case 1:
        com.applovin.exoplayer2.l.w_2.a((com.applovin.exoplayer2.l.w_2)this.b, (com.applovin.exoplayer2.l.w_2.b_2)this.c);
        return;
    } 
    // Only code 0 gets here, since codes 1 to 29 all return inside the switch; that code comes
    // from the g_2.a_2 constructor.
    g_2.a_2.b((g_2.a_2)this.b, (String)this.c);
  }
}

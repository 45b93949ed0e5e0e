/*
 * Immutable holder of four audio settings (content type, flags, usage, allowed capture policy)
 * that builds and caches an android.media.AudioAttributes from them. Instances come from the
 * nested builder, whose defaults are 0, 0, 1 and 1, or from a Bundle read by a(). In the Bundle
 * each field sits under its index written in base 36, and a missing key keeps the builder default.
 * Equality and hashing use only the four ints, not the cache.
 */
package com.applovin.exoplayer2.b;

import android.media.AudioAttributes;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.applovin.exoplayer2.l.ai;

public final class d_2
  implements com.applovin.exoplayer2.g_2
{
  /**
   * Shared instance holding the builder defaults.
   */
  public static final d_2 jD = (new d_2.a_2()).dB();
  public static final com.applovin.exoplayer2.g_2.a_2<d_2> br = com.applovin.exoplayer2.a.p_2.c;
  public final int jE;
  public final int jF;
  public final int jG;
  public final int jH;
  /**
   * Built on first use by dA() and then reused; without synchronization two threads may each build
   * one, but both carry the same settings.
   */
  @Nullable
  private AudioAttributes jI;
  
  /**
   * Starts from the builder defaults and overwrites only the fields whose key is present; keys "0"
   * to "3" map to content type, flags, usage and capture policy. An empty Bundle therefore yields
   * an instance equal to jD.
   */
  private static d_2 t(Bundle bundle) {
    d_2.a_2 builder = new d_2.a_2();
    if (bundle.containsKey(t(0))) {
      builder.ar(bundle.getInt(t(0)));
    }
    if (bundle.containsKey(t(1))) {
      builder.as(bundle.getInt(t(1)));
    }
    if (bundle.containsKey(t(2))) {
      builder.at(bundle.getInt(t(2)));
    }
    if (bundle.containsKey(t(3))) {
      builder.au(bundle.getInt(t(3)));
    }
    return builder.dB();
  }
  
  @RequiresApi
  public AudioAttributes dA() {
    if (this.jI == null) {
      AudioAttributes.Builder builder = (new AudioAttributes.Builder()).setContentType(this.jE).setFlags(this.jF).setUsage(this.jG);
      // The capture policy is applied only when ai.acV is at least 29; otherwise jH stays in this
      // object but is left out of the built attributes.
      if (ai.acV >= 29) {
        builder.setAllowedCapturePolicy(this.jH);
      }
      this.jI = builder.build();
    } 
    return this.jI;
  }
  
  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || d_2.class != obj.getClass()) {
      return false;
    }
    d_2 audioAttributes = (d_2)obj;
    return (this.jE != audioAttributes.jE || this.jF != audioAttributes.jF || this.jG != audioAttributes.jG || this.jH != audioAttributes.jH) ? false : true;
  }
  
  @Override
  public int hashCode() {
    // Seed 17 and multiplier 31, with the fields taken in declaration order. For the defaults
    // (0,0,1,1): 17*31=527, *31=16337, *31+1=506448, *31+1=15699889.
    int hashCode = 17;
    hashCode = 31 * hashCode + this.jE;
    hashCode = 31 * hashCode + this.jF;
    hashCode = 31 * hashCode + this.jG;
    hashCode = 31 * hashCode + this.jH;
    return hashCode;
  }
  
  private d_2(int contentType, int flags, int usage, int allowedCapturePolicy) {
    this.jE = contentType;
    this.jF = flags;
    this.jG = usage;
    this.jH = allowedCapturePolicy;
  }
  
  // Bundle keys are the field indices written in base 36.
  private static String t(int index) {
    return Integer.toString(index, 36);
  }
  
  public static d_2 a(Bundle bundle) {
    return d_2.t(bundle);
  }
  
  public static final class a_2
  {
    private int jE = 0;
    private int jF = 0;
    private int jG = 1;
    private int jH = 1;
    
    public d_2.a_2 ar(int contentType) {
      this.jE = contentType;
      return this;
    }
    
    public d_2.a_2 as(int flags) {
      this.jF = flags;
      return this;
    }
    
    public d_2.a_2 at(int usage) {
      this.jG = usage;
      return this;
    }
    
    public d_2.a_2 au(int allowedCapturePolicy) {
      this.jH = allowedCapturePolicy;
      return this;
    }
    
    public d_2 dB() {
      return new d_2(this.jE, this.jF, this.jG, this.jH);
    }
  }
}

/*
 * Declares one listener contract for playback events; nearly every callback takes an a_2
 * event-time record as its first argument, and the overloads named a through h differ only in the
 * extra values they carry. a_2 is an immutable value record of ten fields that compares and hashes
 * by all of them. b_3 pairs a flag set with an a_2 for each key in that set, and is what the
 * single method taking the player receives. An implementer must define every abstract method here,
 * including the deprecated ones, since none has a default body.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.j.h_2;

import java.io.IOException;

public interface b_2 {

  /**
   * Deprecated methods remain abstract, so each implementing class still has to supply a body for
   * them alongside their replacements.
   */
  @Deprecated
  void a(a_2 eventTime);

  void a(a_2 eventTime, float value);

  void a(a_2 eventTime, int value);

  void a(a_2 eventTime, int first, int second);

  @Deprecated
  void a(a_2 eventTime, int first, int second, int third, float value);

  void a(a_2 eventTime, int value, long time);

  void a(a_2 eventTime, int value, long firstTime, long secondTime);

  @Deprecated
  void a(a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 decoderCounters);

  @Deprecated
  void a(a_2 eventTime, int value, com.applovin.exoplayer2.v_2 format);

  @Deprecated
  void a(a_2 eventTime, int value, String name, long time);

  void a(a_2 eventTime, long time);

  void a(a_2 eventTime, long time, int count);

  void a(a_2 eventTime, @Nullable ab mediaItem, int value);

  void a(a_2 eventTime, ac playbackParameters);

  void a(a_2 eventTime, ak error);

  void a(a_2 eventTime, am mediaMetadata);

  void a(a_2 eventTime, an.a_2 commands);

  void a(a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int value);

  void a(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters);

  void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 loadEventFlags);

  void a(a_2 eventTime, ad mediaLoad, h_2 trackInfo);

  void a(a_2 eventTime, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData);

  void a(
      a_2 eventTime,
      j_2 loadEventInfo,
      com.applovin.exoplayer2.h.m_2 mediaLoadData,
      IOException error,
      boolean wasCanceled);

  void a(a_2 eventTime, com.applovin.exoplayer2.h.m_2 mediaLoadData);

  void a(a_2 eventTime, com.applovin.exoplayer2.m.o_2 info);

  @Deprecated
  void a(a_2 eventTime, com.applovin.exoplayer2.v_2 format);

  void a(
      a_2 eventTime,
      com.applovin.exoplayer2.v_2 format,
      @Nullable com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation);

  void a(a_2 eventTime, Exception error);

  void a(a_2 eventTime, Object output, long time);

  void a(a_2 eventTime, String name);

  @Deprecated
  void a(a_2 eventTime, String name, long time);

  void a(a_2 eventTime, String name, long firstTime, long secondTime);

  void a(a_2 eventTime, boolean flag);

  @Deprecated
  void a(a_2 eventTime, boolean flag, int value);

  /**
   * The only callback that gets the player and a b_3 bundle instead of a leading a_2, so one call
   * can carry the event times for several flag keys at once.
   */
  void a(an player, b_3 events);

  @Deprecated
  void b(a_2 eventTime);

  void b(a_2 eventTime, int value);

  void b(a_2 eventTime, int value, long firstTime, long secondTime);

  @Deprecated
  void b(a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 decoderCounters);

  void b(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters);

  void b(a_2 eventTime, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData);

  @Deprecated
  void b(a_2 eventTime, com.applovin.exoplayer2.v_2 format);

  void b(
      a_2 eventTime,
      com.applovin.exoplayer2.v_2 format,
      @Nullable com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation);

  void b(a_2 eventTime, Exception error);

  void b(a_2 eventTime, String name);

  @Deprecated
  void b(a_2 eventTime, String name, long time);

  void b(a_2 eventTime, String name, long firstTime, long secondTime);

  void b(a_2 eventTime, boolean flag);

  void b(a_2 eventTime, boolean flag, int value);

  @Deprecated
  void c(a_2 eventTime);

  void c(a_2 eventTime, int value);

  void c(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters);

  void c(a_2 eventTime, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData);

  void c(a_2 eventTime, Exception error);

  void c(a_2 eventTime, boolean flag);

  void d(a_2 eventTime);

  @Deprecated
  void d(a_2 eventTime, int value);

  void d(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters);

  void d(a_2 eventTime, Exception error);

  @Deprecated
  void d(a_2 eventTime, boolean flag);

  void e(a_2 eventTime);

  void e(a_2 eventTime, int value);

  void e(a_2 eventTime, boolean flag);

  void f(a_2 eventTime);

  void f(a_2 eventTime, int value);

  void g(a_2 eventTime);

  void h(a_2 eventTime);

  /**
   * Immutable record passed to each callback above; equality and hashing cover all ten fields, so
   * two records built from the same arguments compare equal.
   */
  final class a_2 {

    public final long ji;
    public final ba ci;
    public final int cN;
    @Nullable public final com.applovin.exoplayer2.h.p_2.a_2 jj;
    public final long jk;
    public final ba jl;
    public final int jm;
    @Nullable public final com.applovin.exoplayer2.h.p_2.a_2 jn;
    public final long jo;
    public final long jp;

    /**
     * Stores each argument as given with no checks, so jj and jn may be null and ci and jl refer
     * to the very ba objects that were passed in.
     */
    public a_2(
        long realtimeMs,
        ba timeline,
        int windowIndex,
        @Nullable com.applovin.exoplayer2.h.p_2.a_2 windowMediaPeriodId,
        long eventPlaybackPositionMs,
        ba currentTimeline,
        int currentWindowIndex,
        @Nullable com.applovin.exoplayer2.h.p_2.a_2 currentMediaPeriodId,
        long currentPlaybackPositionMs,
        long totalBufferedDurationMs) {
      this.ji = realtimeMs;
      this.ci = timeline;
      this.cN = windowIndex;
      this.jj = windowMediaPeriodId;
      this.jk = eventPlaybackPositionMs;
      this.jl = currentTimeline;
      this.jm = currentWindowIndex;
      this.jn = currentMediaPeriodId;
      this.jo = currentPlaybackPositionMs;
      this.jp = totalBufferedDurationMs;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      // Same-reference shortcut skips the field comparisons.
      if (this == o) {
        return true;
      }
      // A null or an object of another class is never equal; a_2 is final, so no subclass can
      // reach the cast below.
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      a_2 eventTime = (a_2) o;
      // Primitive fields are compared with == first; the four reference fields go through
      // Objects.equal, which treats two nulls as equal, so records with no media period id still
      // match.
      return ji == eventTime.ji
          && cN == eventTime.cN
          && jk == eventTime.jk
          && jm == eventTime.jm
          && jo == eventTime.jo
          && jp == eventTime.jp
          && com.applovin.exoplayer2.common.base.Objects.equal(ci, eventTime.ci)
          && com.applovin.exoplayer2.common.base.Objects.equal(jj, eventTime.jj)
          && com.applovin.exoplayer2.common.base.Objects.equal(jl, eventTime.jl)
          && com.applovin.exoplayer2.common.base.Objects.equal(jn, eventTime.jn);
    }

    @Override
    public int hashCode() {
      // Hashes exactly the fields equals compares, so records that are equal always give the same
      // hash, as HashMap and HashSet require.
      return com.applovin.exoplayer2.common.base.Objects.hashCode(
          ji,
          ci,
          cN,
          jj,
          jk,
          jl,
          jm,
          jn,
          jo,
          jp);
    }
  }

  /**
   * Bundles a flag set with the a_2 recorded for each of its keys; only the keys present in the
   * flag set are kept.
   */
  final class b_3 {

    /**
     * Flag set given to the constructor, kept as is.
     */
    private final com.applovin.exoplayer2.l.m_2 gH;
    private final SparseArray<a_2> ja;

    /** Keeps one entry per key of the given flag set; each key must be present in the array. */
    public b_3(
            com.applovin.exoplayer2.l.m_2 timelineSource, SparseArray<a_2> eventTimes) {
      this.gH = timelineSource;
      // Sized to the flag count because exactly one entry is added per flag index.
      SparseArray<a_2> events = new SparseArray<>(timelineSource.size());
      for (int i = 0; i < timelineSource.size(); i++) {
        int eventId = timelineSource.fn(i);
        // Each key is read by index through fn and its a_2 copied across; SparseArray.append still
        // sorts correctly if a key is not above the last one. Example: keys 3 and 7 with
        // eventTimes holding 3, 5 and 7 leave ja with only 3 and 7.
        events.append(eventId, com.applovin.exoplayer2.l.a_2.checkNotNull(eventTimes.get(eventId)));
      }
      this.ja = events;
    }
  }
}

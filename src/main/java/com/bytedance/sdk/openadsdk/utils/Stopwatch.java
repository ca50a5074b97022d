/*
 * Records a start instant on both the wall clock and the monotonic elapsed-realtime clock, then
 * reports time since that start or the gap between two stopwatches' starts.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.os.SystemClock;

public class Stopwatch {
   public long startTimeMillis;
   private long startElapsedRealtime;

   private Stopwatch(boolean startNow) {
      if (startNow) {
         this.start();
      }

   }

   public static Stopwatch createUnstarted() {
      return new Stopwatch(false);
   }

   public static Stopwatch createStarted() {
      return new Stopwatch(true);
   }

   /**
    * Uses the absolute difference of the elapsed-realtime starts, so argument order does not
    * matter: starts at 1000 and 1500 give 500 either way.
    */
   public long elapsedBetween(Stopwatch other) {
      return Math.abs(other.startElapsedRealtime - this.startElapsedRealtime);
   }

   public boolean isStarted() {
      // The elapsed start stays 0 until start() runs, so an unstarted stopwatch reports false.
      return this.startElapsedRealtime > 0L;
   }

   /**
    * On an unstarted stopwatch the start is 0, so this returns the whole time since boot.
    */
   public long getElapsedMillis() {
      return SystemClock.elapsedRealtime() - this.startElapsedRealtime;
   }

   public void start() {
      this.startTimeMillis = System.currentTimeMillis();
      this.startElapsedRealtime = SystemClock.elapsedRealtime();
   }

    @Override
    public String toString() {
        // Shows the wall-clock start in milliseconds, which is "0" before start().
        return String.valueOf(this.startTimeMillis);
    }
}

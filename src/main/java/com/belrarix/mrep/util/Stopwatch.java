/*
 * Times intervals with the wall clock: getElapsedMillis gives the current or last interval, and
 * each stop adds that interval to accumulated. Example: run 2 s, stop, run 3 s, stop gives elapsed
 * 3000 and accumulated 5000.
 */
package com.belrarix.mrep.util;

public class Stopwatch {
  private long startTime = 0L;
  private long stopTime = 0L;
  private boolean running = false;
  private long accumulated = 0L;

  public long getElapsedMillis() {
    return running ? (System.currentTimeMillis() - startTime)
        : (stopTime - startTime);
  }

  public void start() {
    this.startTime = System.currentTimeMillis();
    this.running = true;
  }

  public void stop() {
    if (!running) {
      return;
    }

    this.stopTime = System.currentTimeMillis();
    this.accumulated += getElapsedMillis();
    this.running = false;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getStopTime() {
    return stopTime;
  }

  public long getAccumulated() {
    return accumulated;
  }

  public boolean isRunning() {
    return running;
  }
}

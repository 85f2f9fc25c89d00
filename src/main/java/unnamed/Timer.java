/*
 * Measures elapsed time against three independent reference points: lastTime on the monotonic
 * nanoTime clock in milliseconds, startTime on the wall clock, and lastDelayTime, which each
 * method reads in its own unit. reset is the only method that updates both lastTime and startTime.
 * The checks only read the clocks; only reset, the setters and the add/subtract methods change
 * state.
 */
package unnamed;

/**
 * 	A simple timer system
 */
public class Timer {
    private long lastTime;
    private long lastDelayTime = 0;
	/**
	 * Stays -1 until start or reset, so getElapsed before then returns the wall-clock time plus
	 * one.
	 */
	private long startTime = -1;
 
    public Timer() {
        lastTime = 0;
    }
 
    public boolean isDelayPassed(float milliSec) {
        if (getTime() - lastDelayTime >= milliSec) {
            return true;
        }
        return false;
    }
 
    public void reset() {
        lastTime = getTime();
		startTime = System.currentTimeMillis();
    }
 
    public long getTime() {
        return System.nanoTime() / 1000000;
    }
    
	public long getTimePassed() {
		return getTime() - lastTime;
	}
	
	public boolean hasCurrentTimePassed(double d) {
		if(getCurrentTime() >= lastDelayTime + d) {
			return true;
		}
		return false;
	}
	public static long getCurrentTime() {
		return (long)(System.nanoTime() / 1E+6);
	}
	
	/**
	 * Sets the mark in the future, so hasCurrentTimePassed(d) turns true only after delay plus d
	 * milliseconds.
	 */
	public void setCurrentTimeDelay(long delay) {
		lastDelayTime = getCurrentTime() + delay;
	}
	
	public boolean hasTimePassed(long time, boolean reset) {
		if (getTimePassed() >= time) {
			if(reset) {
				reset();
			}
			return true;
		}
		return false;
	}
	
	public void setLastTimeOffset(long difference) {
		lastTime = getTime() - difference;
	}
	
	public boolean hasCurrentMillisPassed(float f) {
		if (System.currentTimeMillis() - lastDelayTime >= f) {
			return true;
		}
		return false;
	}
	
	/**
	 * One tick is ten milliseconds, so 25 ticks means 250 ms. resetTenMillisTime must set the mark
	 * before the tick checks use it.
	 */
	public long getTimeTenMillis() {
		return System.nanoTime() / 10000000;
	}

	public void setLastMillis(long lastMS) {
		lastDelayTime = lastMS;
	}


	/**
	 * Integer division: 3 per second gives 333, and 0 throws ArithmeticException.
	 */
	public int getIntervalMillis(int perSecond) {
		return 1000 / perSecond;
	}

	public boolean hasTenMillisPassed(long tenMillisTicks) {
		if(getTimeTenMillis() - lastDelayTime >= tenMillisTicks) {
			return true;
		}
		return false;
	}

	public void resetTenMillisTime() {
		lastDelayTime = getTimeTenMillis();
	}

	public boolean hasTenMillisElapsed(double tenMillisTicks) {
		if(getTimeTenMillis() - lastDelayTime >= tenMillisTicks) {
			return true;
		}
		return false;
	}

	public boolean hasElapsed(long time) {
		return getTimePassed() >= time;
	}

	public void start() {
		this.startTime = System.currentTimeMillis();
	}

	public void addDelay(long plusMS) {
		this.startTime += plusMS;
	}

	public boolean hasReached(long ms) {
		if (System.currentTimeMillis() >= this.startTime + ms) {
			return true;
		} else return false;
	}

	/**
	 * Float division: speed 4 waits 250 ms, while speed 0 gives Infinity and never returns true.
	 */
	public boolean hasReached(float speed) {
			if (System.currentTimeMillis() >= this.startTime + (1000 / speed)) {
				return true;
			} else return false;

	}

	public boolean hasPassed(long toPass) {
	        if (this.getElapsed() >= toPass) {
	            return true;
	        } else return false;

	}

    public long getElapsed() {
        return System.currentTimeMillis() - startTime;
    }

	/**
	 * Moving startTime back makes getElapsed larger by time.
	 */
	public void add(int time) {
		startTime = startTime - time;
	}

	public void subtract(int time) {
		startTime += time;
	}
}

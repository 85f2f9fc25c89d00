package unnamed;

public class Timer {
	private long startTime = -1;
	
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

	public boolean hasReached(float speed) {
			if (System.currentTimeMillis() >= this.startTime + (1000 / speed)) {
				return true;
			} else return false;
				
	}
	
	public void reset() {
		startTime = System.currentTimeMillis();
	}
	
	public boolean hasPassed(long toPass) {
	        if (this.getElapsed() >= toPass) {
	            return true;
	        } else return false;
	                
	}
	
    public long getElapsed() {
        return System.currentTimeMillis() - startTime;
    }
}

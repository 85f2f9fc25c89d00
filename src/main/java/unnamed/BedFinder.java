package unnamed;

import java.util.ArrayList;

public class BedFinder extends Module{	
	private long lastSyncTime = 0L;
	protected long lastRenderTime = -1L;
	
	private int scanRange = 50;
	private int maxBlocks = 1000;
	public boolean canScan = true;
	
	private ArrayList<IntVec3> foundBlocks = new ArrayList<IntVec3>();
	private final BlockTracker blockTracker = new BlockTracker();
	
	public BedFinder(){
		super(decodeString(new char[]{}, "", 159), decodeString(new char[]{}, "", 159), 0, Category.MISC, 0xF39C12);
	}
	@Override
	public void onUpdate() {
		    int i = 0;
	        for (Object e : GameClient.getInstance().currentWorld.loadedEntityList) {
	        	if(i>=maxBlocks){
	        		break;
	        	}
		    }
		    
	        
	        for (Object tileEntity : GameClient.getInstance().currentWorld.tileEntityList) {
	        	if(i>=maxBlocks){
	        		break;
	        	}
	        }
	        
	        for(IntVec3 pos : foundBlocks){
	        	if(i>=maxBlocks){
	        		break;
	        	}
	        	i++;
	        	blockTracker.track(pos);
	        }
	        
	        if(i>=maxBlocks && canScan){
	    		 canScan = false;
	    	}else if(i<maxBlocks){
	    		canScan = true;
	    	}
	}
	
	
	public final void updateSyncTime(){
		this.lastSyncTime = System.currentTimeMillis();
	}
	
	public final void updateRenderTime(){
		this.lastRenderTime = System.currentTimeMillis();

	}
	public final boolean hasTimePassed(long MS) {
		if (this.lastSyncTime >= this.lastRenderTime + MS) {
			return true;
		}
		return false;
	}
	
	public final boolean isDelayPassed(float speed) {
		if (this.lastSyncTime >= this.lastRenderTime + 1000.0f / speed) {
			return true;
		}
		return false;
	}
	
	@EventTarget
	public void onEvent(Event event){
		updateSyncTime();
		if(hasTimePassed(3000))
		{	
			foundBlocks.clear();
			
			for(int y = scanRange;y>=-scanRange;y--){
				for(int x = scanRange;x>=-scanRange;x--){
					for(int z = scanRange;z>=-scanRange;z--){
		
		            int posX = (int) (GameClient.getInstance().player.posX + x);
		            int posY = (int) (GameClient.getInstance().player.posY + y);
		            int posZ = (int) (GameClient.getInstance().player.posZ + z);
		            	
		            	
		            IntVec3 pos = new IntVec3(posX, posY, posZ);
		            SortedCollections state = GameClient.getInstance().currentWorld.getBlockState(pos);
		            Block block = state.getBlock();
		            
		            block.setBlockBoundsBasedOnState(GameClient.getInstance().currentWorld, pos);
		            if(block == Block.getBlockById(26)){
		            	foundBlocks.add(pos);
		            }
		            
					}
				}
			}
			
			updateRenderTime();
		}
	}

	
	@Override
	public void onEnable(){
		eventManager.register(this);
	}
	@Override
	public void onDisable(){
		eventManager.unregister(this);
	}

	// Decodes an encoded string literal by shifting each char with the key
	private static String decodeString(char[] chars, String key, int offset){
		int keyIndex = 0;
		for(int charIndex = 0; charIndex < chars.length; charIndex++){
			chars[charIndex] = (char) (chars[charIndex] + offset - key.charAt(keyIndex % key.length()));
			keyIndex++;
		}
		return new String(chars);
	}

}

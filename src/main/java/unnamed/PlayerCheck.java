/*
 * Scans every other player in the current world on each update event and keeps four counters per
 * player name, each raised while one movement or state condition holds. When a counter reaches its
 * limit, it goes back to zero and a chat message starting with that player's name is sent. Updates
 * arrive only while the module is registered between onEnable and onDisable.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PlayerCheck extends Module {
	/**
	 * Entries are keyed by player name and are never removed, so counts carry over between updates
	 * and persist for players who leave.
	 */
	Map<String, Integer> suspiciousTicks = new HashMap<String, Integer>();
	Map<String, Integer> hitTicks = new HashMap<String, Integer>();
	Map<String, Integer> swingTicks = new HashMap<String, Integer>();
	Map<String, Integer> sprintTicks = new HashMap<String, Integer>();
	public PlayerCheck() {
		super(decrypt(new char[]{}, "", 126), decrypt(new char[]{}, "", 126), 0, Category.DEFAULT, 0x8e44ad);
	}
	
	@EventTarget
	public void onUpdate(Event event) {
		for (Object theObject : GameClient.currentWorld.playerEntities) {
			LivingEntity entityplayer;
			if (!(theObject instanceof EntityPlayer) || (entityplayer = (LivingEntity)theObject).getName() == GameClient.player.getName()) continue;
			// Both motionX and motionZ must be nonzero, so motion along a single axis does not
			// count. The 31st counted update (count > 30) triggers the message.
			if (!(entityplayer.motionY < 0) && entityplayer.motionX != 0 && entityplayer.motionZ != 0 && !entityplayer.inLiquid && !entityplayer.isOnLadder() && !entityplayer.isInWeb()) {
				suspiciousTicks.merge(entityplayer.getName(), 1, Integer::sum);
				if (suspiciousTicks.get(entityplayer.getName()) > 30) {
					suspiciousTicks.put(entityplayer.getName(), 0);
					Client.sendMessage(entityplayer.getName() + decrypt(new char[]{}, "", 198));
				}
			}
			// This reset runs after the increment above, so a falling or swimming player starts
			// again from zero.
			if (entityplayer.motionY < 0 || entityplayer.inLiquid) {
				suspiciousTicks.put(entityplayer.getName(), 0);
			}
			// The motion clause is an OR of wide ranges, so e.g. motionY 0.1 alone satisfies it.
			// The count only resets at 10, so qualifying updates need not be consecutive.
			if (entityplayer.hurtResistantTime < 3 && entityplayer.hurtResistantTime > 0 && entityplayer.canBePushed() && !entityplayer.isOnLadder() && !entityplayer.isInWeb() && (entityplayer.motionX == 0 && entityplayer.motionZ == 0 || entityplayer.motionY == 0 || entityplayer.motionX < 0.2 && entityplayer.motionZ < 0.2 || entityplayer.motionY < 0.3 || entityplayer.motionX > 1.8 && entityplayer.motionZ > 1.8 || entityplayer.motionY > 0.6)) {
				hitTicks.merge(entityplayer.getName(), 1, Integer::sum);
				if (hitTicks.get(entityplayer.getName()) >= 10) {
					hitTicks.put(entityplayer.getName(), 0);
					Client.sendMessage(entityplayer.getName() + decrypt(new char[]{}, "", 127));
				}
			}
			if (entityplayer.isSprinting() && entityplayer.isOnGround()) {
				swingTicks.merge(entityplayer.getName(), 1, Integer::sum);
				if (swingTicks.get(entityplayer.getName()) >= 50) {
					swingTicks.put(entityplayer.getName(), 0);
					Client.sendMessage(entityplayer.getName() + decrypt(new char[]{}, "", 195));
				}
			}
			// Checked last, which is why it can use continue instead of a nested block.
			if (!entityplayer.isSneaking() || !entityplayer.isOnGround()) continue;
			sprintTicks.merge(entityplayer.getName(), 1, Integer::sum);
			if (sprintTicks.get(entityplayer.getName()) < 6) continue;
			sprintTicks.put(entityplayer.getName(), 0);
			Client.sendMessage(entityplayer.getName() + decrypt(new char[]{}, "", 150));
		}
	}

	@Override
	public void onEnable() {
		EventManager.register(this);
	}

	@Override
	public void onDisable() {
		EventManager.unregister(this);
	}
	
	// Shifts each char by the offset minus the matching key char (key repeats)
	private static String decrypt (char[] chars, String key, int shift) {
		// Changes the passed array in place, then copies it into the returned String.
		for (int i = 0, k = 0; i < chars.length; i++) {
			chars[i] += shift - key.charAt(k++ % key.length());
		} return new String(chars);
	}
}

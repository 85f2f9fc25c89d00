// Stand-in for the game's target selector (engine class not in this program): "@p" (nearest player), "@a" (all players), "@r" (a random player) and "@e" (all entities) of the sender's world; arguments in brackets are not read.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class TargetSelector {
    private static final Random random = new Random();

    public static boolean isSelector(String token) {
        // Accepts "@p[" with no closing bracket; the game matches the whole token against its
        // pattern.
        return token != null && token.length() >= 2 && token.charAt(0) == '@' && "pare".indexOf(token.charAt(1)) >= 0 && (token.length() == 2 || token.charAt(2) == '[');
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> List<T> matchEntities(Player sender, String token, Class<? extends T> targetClass) {
        List<T> list = new ArrayList<T>();
        World world = sender.getEntityWorld();
        if (!isSelector(token) || world == null) {
            return list;
        }
        char kind = token.charAt(1);
        List<? extends Entity> candidates = kind == 'e' ? world.loadedEntityList : world.playerEntities;
        for (Entity entity : candidates) {
            if (targetClass.isInstance(entity)) {
                list.add((T) entity);
            }
        }
        if (kind == 'p' && list.size() > 1) {
            Vector3d location = sender.getLocation();
            T nearest = list.get(0);
            for (T entity : list) {
                if (entity.getDistanceSq(location.xCoord, location.yCoord, location.zCoord) < nearest.getDistanceSq(location.xCoord, location.yCoord, location.zCoord)) {
                    nearest = entity;
                }
            }
            return Collections.singletonList(nearest);
        }
        if (kind == 'r' && list.size() > 1) {
            return Collections.singletonList(list.get(random.nextInt(list.size())));
        }
        return list;
    }

    /** The one entity the selector picks, or null when it picks none or several. */
    public static <T extends Entity> T getEntity(Player sender, String token, Class<? extends T> targetClass) {
        List<T> list = matchEntities(sender, token, targetClass);
        return list.size() == 1 ? list.get(0) : null;
    }

    public static ServerPlayer getPlayer(Player sender, String token) {
        return getEntity(sender, token, ServerPlayer.class);
    }

    /** The picked entities' names joined, or null when the token picks none. */
    public static ChatComponent getChatComponent(Player sender, String token) {
        List<Entity> list = matchEntities(sender, token, Entity.class);
        if (list.isEmpty()) {
            return null;
        }
        List<ChatComponent> names = new ArrayList<ChatComponent>();
        for (Entity entity : list) {
            names.add(entity.getDisplayName());
        }
        return CommandBase.combineChatComponents(names);
    }
}

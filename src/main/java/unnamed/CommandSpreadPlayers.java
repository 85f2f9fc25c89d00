/*
 * Spreads entities across random ground points in a square around a chosen centre so that no two
 * points are closer than a spread distance. processCommand parses the centre, the spread distance,
 * the range and the team flag, collects targets from selectors or player names, and passes them to
 * spreadPlayers. That method draws one random Position per entity or per team and relaxes the
 * points in spreadPositions, which pushes close points apart and re-rolls unsafe ones.
 * placeEntities then moves each entity onto the surface at its point. The same Position objects
 * are shared by reference through every step.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class CommandSpreadPlayers extends CommandBase {
   @Override
   public String getCommandName() {
      return decode(new char[]{}, "", 191);
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }

   @Override
   public String getCommandUsage(Player sender) {
      return decode(new char[]{}, "", 153);
   }

   @Override
   public void processCommand(Player sender, String[] args) throws CommandException {
      // Five fixed arguments come first: centre X, centre Z, spread distance, maximum range and
      // team flag. At least one target must follow them, so six arguments is the minimum.
      if(args.length < 6) {
         throw new WrongUsageException(decode(new char[]{}, "", 153));
      } else {
         int index = 0;
         IntVec3 senderPos = sender.getPosition();
         // The sender's own X and Z are passed as the base values for the centre. After the fifth
         // fixed argument, index points at the first target.
         double centerX = parseDouble(senderPos.getX(), args[index++], true);
         double centerZ = parseDouble(senderPos.getZ(), args[index++], true);
         double spreadDistance = parseDouble(args[index++], 0.0D);
         // The maximum range is parsed with spreadDistance + 1 as its second argument, so it
         // depends on the value parsed just before it.
         double maxRange = parseDouble(args[index++], spreadDistance + 1.0D);
         boolean respectTeams = parseBoolean(args[index++]);
         List<Entity> targets = Lists.newArrayList();

         // Every remaining argument is a target. A selector that matches nothing, or an unknown
         // player name, aborts the command before anything is moved.
         while(index < args.length) {
            String target = args[index++];
            if(TargetSelector.isSelector(target)) {
               List<Entity> matched = TargetSelector.matchEntities(sender, target, Entity.class);
               if(matched.size() == 0) {
                  throw new PlayerNotFoundException();
               }

               targets.addAll(matched);
            } else {
               EntityPlayer player = GameServer.getInstance().getConfigManager().getPlayerByUsername(target);
               if(player == null) {
                  throw new PermissionMessageException();
               }

               targets.add(player);
            }
         }

         sender.setCommandStat(CommandResultStats.Type.AFFECTED_ENTITIES, targets.size());
         if(targets.isEmpty()) {
            throw new PlayerNotFoundException();
         } else {
            sender.sendMessage(new FormattedText(decode(new char[]{}, "", 176) + (respectTeams?decode(new char[]{}, "", 233):decode(new char[]{}, "", 173)), new Object[]{Integer.valueOf(targets.size()), Double.valueOf(maxRange), Double.valueOf(centerX), Double.valueOf(centerZ), Double.valueOf(spreadDistance)}));
            // The world is taken from the first target, and every point is measured and placed in
            // that one world.
            this.spreadPlayers(sender, targets, new CommandSpreadPlayers.Position(centerX, centerZ), spreadDistance, maxRange, targets.get(0).worldObj, respectTeams);
         }
      }
   }

   private void spreadPlayers(Player sender, List<Entity> entities, CommandSpreadPlayers.Position center, double spreadDistance, double maxRange, World world, boolean respectTeams) throws CommandException {
      Random random = new Random();
      double minX = center.x - maxRange;
      double minZ = center.z - maxRange;
      double maxX = center.x + maxRange;
      double maxZ = center.z + maxRange;
      // The box spans twice maxRange on each axis. With centre (100, 200) and range 50, points
      // fall in X 50 to 150 and Z 150 to 250. When teams are respected, one point is drawn per
      // distinct team instead of per entity.
      CommandSpreadPlayers.Position[] positions = this.createPositions(random, respectTeams?this.countTeams(entities):entities.size(), minX, minZ, maxX, maxZ);
      int iterations = this.spreadPositions(center, spreadDistance, world, random, minX, minZ, maxX, maxZ, positions, respectTeams);
      double averageDistance = this.placeEntities(entities, world, positions, respectTeams);
      notifyOperators(sender, this, decode(new char[]{}, "", 180) + (respectTeams?decode(new char[]{}, "", 233):decode(new char[]{}, "", 173)), new Object[]{Integer.valueOf(positions.length), Double.valueOf(center.x), Double.valueOf(center.z)});
      // The average-distance message is sent only when there are two or more points. With a single
      // point, placeEntities finds no other point and nearest stays at Double.MAX_VALUE.
      if(positions.length > 1) {
         sender.sendMessage(new FormattedText(decode(new char[]{}, "", 138) + (respectTeams?decode(new char[]{}, "", 233):decode(new char[]{}, "", 173)), new Object[]{String.format(decode(new char[]{}, "", 183), new Object[]{Double.valueOf(averageDistance)}), Integer.valueOf(iterations)}));
      }

   }

   /**
    * Counts distinct groups: each player adds its team, and all non-players share the null key.
    * Two players on one team plus any number of mobs give 2. This count sizes the positions array,
    * so it must match the keys that placeEntities builds.
    */
   private int countTeams(List<Entity> entities) {
      Set<PlayerTeam> teams = Sets.newHashSet();

      for(Entity entity : entities) {
         if(entity instanceof EntityPlayer) {
            teams.add(((EntityPlayer)entity).getTeam());
         } else {
            teams.add(null);
         }
      }

      return teams.size();
   }

   // Pushes positions apart until none is closer than the spread distance and all stand on safe ground
   private int spreadPositions(CommandSpreadPlayers.Position center, double spreadDistance, World world, Random random, double minX, double minZ, double maxX, double maxZ, CommandSpreadPlayers.Position[] positions, boolean respectTeams) throws CommandException {
      // changed starts true so that the first pass always runs. The loop ends when a whole pass
      // moves nothing and every point is safe, or when the counter reaches 10000.
      boolean changed = true;
      // This large start value is replaced by the first measured distance. It is reset on each
      // pass, so the error message reports the closest gap from the last pass only.
      double closestDistance = 3.4028234663852886E38D;

      int iteration;
      for(iteration = 0; iteration < 10000 && changed; ++iteration) {
         changed = false;
         closestDistance = 3.4028234663852886E38D;

         for(int current = 0; current < positions.length; ++current) {
            CommandSpreadPlayers.Position position = positions[current];
            int neighbours = 0;
            CommandSpreadPlayers.Position push = new CommandSpreadPlayers.Position();

            for(int other = 0; other < positions.length; ++other) {
               if(current != other) {
                  CommandSpreadPlayers.Position otherPosition = positions[other];
                  double distance = position.getDistance(otherPosition);
                  closestDistance = Math.min(distance, closestDistance);
                  if(distance < spreadDistance) {
                     ++neighbours;
                     push.x += otherPosition.x - position.x;
                     push.z += otherPosition.z - position.z;
                  }
               }
            }

            // The averaged push is made a unit vector and subtracted, so the point steps one block
            // away from its neighbours. Example: a point at (0, 0) with one neighbour at (1, 0)
            // and spread 3 gets push (1, 0) and moves to (-1, 0).
            if(neighbours > 0) {
               push.x /= (double)neighbours;
               push.z /= (double)neighbours;
               double pushLength = push.length();
               if(pushLength > 0.0D) {
                  push.normalize();
                  position.subtract(push);
               } else {
                  position.randomize(random, minX, minZ, maxX, maxZ);
               }

               changed = true;
            }

            // Clamping back into the box counts as a change, so a point pushed against the border
            // forces another pass.
            if(position.clamp(minX, minZ, maxX, maxZ)) {
               changed = true;
            }
         }

         // Safety is checked only after a pass with no movement. A re-rolled point sets changed
         // again, so the new spot is pushed apart and checked on a later pass.
         if(!changed) {
            CommandSpreadPlayers.Position[] toCheck = positions;
            int count = positions.length;

            for(int checked = 0; checked < count; ++checked) {
               CommandSpreadPlayers.Position position = toCheck[checked];
               if(!position.isSafeToStand(world)) {
                  position.randomize(random, minX, minZ, maxX, maxZ);
                  changed = true;
               }
            }
         }
      }

      // If the passes run out, the command fails with the point count, the centre and the last
      // closest distance. Otherwise the pass count is returned for the summary message.
      if(iteration >= 10000) {
         throw new CommandException(decode(new char[]{}, "", 146) + (respectTeams?decode(new char[]{}, "", 233):decode(new char[]{}, "", 173)), new Object[]{Integer.valueOf(positions.length), Double.valueOf(center.x), Double.valueOf(center.z), String.format(decode(new char[]{}, "", 183), new Object[]{Double.valueOf(closestDistance)})});
      } else {
         return iteration;
      }
   }

   private double placeEntities(List<Entity> entities, World world, CommandSpreadPlayers.Position[] positions, boolean respectTeams) {
      double totalDistance = 0.0D;
      int nextPosition = 0;
      // In team mode, the first member of a team claims the next unused point and later members
      // reuse it, so team-mates share one Position object.
      Map<PlayerTeam, CommandSpreadPlayers.Position> teamPositions = Maps.newHashMap();

      for(int index = 0; index < entities.size(); ++index) {
         Entity entity = entities.get(index);
         CommandSpreadPlayers.Position position;
         if(respectTeams) {
            PlayerTeam team = entity instanceof EntityPlayer?((EntityPlayer)entity).getTeam():null;
            if(!teamPositions.containsKey(team)) {
               teamPositions.put(team, positions[nextPosition++]);
            }

            position = teamPositions.get(team);
         } else {
            position = positions[nextPosition++];
         }

         // The coordinates are floored and shifted to the block centre. The height comes from the
         // first non-air block found scanning down.
         entity.setPosition(MathHelper.floor(position.x) + 0.5F, position.getSurfaceHeight(world), MathHelper.floor(position.z) + 0.5D);
         double nearest = Double.MAX_VALUE;

         // The identity check skips the entity's own point, and also points shared with
         // team-mates, so nearest is the distance to the closest distinct point.
         for(int other = 0; other < positions.length; ++other) {
            if(position != positions[other]) {
               double distance = position.getDistance(positions[other]);
               nearest = Math.min(distance, nearest);
            }
         }

         totalDistance += nearest;
      }

      // The average is taken over entities, not over points, so a team's shared distance counts
      // once for each member.
      totalDistance = totalDistance / (double)entities.size();
      return totalDistance;
   }

   private CommandSpreadPlayers.Position[] createPositions(Random random, int count, double minX, double minZ, double maxX, double maxZ) {
      CommandSpreadPlayers.Position[] positions = new CommandSpreadPlayers.Position[count];

      for(int index = 0; index < positions.length; ++index) {
         CommandSpreadPlayers.Position position = new CommandSpreadPlayers.Position();
         position.randomize(random, minX, minZ, maxX, maxZ);
         positions[index] = position;
      }

      return positions;
   }

   @Override
   public List<String> getTabCompletions(Player sender, String[] args, IntVec3 pos) {
      return args.length >= 1 && args.length <= 2?getTabCompletionCoordinate(args, 0, pos):null;
   }

   // Shifts each char by the offset minus the matching salt char
   private static String decode(char[] chars, String salt, int offset) {
      int saltIndex = 0;

      for(int charIndex = 0; charIndex < chars.length; ++charIndex) {
         chars[charIndex] = (char)(chars[charIndex] + offset - salt.charAt(saltIndex % salt.length()));
         ++saltIndex;
      }

      return new String(chars);
   }

   /**
    * A mutable horizontal point. Its methods change it in place, which also changes the array
    * entry that callers hold.
    */
   static class Position {
      double x;
      double z;

      Position() {
      }

      Position(double x, double z) {
         this.x = x;
         this.z = z;
      }

      double getDistance(CommandSpreadPlayers.Position other) {
         double deltaX = this.x - other.x;
         double deltaZ = this.z - other.z;
         return Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
      }

      void normalize() {
         double length = this.length();
         this.x /= length;
         this.z /= length;
      }

      float length() {
         return MathHelper.sqrt(this.x * this.x + this.z * this.z);
      }

      public void subtract(CommandSpreadPlayers.Position other) {
         this.x -= other.x;
         this.z -= other.z;
      }

      /**
       * Each axis is clamped on its own. The result reports whether either coordinate moved.
       */
      public boolean clamp(double minX, double minZ, double maxX, double maxZ) {
         boolean clamped = false;
         if(this.x < minX) {
            this.x = minX;
            clamped = true;
         } else if(this.x > maxX) {
            this.x = maxX;
            clamped = true;
         }

         if(this.z < minZ) {
            this.z = minZ;
            clamped = true;
         } else if(this.z > maxZ) {
            this.z = maxZ;
            clamped = true;
         }

         return clamped;
      }

      /**
       * The scan starts at 256 but steps down before its first check, so the top block examined is
       * 255. A first non-air block at 63 gives a height of 64. A column that is air all the way
       * down returns 257.
       */
      public int getSurfaceHeight(World world) {
         IntVec3 pos = new IntVec3(this.x, 256.0D, this.z);

         do {
            if(pos.getY() <= 0) {
               return 257;
            }

            pos = pos.down();
         } while(world.getBlockState(pos).getBlock().getMaterial() == Material.AIR);

         return pos.getY() + 1;
      }

      /**
       * Uses the same downward scan, then judges the first non-air block. Liquid or fire is
       * unsafe, and an all-air column is unsafe too.
       */
      public boolean isSafeToStand(World world) {
         IntVec3 pos = new IntVec3(this.x, 256.0D, this.z);

         Material material;
         do {
            if(pos.getY() <= 0) {
               return false;
            }

            pos = pos.down();
            material = world.getBlockState(pos).getBlock().getMaterial();
         } while(material == Material.AIR);

         return !material.isLiquid() && material != Material.FIRE;
      }

      public void randomize(Random random, double minX, double minZ, double maxX, double maxZ) {
         this.x = MathHelper.getRandomDoubleInRange(random, minX, maxX);
         this.z = MathHelper.getRandomDoubleInRange(random, minZ, maxZ);
      }
   }
}

/*
 * Picks which quads to draw for the horizontal faces of certain blocks, based on the blocks around
 * them. update() builds three models through ModelFactory, and getFaceQuads picks one of them or
 * returns the quads it was given. update must run before getFaceQuads reaches a model, because the
 * model fields start out null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AK {
   private static ContentProvider emptyModel = new FaceQuadModel(new ArrayList<>(), new ArrayList<>(), false, false, null, null);
   private static ContentProvider defaultModel = null;
   private static ContentProvider altModel = null;
   private static ContentProvider baseModel = null;

   public static void update() {
      // Each model is rebuilt whenever this runs, replacing the previous one.
      baseModel = ModelFactory.create(decode(new char[]{}, "", 189), 0);
      altModel = ModelFactory.create(decode(new char[]{}, "", 123), -1);
      defaultModel = ModelFactory.create(decode(new char[]{}, "", 231), -1);
   }

   public static List getFaceQuads(WorldSource world, Block target, IntVec3 pos, EnumFacing side, List quads) {
      // Top and bottom faces always pass through unchanged.
      if (side != EnumFacing.UP && side != EnumFacing.DOWN) {
         if (target instanceof ConnectableBlock) {
            // In non-detailed mode the default model is always used. In detailed mode it is used
            // only when the block beside the one below, toward this face, is grass.
            return DisplayManager.isDetailed() ? (getBlockAt(pos.down(), side, world) == Constants.grass ? defaultModel.getQuads(side) : quads) : defaultModel.getQuads(side);
         } else {
            if (target instanceof FlatBlock) {
               Block block = world.getBlockState(pos.up()).getBlock();
               boolean snowAbove = block == Constants.SNOW || block == Constants.snowLayer;
               if (!DisplayManager.isDetailed()) {
                  return snowAbove ? altModel.getQuads(side) : baseModel.getQuads(side);
               } else {
                  if (snowAbove) {
                     // With snow above, detailed mode also needs a snow layer directly beside this
                     // face.
                     if (getBlockAt(pos, side, world) == Constants.snowLayer) {
                        return altModel.getQuads(side);
                     }
                  } else if (getBlockAt(pos.down(), side, world) == Constants.mycelium) {
                     return baseModel.getQuads(side);
                  }
               }
            }

            // A FlatBlock that matches no case, and any other block type, keeps the given quads.
            return quads;
         }
      } else {
         return quads;
      }
   }

   private static Block getBlockAt(IntVec3 pos, EnumFacing side, WorldSource world) {
      // This is the neighbour in the face's direction, not the block itself.
      IntVec3 blockpos = pos.offset(side);
      Block block = world.getBlockState(blockpos).getBlock();
      return block;
   }

   // Shifts each char by the given amount minus the matching key char.
   private static String decode(char[] chars, String key, int shift) {
      int keyIndex = 0;

      for(int index = 0; index < chars.length; ++index) {
         // For example, with shift 3, char 'a' (97) and key char 'b' (98), the result is 97 + 3 -
         // 98 = 2.
         chars[index] = (char)(chars[index] + shift - key.charAt(keyIndex % key.length()));
         ++keyIndex;
      }

      return new String(chars);
   }
}

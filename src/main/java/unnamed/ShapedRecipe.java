/*
 * Represents a fixed-shape crafting recipe checked against a 3x3 grid. matches slides the
 * width-by-height pattern to every offset that fits and calls checkMatch, once mirrored
 * left-to-right and once as stored. getCraftingResult returns a copy of the output, and
 * getRemainingItems reports the container items left behind in the grid. inputs is read row-major,
 * so it must hold width*height entries. When copyNbt is true, the result also takes a copy of a
 * grid stack's tag.
 */
package unnamed;

public class ShapedRecipe implements CraftingRecipe {
   private final int width;
   private final int height;
   private final AdventureBlockData[] inputs;
   private final AdventureBlockData output;
   private boolean copyNbt;

   public ShapedRecipe(int width, int height, AdventureBlockData[] inputs, AdventureBlockData output) {
      this.width = width;
      this.height = height;
      this.inputs = inputs;
      this.output = output;
   }

   @Override
   public AdventureBlockData getResponse() {
      return this.output;
   }

   @Override
   public AdventureBlockData[] getRemainingItems(GridInventory inv) {
      // One entry per grid slot; a slot stays null unless its item has a container item.
      AdventureBlockData[] result = new AdventureBlockData[inv.getSizeInventory()];

      for(int i = 0; i < result.length; ++i) {
         AdventureBlockData stack = inv.getStackInSlot(i);
         if(stack != null && stack.getItem().hasContainerItem()) {
            result[i] = new AdventureBlockData(stack.getItem().getContainerItem());
         }
      }

      return result;
   }

   @Override
   public boolean matches(GridInventory inv, World worldIn) {
      // Offsets run so the pattern stays inside the grid. For a 2x1 recipe, i takes 0..1 and j
      // takes 0..2, giving six offsets. At each offset the mirrored form is tried first, and the
      // first success returns.
      for(int i = 0; i <= 3 - this.width; ++i) {
         for(int j = 0; j <= 3 - this.height; ++j) {
            if(this.checkMatch(inv, i, j, true)) {
               return true;
            }

            if(this.checkMatch(inv, i, j, false)) {
               return true;
            }
         }
      }

      return false;
   }

   private boolean checkMatch(GridInventory inv, int offsetX, int offsetY, boolean mirrored) {
      for(int i = 0; i < 3; ++i) {
         for(int j = 0; j < 3; ++j) {
            // k and l locate the grid cell relative to the pattern's top-left corner. Cells
            // outside the pattern expect an empty slot.
            int k = i - offsetX;
            int l = j - offsetY;
            AdventureBlockData expected = null;
            if(k >= 0 && l >= 0 && k < this.width && l < this.height) {
               if(mirrored) {
                  // Mirroring reverses the column. For width 3, k=0 reads column 2 of row l.
                  expected = this.inputs[this.width - k - 1 + l * this.width];
               } else {
                  expected = this.inputs[k + l * this.width];
               }
            }

            AdventureBlockData actual = inv.getStackAt(i, j);
            // Two empty slots pass. Exactly one empty slot fails. Past this check, both stacks are
            // non-null.
            if(actual != null || expected != null) {
               if(actual == null && expected != null || actual != null && expected == null) {
                  return false;
               }

               if(expected.getItem() != actual.getItem()) {
                  return false;
               }

               // 32767 acts as a wildcard damage value
               if(expected.getMetadata() != 32767 && expected.getMetadata() != actual.getMetadata()) {
                  return false;
               }
            }
         }
      }

      return true;
   }

   @Override
   public AdventureBlockData getCraftingResult(GridInventory inv) {
      AdventureBlockData stack = this.getResponse().copy();
      if(this.copyNbt) {
         for(int i = 0; i < inv.getSizeInventory(); ++i) {
            AdventureBlockData stack1 = inv.getStackInSlot(i);
            if(stack1 != null && stack1.hasTagCompound()) {
               // Each tagged stack overwrites the tag set before it, so the last tagged slot wins.
               stack.setTagCompound((CompoundTag)stack1.getTagCompound().copy());
            }
         }
      }

      return stack;
   }

   @Override
   public int getCount() {
      // Counts every pattern cell, empty ones included; for example, a 3x1 recipe gives 3.
      return this.width * this.height;
   }
}

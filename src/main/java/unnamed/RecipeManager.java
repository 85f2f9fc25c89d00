/*
 * Builds and holds one ordered list of crafting recipes that crafting code queries. The
 * constructor runs a chain of loader objects, which call back into this instance's add methods,
 * and then appends two special recipes. Shaped recipes come from a string pattern plus
 * character-to-ingredient pairs, shapeless ones from a flat ingredient list, and both land in the
 * same list as addRecipe. Both lookups walk that list in insertion order, so the first recipe
 * whose matches returns true supplies both the result and the leftover items.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import java.util.List;
import java.util.Map;

public class RecipeManager
{
    /**
     * Created eagerly when the class initializes, so every loader runs at that point; the public
     * constructor can still make separate, independent recipe sets.
     */
    private static final RecipeManager instance = new RecipeManager();
    private final List<CraftingRecipe> recipes = Lists.newArrayList();

    public static RecipeManager getInstance()
    {
        return instance;
    }

    /**
     * Makes the game's recipe set: each recipe loader adds its recipes, then the special recipes are added.
     */
    public RecipeManager()
    {
        // The order of these calls fixes the order of the list, and that order decides which
        // recipe wins when several match the same inventory.
        new RecipeRegistry().registerRecipes(this);
        new RecipeLoader2().registerRecipes(this);
        new RecipeInitializer().registerRecipes(this);
        new RecipeLoader().registerRecipes(this);
        new RecipeRegistrar().addRecipes(this);
        new RecipeRegistrar2().registerRecipes(this);
        new RecipeRegistrar3().registerRecipes(this);
        this.addRecipe(new ItemDuplicateRecipe());
        this.addRecipe(new ExtendMapRecipe());
    }

    /**
     * Adds a shaped recipe.
     */
    public ShapedRecipe addShapedRecipe(final AdventureBlockData stack, final Object... recipeComponents)
    {
        String s = "";
        int i = 0;
        int j = 0;
        int k = 0;

        // The pattern is either one String[] as the first component or a run of leading Strings;
        // afterwards i points at the first key character, k counts rows, j is the length of the
        // last row, and s is all rows joined, e.g. "##", "# " gives k=2, j=2, s="### ".
        if (recipeComponents[i] instanceof String[])
        {
            final String[] lines = (String[]) recipeComponents[i++];

            for (int l = 0; l < lines.length; ++l)
            {
                final String line = lines[l];
                ++k;
                j = line.length();
                s = new StringBuilder(String.valueOf(s)).append(line).toString();
            }
        }
        else
        {
            while (recipeComponents[i] instanceof String)
            {
                final String line = (String) recipeComponents[i++];
                ++k;
                j = line.length();
                s = new StringBuilder(String.valueOf(s)).append(line).toString();
            }
        }

        final Map<Character, AdventureBlockData> map = Maps.newHashMap();

        // The remaining components are read two at a time as a Character key followed by its
        // ingredient; an ingredient of any other type maps the key to null.
        while (i < recipeComponents.length)
        {
            final Character character = (Character) recipeComponents[i];
            AdventureBlockData itemstack = null;

            if (recipeComponents[i + 1] instanceof Item)
            {
                itemstack = new AdventureBlockData((Item) recipeComponents[i + 1]);
            }
            else if (recipeComponents[i + 1] instanceof Block)
            {
                itemstack = new AdventureBlockData((Block) recipeComponents[i + 1], 1, 32767);
            }
            else if (recipeComponents[i + 1] instanceof AdventureBlockData)
            {
                itemstack = (AdventureBlockData) recipeComponents[i + 1];
            }

            map.put(character, itemstack);
            i += 2;
        }

        final AdventureBlockData[] aitemstack = new AdventureBlockData[j * k];

        // Reads the first j*k characters of s, which matches the pattern when all rows share
        // length j; a character without a mapping, such as a space, leaves its slot null, and
        // mapped ingredients are copied so each slot has its own stack.
        for (int i1 = 0; i1 < j * k; ++i1)
        {
            final char c0 = s.charAt(i1);

            if (map.containsKey(c0))
            {
                aitemstack[i1] = map.get(c0).copy();
            }
            else
            {
                aitemstack[i1] = null;
            }
        }

        // Returned as well as stored so the caller can keep a reference to the new recipe.
        final ShapedRecipe shapedrecipes = new ShapedRecipe(j, k, aitemstack, stack);
        recipes.add(shapedrecipes);
        return shapedrecipes;
    }

    /**
     * Adds a shapeless crafting recipe.
     */
    public void addShapelessRecipe(final AdventureBlockData stack, final Object... recipeComponents)
    {
        final List<AdventureBlockData> list = Lists.newArrayList();
        final Object[] aobject = recipeComponents;
        final int i = aobject.length;

        // Each component becomes its own stack, copied or wrapped; any other type throws
        // IllegalArgumentException naming its class, so one bad component keeps the whole recipe
        // out of the list.
        for (int j = 0; j < i; ++j)
        {
            final Object object = aobject[j];

            if (object instanceof AdventureBlockData)
            {
                list.add(((AdventureBlockData) object).copy());
            }
            else if (object instanceof Item)
            {
                list.add(new AdventureBlockData((Item) object));
            }
            else
            {
                if (!(object instanceof Block))
                {
                    throw new IllegalArgumentException(new StringBuilder(decodeString(
                    		new char[] {}, "", 177)).append(object.getClass().getName())
                    		.append(decodeString(new char[] {}, "", 151)).toString());
                }

                list.add(new AdventureBlockData((Block) object));
            }
        }

        recipes.add(new ShapelessRecipe(stack, list));
    }

    public void addRecipe(final CraftingRecipe recipe)
    {
        recipes.add(recipe);
    }

    /**
     * Returns the crafting result of the first recipe that matches the inventory, or null if none matches.
     */
    public AdventureBlockData findMatchingRecipe(final GridInventory inventory, final World world)
    {
        for (final CraftingRecipe recipe : recipes)
        {
            if (recipe.matches(inventory, world))
            {
                return recipe.getCraftingResult(inventory);
            }
        }

        return null;
    }

    /**
     * Uses the same first-match rule as findMatchingRecipe, calling matches again, so both agree
     * on the recipe while the inventory is unchanged.
     */
    public AdventureBlockData[] getRemainingItems(final GridInventory inventory, final World world)
    {
        for (final CraftingRecipe recipe : recipes)
        {
            if (recipe.matches(inventory, world))
            {
                return recipe.getRemainingItems(inventory);
            }
        }

        // No recipe matches: the inventory's current stacks remain
        final AdventureBlockData[] remaining = new AdventureBlockData[inventory.getSizeInventory()];

        for (int i = 0; i < remaining.length; ++i)
        {
            remaining[i] = inventory.getStackInSlot(i);
        }

        return remaining;
    }

    public List<CraftingRecipe> getRecipeList()
    {
        // Hands out the live list, so changes a caller makes affect later lookups.
        return recipes;
    }

    // Shifts each char by the seed minus the matching key char
    private static String decodeString(final char[] chars, final String key, final int seed)
    {
        int ki = 0;

        // The array is changed in place; ki advances with i and wraps around the key through the
        // modulo.
        for (int i = 0; i < chars.length; ++i)
        {
            chars[i] = (char) (chars[i] + seed - key.charAt(ki % key.length()));
            ++ki;
        }

        return new String(chars);
    }
}

/*
 * Holds one timed, levelled effect whose id indexes Potion.potionTypes, which supplies its
 * behaviour, name and pending flag. A caller ticks it with update, which applies the effect when
 * the potion type allows and counts duration down until it reports inactive. merge combines a
 * second effect of the same kind into this one, and write and read move the effect to and from a
 * CompoundTag. Text keys and messages are built at run time by decodeString.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PotionEffect
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Index into Potion.potionTypes; update, performEffect and getEffectName index it with no
     * bounds check, so it must name a present entry.
     */
    private int potionId;
    private int duration;
    /**
     * Zero-based level: toString shows amplifier 2 as 3, and shows nothing for 0.
     */
    private int amplifier;
    /**
     * Whether it came from a splash potion.
     */
    private boolean splash;
    /** Whether the effect is ambient */
    private boolean ambient;
    /** Max duration flag, set through setMaxDuration */
    private boolean maxDuration;
    /**
     * Determines if the potion has particles or not.
     */
    private boolean showParticles;

    /**
     * Delegates with amplifier 0, not ambient, particles shown.
     */
    public PotionEffect(int potionId, int durationIn)
    {
        this(potionId, durationIn, 0);
    }

    public PotionEffect(int potionId, int durationIn, int amplifierIn)
    {
        this(potionId, durationIn, amplifierIn, false, true);
    }

    public PotionEffect(int potionId, int durationIn, int amplifierIn, boolean ambientIn, boolean showParticlesIn)
    {
        this.potionId = potionId;
        this.duration = durationIn;
        this.amplifier = amplifierIn;
        this.ambient = ambientIn;
        this.showParticles = showParticlesIn;
    }

    /**
     * Copies id, duration, amplifier, ambient and particles; splash and maxDuration keep their
     * default false.
     */
    public PotionEffect(PotionEffect other)
    {
        this.potionId = other.potionId;
        this.duration = other.duration;
        this.amplifier = other.amplifier;
        this.ambient = other.ambient;
        this.showParticles = other.showParticles;
    }

    /**
     * Merges the given PotionEffect into this PotionEffect by overwriting potency and duration.
     */
    public void merge(PotionEffect other)
    {
        if (this.potionId != other.potionId)
        {
            LOGGER.warn(decodeString(new char[] {  },
					"", 176));
        }

        // A stronger effect replaces both level and duration; for example, this at level 0 for 600
        // ticks merged with level 1 for 100 ticks becomes level 1 for 100 ticks.
        if (other.amplifier > this.amplifier)
        {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
        }
        else if (other.amplifier == this.amplifier && this.duration < other.duration)
        {
            this.duration = other.duration;
        }
        else if (!other.ambient && this.ambient)
        {
            this.ambient = other.ambient;
        }

        // The particle flag is taken from the other effect in every case.
        this.showParticles = other.showParticles;
    }

    public int getPotionId()
    {
        return this.potionId;
    }

    /**
     * Get the duration in ticks of the current potion effect
     */
    public int getDuration()
    {
        return this.duration;
    }

    public int getAmplifier()
    {
        return this.amplifier;
    }

    public void setSplash(boolean splashPotion)
    {
        this.splash = splashPotion;
    }

    public boolean isAmbient()
    {
        return this.ambient;
    }

    /**
     * Returns whether the potion has particles.
     */
    public boolean isShowParticles()
    {
        return this.showParticles;
    }

    /**
     * Ticks the effect, applying it to the given entity when the potion allows, and returns whether it is still active.
     */
    public boolean update(LivingEntity entityIn)
    {
        // Nothing runs once duration reaches 0; with duration 1 the effect may fire, duration
        // drops to 0 and false is returned.
        if (this.duration > 0)
        {
            // The potion type decides from remaining duration and level whether this tick applies
            // the effect.
            if (Potion.potionTypes[this.potionId].canUpdate(this.duration, this.amplifier))
            {
                this.performEffect(entityIn);
            }

            this.decrementDuration();
        }

        return this.duration > 0;
    }

    /**
     * reduces the duration of the effect
     */
    private int decrementDuration()
    {
        return --this.duration;
    }

    public void performEffect(LivingEntity entityIn)
    {
        // Guards direct callers too, so an expired effect is never applied.
        if (this.duration > 0)
        {
        	Potion.potionTypes[this.potionId].performEffect(entityIn, this.amplifier);
        }
    }

    /**
     * Returns the name of the potion type of this effect.
     */
    public String getEffectName()
    {
        return Potion.potionTypes[this.potionId].getName();
    }

    @Override
    public int hashCode()
    {
        // Only the id is hashed; equal effects always share an id, so this agrees with equals.
        return this.potionId;
    }

    @Override
    public String toString()
    {
        String s = "";

        if (this.getAmplifier() > 0)
        {
            s = this.getEffectName() + decodeString(new char[] {  },
					"", 142) + (this.getAmplifier() + 1) + decodeString(new char[] {  },
					"", 201) + this.getDuration();
        }
        else
        {
            s = this.getEffectName() + decodeString(new char[] {  },
					"", 201) + this.getDuration();
        }

        if (this.splash)
        {
            s = s + decodeString(new char[] {  },
					"", 238);
        }

        // A marker is appended only when particles are hidden.
        if (!this.showParticles)
        {
            s = s + decodeString(new char[] {  },
					"", 178);
        }

        // Effects whose potion type reports pending are wrapped in extra text on both sides.
        return Potion.potionTypes[this.potionId].isPending() ? decodeString(new char[] {  },
					"", 121) + s + decodeString(new char[] {  },
					"", 219) : s;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof PotionEffect))
        {
            return false;
        }
        else
        {
            PotionEffect potioneffect = (PotionEffect)other;
            // showParticles and maxDuration take no part in equality.
            return this.potionId == potioneffect.potionId && this.amplifier == potioneffect.amplifier && this.duration == potioneffect.duration && this.splash == potioneffect.splash && this.ambient == potioneffect.ambient;
        }
    }

    public CompoundTag write(CompoundTag nbt)
    {
        // Id and amplifier are narrowed to bytes, so values outside -128 to 127 do not survive a
        // write and read.
        nbt.setByte(decodeString(new char[] {  },
				"", 218), (byte)this.getPotionId());
        nbt.setByte(decodeString(new char[] {  },
				"", 233), (byte)this.getAmplifier());
        nbt.setInt(decodeString(new char[] {  },
				"", 208), this.getDuration());
        nbt.setBoolean(decodeString(new char[] {  },
				"", 210), this.isAmbient());
        nbt.setBoolean(decodeString(new char[] {  },
				"", 179), this.isShowParticles());
        return nbt;
    }

    public static PotionEffect read(CompoundTag nbt)
    {
        int i = nbt.getByte(decodeString(new char[] {  },
				"", 218));

        // Unknown or out-of-range ids yield null instead of an effect, so callers must check the
        // result.
        if (i >= 0 && i < Potion.potionTypes.length && Potion.potionTypes[i] != null)
        {
            int j = nbt.getByte(decodeString(new char[] {  },
					"", 233));
            int k = nbt.getInt(decodeString(new char[] {  },
    				"", 208));
            boolean flag = nbt.getBoolean(decodeString(new char[] {  },
    				"", 210));
            // Particles default to shown unless the tag holds that key with type id 1.
            boolean flag1 = true;

            if (nbt.hasTagOfType(decodeString(new char[] {  },
    				"", 179), 1))
            {
                flag1 = nbt.getBoolean(decodeString(new char[] {  },
        				"", 179));
            }

            return new PotionEffect(i, k, j, flag, flag1);
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the max duration flag of this potion effect
     */
    public void setMaxDuration(boolean maxDurationIn)
    {
        // Only stored and returned here; nothing else in this class reads it.
        this.maxDuration = maxDurationIn;
    }

    /**
     * Gets the max duration flag of this potion effect
     */
    public boolean isMaxDuration()
    {
		return this.maxDuration;
    }
    
    /**
     * Shifts each char by offset minus a key char taken cyclically from text, overwriting the
     * given array and returning it as a String.
     */
    private static String decodeString(char[] chars, String text, int offset) {
		for(int index = 0, keyIndex = 0;index < chars.length;index++) {
			chars[index] = (char)(chars[index] + offset - text.charAt(keyIndex++ % text.length()));
		}   
		return new String(chars);
		}
}

/*
 * Keeps a server-side attribute map that creates modifiable instances and indexes ranged
 * attributes by their description as a fallback name. When an instance changes, it is added to a
 * dirty set if its attribute is watched, and markDirty is called on every descendant that has an
 * instance here. Callers read the dirty set to find what changed.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ServerAttributeMap extends AttributeMap {
    /**
     * Grows as watched attributes change; nothing in this class clears it.
     */
    private final Set<AttributeInstance> dirtyAttributes = Sets.newHashSet();
    /**
     * Second name index, filled only from RangedAttribute descriptions.
     */
    protected final Map<String, AttributeInstance> attributesByName = new CaseInsensitiveMap<>();

    @Override
    public ModifiableAttributeInstance getAttributeInstance(Attribute attribute) {
        return (ModifiableAttributeInstance) super.getAttributeInstance(attribute);
    }
    @Override
     public ModifiableAttributeInstance getAttributeInstanceByName(String attributeName)
    {
        // The base map's lookup wins; the description index is consulted only when that finds
        // nothing.
        AttributeInstance instance = super.getAttributeInstanceByName(attributeName);

        if (instance == null) {
            instance = this.attributesByName.get(attributeName);
        }

        return (ModifiableAttributeInstance)instance;
    }


    @Override
    public AttributeInstance registerAttribute(Attribute attribute)
    {
        AttributeInstance instance = super.registerAttribute(attribute);

        if (attribute instanceof RangedAttribute)
        {
            // Attributes without a description get no second name; a repeated description replaces
            // the earlier instance.
            if (((RangedAttribute)attribute).getDescription() != null)
            {
                attributesByName.put(((RangedAttribute)attribute).getDescription(), instance);
            }
        }

        return instance;
    }

    @Override
    protected AttributeInstance createInstance(Attribute attribute)
    {
        return new ModifiableAttributeInstance(this, attribute);
    }

    @Override
    public void attributeValueChanged(AttributeInstance instance)
    {
        if (instance.getAttribute().shouldWatch())
        {
            this.dirtyAttributes.add(instance);
        }

        // Propagates the change to descendants registered here; descendants with no instance are
        // skipped.
        for (Attribute attribute : this.descendantsByAttribute.get(instance.getAttribute())) {
            ModifiableAttributeInstance attributeinstance = this.getAttributeInstance(attribute);

            if (attributeinstance != null) {
                attributeinstance.markDirty();
            }
        }
    }

    public Set<AttributeInstance> getDirtyAttributes() {
        // Returns the live set itself, so callers see later additions and may remove entries they
        // have handled.
        return this.dirtyAttributes;
    }

    public Collection<AttributeInstance> getWatchedAttributes()
    {
        // Built fresh on each call from all attributes, unlike the accumulated dirty set.
        Set<AttributeInstance> set = Sets.newHashSet();

        for (AttributeInstance iattributeinstance : this.getAllAttributes()) {
            if (iattributeinstance.getAttribute().shouldWatch()) {
                set.add(iattributeinstance);
            }
        }

        return set;
    }
}

// Stand-in for the game's attribute map (engine class not in this program): an entity's attribute instances by attribute and by name.
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Map;

public abstract class AttributeMap {
    protected final Map<Attribute, AttributeInstance> attributes = Maps.newHashMap();
    protected final Map<String, AttributeInstance> attributesByName = Maps.newHashMap();
    protected final Multimap<Attribute, Attribute> descendantsByAttribute = HashMultimap.create();

    public AttributeInstance getAttributeInstance(Attribute attribute) {
        return this.attributes.get(attribute);
    }

    public AttributeInstance getAttributeInstanceByName(String attributeName) {
        return this.attributesByName.get(attributeName);
    }

    public AttributeInstance registerAttribute(Attribute attribute) {
        // A name registered twice replaces the earlier instance in this stub, unlike the game's
        // map, which throws an IllegalArgumentException.
        AttributeInstance instance = this.createInstance(attribute);
        this.attributes.put(attribute, instance);
        this.attributesByName.put(attribute.getName(), instance);

        for (Attribute parent = attribute.getParent(); parent != null; parent = parent.getParent()) {
            this.descendantsByAttribute.put(parent, attribute);
        }

        return instance;
    }

    protected abstract AttributeInstance createInstance(Attribute attribute);

    public Collection<AttributeInstance> getAllAttributes() {
        return this.attributesByName.values();
    }

    public void attributeValueChanged(AttributeInstance instance) {
    }
}

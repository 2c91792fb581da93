// Stand-in for Spell Engine's container assignments by item id.
package net.spell_engine.internals.container;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.spell_engine.api.spell.container.SpellContainer;

public class SpellAssignments {
    public static Map<Identifier, SpellContainer> containers = new HashMap<>();
}

// Stand-in for Spell Engine's spell container.
package net.spell_engine.api.spell.container;

public class SpellContainer {
}

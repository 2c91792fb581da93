/*
 * Drives the mod through KnotClient and checks three results: the payloads sent on join, which
 * assignment ids survive one client tick, and which stacks get no container. start reads the mod's
 * configs and runs its entrypoints once for the class. assign refills the static assignments
 * before each test.
 */
package com.fenberen.client;

import static org.junit.Assert.*;

import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.spell_engine.api.spell.container.*;
import net.spell_engine.internals.container.SpellAssignments;
import org.junit.*;

public class FenbeRenPackModTest {
    private static final String[] IDS = {"solomining:drill", "moretools:ruby_sword", "a:stone_hammer", "a:iron_pickaxe", "arsenal:ruby_saw", "a:sword"};

    @BeforeClass
    public static void start() throws Exception {
        KnotClient.launch();
    }

    @Before
    public void assign() {
        for (String id : IDS) SpellAssignments.containers.put(Identifier.parse(id), new SpellContainer());
        // The expected key set in tickPurgesTools keeps this null key, so the tick purge must
        // leave it in place without failing on it.
        SpellAssignments.containers.put(null, new SpellContainer());
    }

    private static SpellContainer lookUp(String id, int count) {
        return SpellContainerHelper.containerFromItemStack(new ItemStack(new Item(Identifier.parse(id)), count));
    }

    @Test
    public void joinSendsVersion() {
        KnotClient.join();
        // TO_SERVER is static and never cleared, so this passes only if nothing else in the same
        // JVM sent a payload before this test.
        assertEquals(List.of(new FenbeRenPackMod.VersionPayload()), ClientPlayNetworking.TO_SERVER);
    }

    @Test
    public void tickPurgesTools() {
        KnotClient.tick();
        assertEquals(new HashSet<>(Arrays.asList(null, Identifier.parse("a:sword"), Identifier.parse("arsenal:ruby_saw"))), SpellAssignments.containers.keySet());
    }

    @Test
    public void toolStacksGetNoContainer() {
        assertNull(lookUp("solomining:drill", 1));
        assertNull(lookUp("a:iron_pickaxe", 1));
        assertNotNull(lookUp("arsenal:ruby_saw", 1));
        assertNotNull(lookUp("a:sword", 1));
        // A count of zero makes the stack empty, and an empty pickaxe stack is still expected to
        // get its container.
        assertNotNull(lookUp("a:iron_pickaxe", 0));
    }
}

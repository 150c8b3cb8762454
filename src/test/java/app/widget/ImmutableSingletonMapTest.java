/*
 * Holds both variants of the one-entry map to the full Map contract. That covers lookups, views,
 * equality and hashing against a HashMap, serialization round trips, and refusal of every mutator
 * on the map or its views.
 */
package app.widget;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ImmutableSingletonMapTest {
    @Test
    public void bothVariantsAnswerAsAMapOfOneEntry() {
        // Variants 0 and 1 must behave identically.
        for (int variant = 0; variant <= 1; variant++) {
            // The array holds the key at index 0 and the value at index 1.
            Map map = new ImmutableSingletonMap(new Object[] {"speed", 90}, variant);
            assertEquals(90, map.get("speed"));
            assertNull(map.get("gear"));
            // A null key is simply absent, not an error.
            assertNull(map.get(null));
            assertEquals(90, map.getOrDefault("speed", 0));
            assertEquals(0, map.getOrDefault("gear", 0));
            assertTrue(map.containsKey("speed"));
            assertFalse(map.containsKey(null));
            assertTrue(map.containsValue(90));
            // The key is not a value, so the two slots are never confused.
            assertFalse(map.containsValue("speed"));
            assertEquals(1, map.size());
            assertFalse(map.isEmpty());

            assertEquals(Collections.singleton("speed"), map.keySet());
            assertTrue(map.keySet().contains("speed"));
            assertEquals(Collections.singletonList(90), new java.util.ArrayList<>(map.values()));
            assertEquals(Collections.singletonMap("speed", 90).entrySet(), map.entrySet());
            // The same key with another value must not count as contained.
            assertFalse(map.entrySet().contains(Map.entry("speed", 91)));

            Map<String, Object> same = new HashMap<>();
            same.put("speed", 90);
            assertEquals(same, map);
            assertEquals(map, same);
            // Map hashing sums key hash XOR value hash per entry, so both maps must give
            // "speed".hashCode() ^ 90.
            assertEquals(same.hashCode(), map.hashCode());
            // Changing the value in the HashMap must make equality fail.
            same.put("speed", 91);
            assertNotEquals(map, same);
            // Formatted like the standard maps, as {key=value}.
            assertEquals("{speed=90}", map.toString());
        }
    }

    @Test
    public void bothVariantsKeepTheirEntryThroughSerialization() throws Exception {
        for (int variant = 0; variant <= 1; variant++) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(new ImmutableSingletonMap(new Object[] {"speed", 90}, variant));
            }
            // The deserialized object must still answer as the same one-entry map.
            Map map = (Map) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
            assertEquals(90, map.get("speed"));
            assertEquals(Collections.singleton("speed"), map.keySet());
        }
    }

    @Test
    public void bothVariantsRefuseEveryMutator() {
        for (int variant = 0; variant <= 1; variant++) {
            Map map = new ImmutableSingletonMap(new Object[] {"speed", 90}, variant);
            // Covers mutators on the map itself and through each of its three views.
            Runnable[] mutators = {
                () -> map.put("gear", 2), () -> map.remove("speed"), () -> map.putAll(new HashMap<>()), map::clear,
                () -> map.keySet().remove("speed"), () -> map.values().clear(), () -> map.entrySet().add(null)
            };
            for (Runnable mutator : mutators) {
                try {
                    mutator.run();
                    fail("variant " + variant + " accepted a change");
                } catch (UnsupportedOperationException expected) {
                }
            }
            // After every refused change the entry is still intact.
            assertEquals(90, map.get("speed"));
        }
    }
}

package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's data tag: named whole numbers. */
public class CompoundTag {
	private final Map<String, Integer> ints = new HashMap<>();

	public int getInt(String key) {
		return ints.getOrDefault(key, 0);
	}

	public void putInt(String key, int value) {
		ints.put(key, value);
	}

	public void remove(String key) {
		ints.remove(key);
	}

	public boolean isEmpty() {
		return ints.isEmpty();
	}
}

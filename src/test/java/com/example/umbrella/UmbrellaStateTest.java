/*
 * Checks UmbrellaState on UMBRELLA_ID stacks, where CustomModelData 1 is expected to read as
 * closed and no tag or any other value as open. toggleHeld is expected to flip the main-hand
 * umbrella before the off-hand one and to return false when neither hand holds one. Reopening is
 * expected to drop a tag that held only the model data, while other keys such as Damage are kept.
 */
package com.example.umbrella;

import static com.example.umbrella.UmbrellaState.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class UmbrellaStateTest {
	static final ItemStack STICK = new ItemStack(new Item("item.minecraft.stick"));

	/** An umbrella; model data 0 leaves it with no tag. */
	static ItemStack umbrella(int modelData) {
		ItemStack stack = new ItemStack(new Item(UMBRELLA_ID));
		if (modelData != 0) stack.getOrCreateTag().putInt("CustomModelData", modelData);
		return stack;
	}

	static LivingEntity holding(ItemStack main, ItemStack off) {
		return new LivingEntity(main, off, false);
	}

	@Test
	void modelDataOneMeansClosed() throws Exception {
		assertTrue(isOpenUmbrella(umbrella(0)));
		assertFalse(isOpenUmbrella(umbrella(1)));
	}

	@Test
	void toggleClosesThenOpensToANullTag() throws Exception {
		ItemStack stack = umbrella(0);
		assertTrue(toggleHeld(holding(stack, ItemStack.EMPTY)));
		assertEquals(1, stack.getTag().getInt("CustomModelData"));
		// The second toggle reopens; with CustomModelData as the only key, the whole tag is
		// expected to become null, not an empty tag.
		assertTrue(toggleHeld(holding(stack, ItemStack.EMPTY)));
		assertNull(stack.getTag());
	}

	@Test
	void onlyTheUmbrellaCountsAndAnyOtherModelDataIsOpen() throws Exception {
		assertTrue(isOpenUmbrella(umbrella(2)));
		assertFalse(isUmbrella(STICK));
		assertFalse(isUmbrella(ItemStack.EMPTY));
		assertFalse(isUmbrella(null));
	}

	@Test
	void toggleTakesTheMainHandFirstAndKeepsOtherData() throws Exception {
		ItemStack main = umbrella(0), off = umbrella(1);
		off.getTag().putInt("Damage", 3);
		// Both hands hold umbrellas, so only the main one flips to closed; the off hand was
		// already closed and stays so.
		assertTrue(toggleHeld(holding(main, off)));
		assertFalse(isOpenUmbrella(main));
		assertFalse(isOpenUmbrella(off));
		// With a stick in the main hand the off hand is toggled instead, and its Damage 3 must
		// survive the model data being cleared.
		assertTrue(toggleHeld(holding(STICK, off)));
		assertTrue(isOpenUmbrella(off));
		assertEquals(3, off.getTag().getInt("Damage"));
		assertFalse(toggleHeld(holding(STICK, ItemStack.EMPTY)));
	}
}

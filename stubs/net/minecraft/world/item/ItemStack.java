package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for the game's item stack: an item and its tag, or nothing for an empty hand. */
public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private final Item item;
	private CompoundTag tag;

	public ItemStack(Item item) {
		this.item = item;
	}

	public boolean isEmpty() {
		return item == null;
	}

	public Item getItem() {
		return item;
	}

	public CompoundTag getTag() {
		return tag;
	}

	public CompoundTag getOrCreateTag() {
		if (tag == null) tag = new CompoundTag();
		return tag;
	}

	public void setTag(CompoundTag tag) {
		this.tag = tag;
	}
}

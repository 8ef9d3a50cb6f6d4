package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

/** Stand-in for the game's living entity: what it holds in each hand. */
public class LivingEntity extends Entity {
	private final ItemStack mainHand, offHand;

	public LivingEntity(ItemStack mainHand, ItemStack offHand, boolean inWater) {
		super(inWater);
		this.mainHand = mainHand;
		this.offHand = offHand;
	}

	public ItemStack getMainHandItem() {
		return mainHand;
	}

	public ItemStack getOffhandItem() {
		return offHand;
	}
}

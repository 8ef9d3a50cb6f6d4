package net.minecraft.world.entity;

/** Stand-in for the game's entity: only whether it is in water. */
public class Entity {
	private final boolean inWater;

	public Entity(boolean inWater) {
		this.inWater = inWater;
	}

	public boolean isInWater() {
		return inWater;
	}
}

package net.minecraft.world.item;

/** Stand-in for the game's item, known by its description id. */
public class Item {
	private final String descriptionId;

	public Item(String descriptionId) {
		this.descriptionId = descriptionId;
	}

	public String getDescriptionId() {
		return descriptionId;
	}
}

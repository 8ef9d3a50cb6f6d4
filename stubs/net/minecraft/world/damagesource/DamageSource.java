package net.minecraft.world.damagesource;

/** Stand-in for the game's damage source, known by its message id. */
public class DamageSource {
	private final String msgId;

	public DamageSource(String msgId) {
		this.msgId = msgId;
	}

	@Override
	public String toString() {
		return "DamageSource (" + msgId + ")";
	}
}

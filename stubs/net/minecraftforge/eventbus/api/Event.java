package net.minecraftforge.eventbus.api;

/** Stand-in for the host's event base: an event a handler may cancel. */
public class Event {
	private boolean canceled;

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	public boolean isCanceled() {
		return canceled;
	}
}

/*
 * Cancels water-type damage on a living entity that holds an open umbrella while not in water.
 * Method handles are resolved reflectively on the first event, and UmbrellaState decides whether
 * each hand holds an open umbrella. Any throwable during handling sets a flag that turns the
 * handler off for good.
 */
package com.example.umbrella;

import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Cancels water damage ("no_water_for_gills" / "hurt_by_water") on a living
 * entity holding an open umbrella, unless the entity is in water. Disables
 * itself after the first error.
 */
@Mod.EventBusSubscriber(modid = "umbrella", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class UmbrellaWaterGuard {
	/**
	 * Once true, every later event returns at once, so one failure disables the guard until
	 * restart.
	 */
	private static boolean failed;
	private static boolean ready;
	private static Method getSource, getEntity;
	private static Method mMain, mOff, mInWater;
	/**
	 * Caps the diagnostic print to the first six water-damage events.
	 */
	private static int logged;

	private UmbrellaWaterGuard() {}

	private static Method named(Class<?> klass, int params, String... names) throws NoSuchMethodException {
		for (String name : names)
			for (Method method : klass.getMethods())
				if (method.getName().equals(name) && method.getParameterCount() == params)
					return method;
		throw new NoSuchMethodException(Arrays.toString(names) + " in " + klass.getName());
	}

	private static void init(Object event) throws Exception {
		getSource = event.getClass().getMethod("getSource");
		getEntity = event.getClass().getMethod("getEntity");
		Class<?> living = Class.forName("net.minecraft.world.entity.LivingEntity");
		mMain = named(living, 0, "m_21205_", "getMainHandItem");
		mOff = named(living, 0, "m_21206_", "getOffhandItem");
		mInWater = named(Class.forName("net.minecraft.world.entity.Entity"), 0, "m_20069_", "isInWater");
		// Set only after every lookup succeeds; a failed lookup throws first and trips the failure
		// flag instead.
		ready = true;
		System.out.println("[umbrella] rain-damage guard active");
	}

	@SubscribeEvent
	public static void onAttack(LivingAttackEvent event) {
		if (failed) return;
		try {
			if (!ready) init(event);

			// Matches on the source's string form, so any source whose text contains either id
			// counts.
			String source = String.valueOf(getSource.invoke(event));
			if (!source.contains("no_water_for_gills") && !source.contains("hurt_by_water"))
				return;

			Object entity = getEntity.invoke(event);
			if (entity == null) return;

			// Umbrella counts if held AND open.
			boolean umbrella = UmbrellaState.isOpenUmbrella(mMain.invoke(entity))
					|| UmbrellaState.isOpenUmbrella(mOff.invoke(entity));
			// Read before the umbrella check so the log line can report it.
			boolean inWater = (boolean) mInWater.invoke(entity);
			if (logged < 6) {
				logged++;
				System.out.println("[umbrella] water damage seen: " + source
						+ " umbrella=" + umbrella + " inWater=" + inWater);
			}
			if (!umbrella) return;

			// No protection while in water.
			if (inWater) return;

			event.setCanceled(true);
		} catch (Throwable e) {
			// Catches Throwable, so errors from UmbrellaState also disable the guard.
			failed = true;
			System.err.println("[umbrella] rain-damage guard disabled: " + e);
		}
	}
}

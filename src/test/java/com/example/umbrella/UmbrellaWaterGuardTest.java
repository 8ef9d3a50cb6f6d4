/*
 * Expects UmbrellaWaterGuard.onAttack to cancel hurt_by_water or no_water_for_gills damage when
 * the entity is out of water and either hand holds an open umbrella. It expects closed, wet,
 * empty-handed and other-source cases to be left alone. Each case gets a fresh entity and event,
 * with one onAttack call.
 */
package com.example.umbrella;

import static com.example.umbrella.UmbrellaStateTest.umbrella;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

class UmbrellaWaterGuardTest {
	/** Hands an attack to the guard and tells whether it was canceled. */
	static boolean canceled(String source, ItemStack main, ItemStack off, boolean inWater) {
		LivingAttackEvent event = new LivingAttackEvent(new LivingEntity(main, off, inWater), new DamageSource(source));
		UmbrellaWaterGuard.onAttack(event);
		return event.isCanceled();
	}

	@Test
	void cancelsWaterDamageUnderAnOpenUmbrella() {
		assertTrue(canceled("hurt_by_water", umbrella(0), ItemStack.EMPTY, false));
	}

	@Test
	void coversGillsAndTheOffHandButNotClosedWetOrOtherDamage() {
		assertTrue(canceled("no_water_for_gills", ItemStack.EMPTY, umbrella(0), false));
		assertFalse(canceled("hurt_by_water", umbrella(1), ItemStack.EMPTY, false));
		// This differs from the canceled case only by inWater=true, so being in water alone keeps
		// the damage.
		assertFalse(canceled("hurt_by_water", umbrella(0), ItemStack.EMPTY, true));
		assertFalse(canceled("fall", umbrella(0), ItemStack.EMPTY, false));
		// Both hands are ItemStack.EMPTY, which holds no item, so there is no umbrella and the
		// attack stays uncanceled.
		assertFalse(canceled("hurt_by_water", ItemStack.EMPTY, ItemStack.EMPTY, false));
	}
}

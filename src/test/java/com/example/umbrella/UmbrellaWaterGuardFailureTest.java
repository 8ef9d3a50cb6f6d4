/*
 * Expects UmbrellaWaterGuard to stop canceling after a handler call fails once. An entity whose
 * getMainHandItem throws is sent first; then a plain water attack under an open main-hand
 * umbrella, which UmbrellaWaterGuardTest expects canceled, must stay uncanceled.
 */
package com.example.umbrella;

import static com.example.umbrella.UmbrellaStateTest.umbrella;
import static com.example.umbrella.UmbrellaWaterGuardTest.canceled;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

/** Its own class, so its own JVM (no fork reuse): the guard stays off after this. */
class UmbrellaWaterGuardFailureTest {
	@Test
	void staysOffAfterItsFirstError() {
		LivingEntity broken = new LivingEntity(ItemStack.EMPTY, ItemStack.EMPTY, false) {
			@Override
			public ItemStack getMainHandItem() {
				throw new IllegalStateException();
			}
		};
		// No assertThrows wraps this call, so the test relies on onAttack returning normally after
		// the error.
		UmbrellaWaterGuard.onAttack(new LivingAttackEvent(broken, new DamageSource("hurt_by_water")));
		assertFalse(canceled("hurt_by_water", umbrella(0), ItemStack.EMPTY, false));
	}
}

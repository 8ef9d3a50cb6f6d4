package com.example.umbrella;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod itself. {@link UmbrellaWaterGuard} joins the game bus through its
 * own annotation.
 */
@Mod("umbrella")
public final class UmbrellaMod {
}

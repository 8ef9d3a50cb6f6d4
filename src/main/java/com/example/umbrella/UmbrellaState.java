package com.example.umbrella;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Reflective "is this an open umbrella" helper. Methods are looked up at
 * runtime by SRG name first, then by the readable name.
 */
public final class UmbrellaState {
	public static final String UMBRELLA_ID = "item.umbrella.umbrella";
	private static final String TAG_KEY = "CustomModelData";

	private static Method mEmpty, mGetItem, mDescId;
	private static Method mGetTag, mGetOrCreate, mSetTag;
	private static Method mGetInt, mPutInt, mRemove, mTagEmpty;

	private UmbrellaState() {}

	/** Returns the first public method matching one of the names, in order,
	 *  with the given parameter count. */
	private static Method named(Class<?> klass, int params, String... names) throws NoSuchMethodException {
		// Names are tried in the order given, so the SRG name wins over the readable one; only the
		// parameter count is matched, not the parameter types.
		for (String name : names)
			for (Method method : klass.getMethods())
				if (method.getName().equals(name) && method.getParameterCount() == params)
					return method;
		throw new NoSuchMethodException(Arrays.toString(names) + " in " + klass.getName());
	}

	private static synchronized void init() throws Exception {
		if (mEmpty != null) return;
		Class<?> itemStack = Class.forName("net.minecraft.world.item.ItemStack");
		Class<?> item = Class.forName("net.minecraft.world.item.Item");
		mGetItem = named(itemStack, 0, "m_41720_", "getItem");
		mGetTag = named(itemStack, 0, "m_41783_", "getTag");
		mGetOrCreate = named(itemStack, 0, "m_41784_", "getOrCreateTag");
		mSetTag = named(itemStack, 1, "m_41751_", "setTag");
		mDescId = named(item, 0, "m_5524_", "getDescriptionId");
		// mEmpty is assigned last because it is the "already done" flag checked above; if any lookup
		// throws, it stays null and the next call retries every lookup.
		mEmpty = named(itemStack, 0, "m_41619_", "isEmpty");
	}

	private static void initTag() throws Exception {
		if (mGetInt != null) return;
		Class<?> compound = Class.forName("net.minecraft.nbt.CompoundTag");
		mGetInt = named(compound, 1, "m_128451_", "getInt");
		mPutInt = named(compound, 2, "m_128405_", "putInt");
		mRemove = named(compound, 1, "m_128473_", "remove");
		mTagEmpty = named(compound, 0, "m_128456_", "isEmpty");
	}

	public static boolean isUmbrella(Object stack) throws Exception {
		if (stack == null) return false;
		init();
		if ((boolean) mEmpty.invoke(stack)) return false;
		return UMBRELLA_ID.equals(mDescId.invoke(mGetItem.invoke(stack)));
	}

	/** True when the stack is an umbrella whose model data is not 1 (closed). */
	public static boolean isOpenUmbrella(Object stack) throws Exception {
		if (!isUmbrella(stack)) return false;
		Object tag = mGetTag.invoke(stack);
		// A stack with no tag has no model data and counts as open.
		if (tag == null) return true;
		initTag();
		// Only the value 1 means closed; any other value counts as open.
		return (int) mGetInt.invoke(tag, TAG_KEY) != 1;
	}

	/** Flips open/closed on the held umbrella, main hand first.
	 *  Returns true if something was toggled. */
	public static boolean toggleHeld(Object entity) throws Exception {
		Class<?> living = Class.forName("net.minecraft.world.entity.LivingEntity");
		Object mainHand = named(living, 0, "m_21205_", "getMainHandItem").invoke(entity);
		Object offHand = named(living, 0, "m_21206_", "getOffhandItem").invoke(entity);
		// The main hand wins when both hands hold an umbrella.
		Object stack = isUmbrella(mainHand) ? mainHand : (isUmbrella(offHand) ? offHand : null);
		if (stack == null) return false;

		boolean open = isOpenUmbrella(stack);
		Object tag = mGetOrCreate.invoke(stack);
		initTag();
		// Closing writes 1. Opening removes the key and drops the tag once it is empty, so an open
		// umbrella with no other data has a null tag again.
		if (open) {
			mPutInt.invoke(tag, TAG_KEY, 1);
		} else {
			mRemove.invoke(tag, TAG_KEY);
			if ((boolean) mTagEmpty.invoke(tag))
				mSetTag.invoke(stack, (Object) null);
		}
		return true;
	}
}

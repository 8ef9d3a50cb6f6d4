/*
 * Drives the umbrella guard from standard input. It reads the mod id from UmbrellaMod's
 * annotation, builds UmbrellaMod once, and collects UmbrellaWaterGuard's static @SubscribeEvent
 * methods only if its subscriber annotation names that id on the FORGE bus. Each later input line
 * becomes an entity holding two stacks, which can be toggled through UmbrellaState, and a
 * LivingAttackEvent is handed to the collected handlers. It then prints whether each hand holds an
 * open umbrella and whether the event was canceled.
 */
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import com.example.umbrella.UmbrellaMod;
import com.example.umbrella.UmbrellaState;
import com.example.umbrella.UmbrellaWaterGuard;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Does the host's part: loads the mod, registers its subscriber, posts an attack a line of input. */
public class UmbrellaExample {
	public static void main(String[] args) throws Exception {
		String modId = UmbrellaMod.class.getAnnotation(Mod.class).value();
		UmbrellaMod.class.getDeclaredConstructor().newInstance();

		List<Method> handlers = new ArrayList<>();
		Mod.EventBusSubscriber subscriber = UmbrellaWaterGuard.class.getAnnotation(Mod.EventBusSubscriber.class);
		// getMethods lists only public methods, so a non-public handler is never collected; with
		// another mod id or the MOD bus the list stays empty and every line prints canceled=false.
		if (subscriber.modid().equals(modId) && subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE)
			for (Method method : UmbrellaWaterGuard.class.getMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
					handlers.add(method);

		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			// A blank line splits to a single empty word, so it gets the usage message rather than
			// an index error.
			String[] words = in.nextLine().trim().split("\\s+");
			if (words.length < 3) {
				System.out.println("usage: SOURCE MAIN OFF [wet] [toggle]");
				continue;
			}
			// Words after the third are flags in any order, and unknown ones are ignored; for
			// example "hurt_by_water stick - wet" gives flags [wet] and an empty off hand.
			List<String> flags = Arrays.asList(words).subList(3, words.length);
			LivingEntity entity = new LivingEntity(stack(words[1]), stack(words[2]), flags.contains("wet"));
			// Toggling runs before the event is posted, so the handlers see the already-toggled
			// stacks.
			if (flags.contains("toggle"))
				System.out.println("toggled=" + UmbrellaState.toggleHeld(entity));
			LivingAttackEvent event = new LivingAttackEvent(entity, new DamageSource(words[0]));
			// Handlers are static, hence the null receiver; the isInstance test skips any handler
			// whose first parameter is another event type.
			for (Method handler : handlers)
				if (handler.getParameterTypes()[0].isInstance(event))
					handler.invoke(null, event);
			System.out.println("mainOpen=" + UmbrellaState.isOpenUmbrella(entity.getMainHandItem())
					+ " offOpen=" + UmbrellaState.isOpenUmbrella(entity.getOffhandItem())
					+ " canceled=" + event.isCanceled());
		}
	}

	/**
	 * "-" means an empty hand and "id#n" sets CustomModelData to n, so "stick#2" gives a stick
	 * with model data 2; without "#" the stack has no tag, and with split limit 2 "a#1#2" passes
	 * "1#2" to parseInt, whose exception ends main.
	 */
	private static ItemStack stack(String word) {
		if (word.equals("-")) return ItemStack.EMPTY;
		String[] parts = word.split("#", 2);
		ItemStack stack = new ItemStack(new Item(parts[0]));
		if (parts.length > 1)
			stack.getOrCreateTag().putInt("CustomModelData", Integer.parseInt(parts[1]));
		return stack;
	}
}

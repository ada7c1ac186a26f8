// Stand-in for Minecraft's player: the held stack, sneaking, where it looks, its messages and cooldowns.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    public final class_1799 stack;
    public final class_1796 cooldowns = new class_1796();
    public final List<String> messages = new ArrayList<>();
    public boolean sneaking;
    public class_243 eyes, look;

    public class_1657(class_1799 stack) { this.stack = stack; }

    /**
     * The hand is ignored here, unlike Minecraft, which returns the stack in the given hand.
     */
    public class_1799 method_5998(class_1268 hand) { return stack; }

    public boolean method_5715() { return sneaking; }

    public void method_7353(class_2561 text, boolean actionBar) { messages.add((actionBar ? "[action bar] " : "") + text.string()); }

    public class_1796 method_7357() { return cooldowns; }

    public class_243 method_33571() { return eyes; }

    public class_243 method_5720() { return look; }
}

// Stand-in for Minecraft's item cooldowns: ticks by stack.
package net.minecraft;

import java.util.HashMap;

public class class_1796 extends HashMap<class_1799, Integer> {
    public void method_62835(class_1799 stack, int ticks) { put(stack, ticks); }
}

// Stand-in for Minecraft's tooltip display settings.
package net.minecraft;

public final class class_10712 {}

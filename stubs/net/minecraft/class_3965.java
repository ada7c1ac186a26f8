// Stand-in for Minecraft's block hit result: the kind of hit and the block's position.
package net.minecraft;

public record class_3965(class_240 method_17783, class_2338 method_17777) implements class_239 {}

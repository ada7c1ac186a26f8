// Stand-in for Minecraft's server: tasks wait in its queue until the host runs them.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class MinecraftServer extends ArrayDeque<Runnable> implements Executor {
    public void execute(Runnable task) { add(task); }

    public void runTasks() {
        while (!isEmpty()) poll().run();
    }
}

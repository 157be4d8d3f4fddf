// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class MinecraftServer {
    private final List<TickTask> tasks = new ArrayList<>();

    public void m_6937_(TickTask task) { tasks.add(task); }

    /**
     * Ignores hasTimeLeft, which Minecraft's server tick passes on to its levels.
     */
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        List<TickTask> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(TickTask::run);
    }
}

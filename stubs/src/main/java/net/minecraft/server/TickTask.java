// Stand-in for Minecraft's TickTask.
package net.minecraft.server;

public class TickTask implements Runnable {
    private final Runnable runnable;

    /**
     * Drops tick, which Minecraft's TickTask keeps.
     */
    public TickTask(int tick, Runnable runnable) { this.runnable = runnable; }
    public void run() { runnable.run(); }
}

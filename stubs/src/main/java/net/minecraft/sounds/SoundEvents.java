// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11770_ = new SoundEvent();
    public static final SoundEvent f_11983_ = new SoundEvent();
    public static final SoundEvent f_11986_ = new SoundEvent();
}

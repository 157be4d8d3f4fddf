// Stand-in for Minecraft's GuiGraphics: a blit finds its texture among the classpath's assets and notes it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<ResourceLocation> blitted = new ArrayList<>();

    /**
     * Throws on missing textures, unlike Minecraft, which draws a placeholder.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        if (GuiGraphics.class.getClassLoader().getResource("assets/" + texture.m_135827_() + "/" + texture.m_135815_()) == null) {
            throw new IllegalStateException("missing texture " + texture);
        }
        blitted.add(texture);
    }
}

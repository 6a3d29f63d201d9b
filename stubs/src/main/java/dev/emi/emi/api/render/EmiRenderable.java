// Stand-in for dev.emi.emi.api.render.EmiRenderable: the host class this program names (not the real one).
package dev.emi.emi.api.render;

public class EmiRenderable {
}

// Stand-in for dev.emi.emi.api.render.EmiRenderable: something EMI could draw (an icon); nothing draws here.
package dev.emi.emi.api.render;

public interface EmiRenderable {
}

/*
 * Declares an abstract render layer for goblins drawn with a PlayerLikeModel, plus eight nested
 * subclasses, one per look slot. Each nested class only passes its parent renderer on to the
 * shared base constructor, so the slots differ only by their type, which is what lets the renderer
 * add them as separate layers.
 */
package com.github.jalrovia.tensura.entity.client.layer;

import com.github.jalrovia.tensura.entity.GoblinEntity;
import com.github.jalrovia.tensura.entity.client.player.PlayerLikeModel;

import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

/**
 * The goblin's look layers, drawn over its skin in the order GoblinRenderer adds them: face, hair,
 * body hair, clothing, bandages, head wear, top and bottom.
 */
public abstract class GoblinLayer<T extends GoblinEntity> extends RenderLayer<T, PlayerLikeModel<T>> {

    /**
     * Protected, so layers are made only through the nested classes; the parent renderer must draw
     * the same goblin type T with a PlayerLikeModel of T.
     */
    protected GoblinLayer(RenderLayerParent<T, PlayerLikeModel<T>> renderer) {
        super(renderer);
    }

    /**
     * Like each nested class, it keeps the bound T extends GoblinEntity, so one layer class can
     * serve any goblin subtype the parent renderer draws.
     */
    public static class Face<T extends GoblinEntity> extends GoblinLayer<T> {
        public Face(RenderLayerParent<T, PlayerLikeModel<T>> renderer) {
            super(renderer);
        }
    }

    public static class Hair<T extends GoblinEntity> extends GoblinLayer<T> {
        public Hair(RenderLayerParent<T, PlayerLikeModel<T>> renderer) {
            super(renderer);
        }
    }

    public static class HairBody<T extends GoblinEntity> extends GoblinLayer<T> {
        public HairBody(RenderLayerParent<T, PlayerLikeModel<T>> renderer) {
            super(renderer);
        }
    }

    public static class Clothing<T extends GoblinEntity> extends GoblinLayer<T> {
        public Clothing(RenderLayerParent<T, PlayerLikeModel<T>> renderer) {
            super(renderer);
        }
    }

    public static class Bandages<T extends GoblinEntity> extends GoblinLayer<T> {
        public Bandages(RenderLayerParent<T, PlayerLikeModel<T>> renderer) {
            super(renderer);
        }
    }

    public static class Head<T extends GoblinEntity> extends GoblinLayer<T> {
        public Head(RenderLayerParent<T, PlayerLikeModel<T>> renderer) {
            super(renderer);
        }
    }

    public static class Top<T extends GoblinEntity> extends GoblinLayer<T> {
        public Top(RenderLayerParent<T, PlayerLikeModel<T>> renderer) {
            super(renderer);
        }
    }

    public static class Bottom<T extends GoblinEntity> extends GoblinLayer<T> {
        public Bottom(RenderLayerParent<T, PlayerLikeModel<T>> renderer) {
            super(renderer);
        }
    }
}
